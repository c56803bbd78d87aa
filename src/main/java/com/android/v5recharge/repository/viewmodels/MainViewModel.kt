/*
 * Holds one request channel per backend call a screen can make. Each channel is an internal
 * EventEmitter, a public read-only EventSource view of that same emitter, and a launcher that
 * starts a coroutine in viewModelScope calling a function declared outside this class. The
 * launchers return the Job from launch and do nothing beyond forwarding their arguments unchanged.
 * Because viewModelScope is cancelled when the ViewModel is cleared, coroutines still running at
 * that point stop. The shared state is the set of emitters, which module code can reach through
 * their internal visibility, plus the repository and Context passed in at construction.
 */
package com.android.v5recharge.repository.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.v5recharge.data.models.Universal
import com.android.v5recharge.data.models.auth.Logout
import com.android.v5recharge.data.models.balance.BalanceAddReceiveResponse
import com.android.v5recharge.data.models.balance.BalanceTransactionResponse
import com.android.v5recharge.data.models.balance.BalanceTransfer
import com.android.v5recharge.data.models.bank.BankHistoryResponse
import com.android.v5recharge.data.models.bank.BankListResponse
import com.android.v5recharge.data.models.bank.BankPayReviewResponse
import com.android.v5recharge.data.models.bank.BankRequestResponse
import com.android.v5recharge.data.models.billpay.BillPayHistories
import com.android.v5recharge.data.models.billpay.BillPayRequestResponse
import com.android.v5recharge.data.models.billpay.BillPayReview
import com.android.v5recharge.data.models.billpay.BillPayServices
import com.android.v5recharge.data.models.card.CardCheckResponse
import com.android.v5recharge.data.models.card.CardHistoryResponse
import com.android.v5recharge.data.models.card.CardOperatorResponse
import com.android.v5recharge.data.models.card.CardPriceListResponse
import com.android.v5recharge.data.models.card.CardReviewResponse
import com.android.v5recharge.data.models.dashboard.Balance
import com.android.v5recharge.data.models.dashboard.Branding
import com.android.v5recharge.data.models.dashboard.Notice
import com.android.v5recharge.data.models.dashboard.ResellerServices
import com.android.v5recharge.data.models.history.CommonHistoryResponse
import com.android.v5recharge.data.models.mbank.MbankHistory
import com.android.v5recharge.data.models.mbank.MbankReviewResponse
import com.android.v5recharge.data.models.mbank.RequestMbankResponse
import com.android.v5recharge.data.models.menu.NavMenuResponse
import com.android.v5recharge.data.models.packages.PackageOperator
import com.android.v5recharge.data.models.packages.PackageResponse
import com.android.v5recharge.data.models.profile.ProfileResponse
import com.android.v5recharge.data.models.profile.UpdateProfile
import com.android.v5recharge.data.models.rates.MyRates
import com.android.v5recharge.data.models.recharge.RechargeHistory
import com.android.v5recharge.data.models.recharge.RechargeOperator
import com.android.v5recharge.data.models.recharge.RechargeRequestResponse
import com.android.v5recharge.data.models.recharge.RechargeReview
import com.android.v5recharge.data.models.reseller.DeviceListResponse
import com.android.v5recharge.data.models.reseller.MyResellerList
import com.android.v5recharge.repository.AppRepository
import com.android.v5recharge.repository.viewmodels.getDeviceAction as loadDeviceAction
import com.android.v5recharge.repository.viewmodels.getDeviceListResponse as loadDeviceList
import com.android.v5recharge.repository.viewmodels.getLogoutResponse as loadLogout
import com.android.v5recharge.repository.viewmodels.getMbankHistoryByNumber as loadMbankHistory
import com.android.v5recharge.repository.viewmodels.getMbankRequestResponse as loadMbankRequest
import com.android.v5recharge.repository.viewmodels.getMbankReviewResponse as loadMbankReview
import com.android.v5recharge.repository.viewmodels.getMyRateResponse as loadMyRates
import com.android.v5recharge.util.Resource
import com.zhuinden.eventemitter.EventEmitter
import com.zhuinden.eventemitter.EventSource
import kotlinx.coroutines.launch

/**
 * Each request runs one extension of this class in viewModelScope; the extension emits on the
 * matching _xxx emitter and screens observe the read-only source.
 */
class MainViewModel(
    val appRepository: AppRepository,
    val context: Context
) : ViewModel() {

    /**
     * Internal rather than private, so module code outside this class can emit on it; the public
     * property below exposes the same object only as an EventSource.
     */
    internal val _brandingResponse = EventEmitter<Resource<Branding>>()
    val brandingResponse: EventSource<Resource<Branding>> = _brandingResponse
    /**
     * Each launcher, this one included, returns the Job started by launch; nothing cancels an
     * earlier Job, so two calls in a row run two requests side by side.
     */
    fun getBrandingResponse() = viewModelScope.launch { loadBrandingResponse() }

    internal val _logoutResponse = EventEmitter<Resource<Logout>>()
    val logoutResponse: EventSource<Resource<Logout>> = _logoutResponse
    /**
     * The imported getLogoutResponse is called through the alias loadLogout, a name no member has,
     * so the call cannot land on this same-named member.
     */
    fun getLogoutResponse() = viewModelScope.launch { loadLogout() }

    internal val _navMenuResponse = EventEmitter<Resource<NavMenuResponse>>()
    val navMenuResponse: EventSource<Resource<NavMenuResponse>> = _navMenuResponse
    /**
     * Launcher for the navMenuResponse group despite its name; it calls loadAppMenuList.
     */
    fun getAppMenuListResponse() = viewModelScope.launch { loadAppMenuList() }

    internal val _noticeResponse = EventEmitter<Resource<Notice>>()
    val noticeResponse: EventSource<Resource<Notice>> = _noticeResponse
    fun getNoticeResponse() = viewModelScope.launch { loadNoticeResponse() }

    internal val _balanceResponse = EventEmitter<Resource<Balance>>()
    val balanceResponse: EventSource<Resource<Balance>> = _balanceResponse
    /**
     * Takes no id, unlike getBalanceTransactionResponse further down, which requires one and feeds
     * a separate emitter.
     */
    fun getBalanceResponse() = viewModelScope.launch { loadBalance() }

    internal val _servicesResponse = EventEmitter<Resource<ResellerServices>>()
    val servicesResponse: EventSource<Resource<ResellerServices>> = _servicesResponse
    /**
     * Pairs with servicesResponse, typed ResellerServices; the similarly named
     * resellerServiceResponse further down is a separate emitter carrying MyResellerList.
     */
    fun getResellerServices() = viewModelScope.launch { resellerServices() }

    internal val _profileResponse = EventEmitter<Resource<ProfileResponse>>()
    val profileResponse: EventSource<Resource<ProfileResponse>> = _profileResponse
    fun getProfileResponse() = viewModelScope.launch { loadProfileResponse() }

    internal val _updateProfileResponse = EventEmitter<Resource<UpdateProfile>>()
    val updateProfileResponse: EventSource<Resource<UpdateProfile>> = _updateProfileResponse
    /**
     * The six strings go through in the same order; old_mobile and old_email travel alongside the
     * new mobile and email and are not compared here.
     */
    fun getProfileUpdateResponse(
        id: String, full_name: String, mobile: String, old_mobile: String, email: String, old_email: String
    ) = viewModelScope.launch { loadProfileUpdateResponse(id, full_name, mobile, old_mobile, email, old_email) }

    /**
     * Password, PIN and profile updates all use UpdateProfile as their result type, but each group
     * has its own emitter object.
     */
    internal val _updatePasswordResponse = EventEmitter<Resource<UpdateProfile>>()
    val updatePasswordResponse: EventSource<Resource<UpdateProfile>> = _updatePasswordResponse
    fun getUpdatePasswordResponse(id: String, old_pass: String, new_password: String) =
        viewModelScope.launch { updatePassword(id, old_pass, new_password) }

    internal val _updatePinResponse = EventEmitter<Resource<UpdateProfile>>()
    val updatePinResponse: EventSource<Resource<UpdateProfile>> = _updatePinResponse
    /**
     * Old and new PIN are forwarded as typed, with no check here that they differ or have any
     * length.
     */
    fun getUpdatePinResponse(id: String, oldPin: String, newPin: String) =
        viewModelScope.launch { updatePinRequest(id, oldPin, newPin) }

    internal val _myRatesResponse = EventEmitter<Resource<MyRates>>()
    val myRatesResponse: EventSource<Resource<MyRates>> = _myRatesResponse
    /**
     * Alias loadMyRates stands for the imported getMyRateResponse, keeping the call off this
     * member of the same name.
     */
    fun getMyRateResponse() = viewModelScope.launch { loadMyRates() }

    internal val _commonHistoryResponse = EventEmitter<Resource<CommonHistoryResponse>>()
    val commonHistoryResponse: EventSource<Resource<CommonHistoryResponse>> = _commonHistoryResponse
    /**
     * number defaults to an empty string and is forwarded as given when a caller omits it.
     */
    fun getCommonHistoryResponse(number: String = "") =
        viewModelScope.launch { loadCommonHistoryResponse(number) }

    internal val _mBankRequestResponse = EventEmitter<Resource<RequestMbankResponse>>()
    val mBankRequestResponse: EventSource<Resource<RequestMbankResponse>> = _mBankRequestResponse
    /**
     * amount arrives as a Double and goes on unchanged with the number, serviceId and type
     * strings; the alias keeps this call off the same-named member.
     */
    fun getMbankRequestResponse(number: String, amount: Double, serviceId: String, type: String) =
        viewModelScope.launch { loadMbankRequest(number, amount, serviceId, type) }

    internal val _mbankReviewResponse = EventEmitter<Resource<MbankReviewResponse>>()
    val mbankReviewResponse: EventSource<Resource<MbankReviewResponse>> = _mbankReviewResponse
    /**
     * userPin comes first here, unlike the bank, bill and recharge review launchers, which take
     * the pin last; the alias loadMbankReview avoids calling this member.
     */
    fun getMbankReviewResponse(userPin: String, number: String, amount: Double, service: String, type: String) =
        viewModelScope.launch { loadMbankReview(userPin, number, amount, service, type) }

    internal val _mbankHistoryResponse = EventEmitter<Resource<MbankHistory>>()
    val mbankHistoryResponse: EventSource<Resource<MbankHistory>> = _mbankHistoryResponse
    /**
     * service is required and number is optional, defaulting to an empty string; the alias
     * loadMbankHistory points at the imported function, not this member.
     */
    fun getMbankHistoryByNumber(service: String, number: String = "") =
        viewModelScope.launch { loadMbankHistory(service, number) }

    internal val _bankListResponse = EventEmitter<Resource<BankListResponse>>()
    val bankListResponse: EventSource<Resource<BankListResponse>> = _bankListResponse
    fun getBankListResponse() = viewModelScope.launch { loadBankList() }

    internal val _bankPayRequestResponse = EventEmitter<Resource<BankRequestResponse>>()
    val bankPayRequestResponse: EventSource<Resource<BankRequestResponse>> = _bankPayRequestResponse
    /**
     * The seven values are forwarded in parameter order; type comes last here, while the matching
     * review launcher takes a pin in that position instead.
     */
    fun getBankPayRequestResponse(
        bankName: String, accountNo: String, accountHolder: String, branch: String,
        amount: Double, remark: String, type: String
    ) = viewModelScope.launch {
        fetchBankPayRequestResponse(bankName, accountNo, accountHolder, branch, amount, remark, type)
    }

    internal val _bankPayReviewResponse = EventEmitter<Resource<BankPayReviewResponse>>()
    /**
     * Unlike most groups, the read-only source comes from a no-argument function rather than a
     * property. It overloads the launcher below, so getBankPayReviewResponse() observes, while
     * calling it with seven arguments sends the request.
     */
    fun getBankPayReviewResponse(): EventSource<Resource<BankPayReviewResponse>> = _bankPayReviewResponse
    fun getBankPayReviewResponse(
        bankName: String, accountNo: String, accountHolder: String, branch: String,
        amount: Double, remark: String, pin: String
    ) = viewModelScope.launch {
        // pin is passed last, after remark; the other six values match the bank pay request
        // launcher's order.
        fetchBankPayReviewResponse(bankName, accountNo, accountHolder, branch, amount, remark, pin)
    }

    internal val _bankHistoryResponse = EventEmitter<Resource<BankHistoryResponse>>()
    val bankHistoryResponse: EventSource<Resource<BankHistoryResponse>> = _bankHistoryResponse
    /**
     * accNumber may be omitted and is then sent as an empty string.
     */
    fun getBankHistoryResponse(accNumber: String = "") =
        viewModelScope.launch { loadBankHistory(accNumber) }

    internal val _billPayServiceResponse = EventEmitter<Resource<BillPayServices>>()
    val billPayServiceResponse: EventSource<Resource<BillPayServices>> = _billPayServiceResponse
    fun getBillPayServicesResponse() = viewModelScope.launch { fetchBillPayServicesResponse() }

    internal val _billPayRequestResponse = EventEmitter<Resource<BillPayRequestResponse>>()
    val billPayRequestResponse: EventSource<Resource<BillPayRequestResponse>> = _billPayRequestResponse
    /**
     * The bill request takes six values with no pin, while the review launcher below adds authpin
     * as the seventh.
     */
    fun getBillPayRequestResponse(
        serviceName: String, accountNo: String, accountHolder: String, area: String,
        amount: Double, remark: String
    ) = viewModelScope.launch {
        fetchBillPayRequestResponse(serviceName, accountNo, accountHolder, area, amount, remark)
    }

    internal val _billPayReviewResponse = EventEmitter<Resource<BillPayReview>>()
    val billPayReviewResponse: EventSource<Resource<BillPayReview>> = _billPayReviewResponse
    fun getBillPayReviewResponse(
        serviceType: String, account_no: String, account_holder: String, area: String,
        amount: Double, remark: String, authpin: String
    ) = viewModelScope.launch {
        // authpin is forwarded last; the account fields have snake-case names here but camel-case
        // names on the request launcher, in the same positions.
        fetchBillPayReviewResponse(serviceType, account_no, account_holder, area, amount, remark, authpin)
    }

    internal val _billPayHistories = EventEmitter<Resource<BillPayHistories>>()
    val billPayHistories: EventSource<Resource<BillPayHistories>> = _billPayHistories
    /**
     * Same default as the bank history launcher: an omitted accNumber becomes an empty string.
     */
    fun getBillPayHistories(accNumber: String = "") =
        viewModelScope.launch { fetchBillPayHistories(accNumber) }

    internal val _rechargeOperatorResponse = EventEmitter<Resource<RechargeOperator>>()
    val rechargeOperatorResponse: EventSource<Resource<RechargeOperator>> = _rechargeOperatorResponse
    fun getRechargeOperatorList(service: String) =
        viewModelScope.launch { loadRechargeOperatorList(service) }

    internal val _rechargeRequestResponse = EventEmitter<Resource<RechargeRequestResponse>>()
    val rechargeRequestResponse: EventSource<Resource<RechargeRequestResponse>> = _rechargeRequestResponse
    /**
     * number, amount, service, operator and type go through in that order; the review launcher
     * takes the same five plus pin.
     */
    fun getRechargeRequestResponse(number: String, amount: Double, service: String, operator: String, type: String) =
        viewModelScope.launch { rechargeRequest(number, amount, service, operator, type) }

    internal val _rechargeReviewResponse = EventEmitter<Resource<RechargeReview>>()
    /**
     * Same pattern as bank pay review: the no-argument overload returns the source, and the
     * six-argument one starts the request.
     */
    fun getRechargeReviewResponse(): EventSource<Resource<RechargeReview>> = _rechargeReviewResponse
    fun getRechargeReviewResponse(
        number: String, amount: Double, service: String, operator: String, type: String, pin: String
    ) = viewModelScope.launch { rechargeReview(number, amount, service, operator, type, pin) }

    internal val _rechargeHistoryResponse = EventEmitter<Resource<RechargeHistory>>()
    val rechargeHistoryResponse: EventSource<Resource<RechargeHistory>> = _rechargeHistoryResponse
    /**
     * service is required and number is optional; both are forwarded in that order.
     */
    fun getRechargeHistoryResponse(service: String, number: String = "") =
        viewModelScope.launch { loadRechargeHistoryResponse(service, number) }

    internal val _packageOperatorResponse = EventEmitter<Resource<PackageOperator>>()
    val packageOperatorResponse: EventSource<Resource<PackageOperator>> = _packageOperatorResponse
    fun getPackageOperatorList(service: String) =
        viewModelScope.launch { loadPackageOperatorList(service) }

    internal val _packageListResponse = EventEmitter<Resource<PackageResponse>>()
    val packageListResponse: EventSource<Resource<PackageResponse>> = _packageListResponse
    /**
     * show is a String forwarded untouched alongside the service and operator ids.
     */
    fun getPackageList(serviceId: String, optId: String, show: String) =
        viewModelScope.launch { loadPackageList(serviceId, optId, show) }

    internal val _cardOperatorListResponse = EventEmitter<Resource<CardOperatorResponse>>()
    val cardOperatorListResponse: EventSource<Resource<CardOperatorResponse>> = _cardOperatorListResponse
    fun getCardOperatorList(type: String) = viewModelScope.launch { loadCardOperatorList(type) }

    internal val _cardPriceListResponse = EventEmitter<Resource<CardPriceListResponse>>()
    val cardPriceListResponse: EventSource<Resource<CardPriceListResponse>> = _cardPriceListResponse
    fun getCardPriceList(type: String, coId: String) =
        viewModelScope.launch { loadCardPriceList(type, coId) }

    internal val _cardCheckResponse = EventEmitter<Resource<CardCheckResponse>>()
    val cardCheckResponse: EventSource<Resource<CardCheckResponse>> = _cardCheckResponse
    /**
     * Launcher for the cardCheckResponse group; it takes the same five arguments as the card
     * review launcher, and neither carries a pin.
     */
    fun getCardRequestResponse(type: String, typeName: String, operator: String, operatorName: String, price: Double) =
        viewModelScope.launch { loadCardRequestResponse(type, typeName, operator, operatorName, price) }

    internal val _cardReviewResponse = EventEmitter<Resource<CardReviewResponse>>()
    val cardReviewResponse: EventSource<Resource<CardReviewResponse>> = _cardReviewResponse
    fun getCardReviewResponse(type: String, typeName: String, operator: String, operatorName: String, price: Double) =
        viewModelScope.launch { loadCardReviewResponse(type, typeName, operator, operatorName, price) }

    internal val _cardHistoryResponse = EventEmitter<Resource<CardHistoryResponse>>()
    val cardHistoryResponse: EventSource<Resource<CardHistoryResponse>> = _cardHistoryResponse
    /**
     * search defaults to an empty string and goes on after service.
     */
    fun getCardHistoryReponse(service: String, search: String = "") =
        viewModelScope.launch { loadCardHistoryResponse(service, search) }

    internal val _resellerServiceResponse = EventEmitter<Resource<MyResellerList>>()
    val resellerServiceResponse: EventSource<Resource<MyResellerList>> = _resellerServiceResponse
    /**
     * Feeds the resellerServiceResponse group, whose payload is MyResellerList; search may be
     * omitted.
     */
    fun getResellerResponse(search: String = "") = viewModelScope.launch { resellerSearch(search) }

    internal val _changeResellerPassPinResponse = EventEmitter<Resource<Universal>>()
    val changeResellerPassPinResponse: EventSource<Resource<Universal>> = _changeResellerPassPinResponse
    /**
     * which_want and value are plain strings passed through; nothing here restricts which_want to
     * particular choices.
     */
    fun getResellerPassPinChangeResponse(reseller_id: String, which_want: String, value: String) =
        viewModelScope.launch { resellerPassPinChange(reseller_id, which_want, value) }

    internal val _balanceTransactionResponse = EventEmitter<Resource<BalanceTransactionResponse>>()
    val balanceTransactionResponse: EventSource<Resource<BalanceTransactionResponse>> = _balanceTransactionResponse
    fun getBalanceTransactionResponse(id: String) = viewModelScope.launch { loadBalanceTransaction(id) }

    internal val _balanceTransferResponse = EventEmitter<Resource<BalanceTransfer>>()
    val balanceTransferResponse: EventSource<Resource<BalanceTransfer>> = _balanceTransferResponse
    /**
     * amount is a String here, unlike the Double used by the recharge, mbank, bank and bill
     * launchers; id, amount, note and pin go on in that order.
     */
    fun getBalanceTransferResponse(id: String, amount: String, note: String, pin: String) =
        viewModelScope.launch { loadBalanceTransfer(id, amount, note, pin) }

    internal val _balanceAddReceiveResponse = EventEmitter<Resource<BalanceAddReceiveResponse>>()
    val balanceAddReceiveResponse: EventSource<Resource<BalanceAddReceiveResponse>> = _balanceAddReceiveResponse
    /**
     * All three strings are required; there is no default for search here, unlike the history
     * launchers.
     */
    fun getBalanceAddReceiveResponse(id: String, type: String, search: String) =
        viewModelScope.launch { loadBalanceAddReceive(id, type, search) }

    internal val _deviceListResponse = EventEmitter<Resource<DeviceListResponse>>()
    val deviceListResponse: EventSource<Resource<DeviceListResponse>> = _deviceListResponse
    /**
     * Alias loadDeviceList reaches the imported function rather than this member of the same name.
     */
    fun getDeviceListResponse(id: String) = viewModelScope.launch { loadDeviceList(id) }

    internal val _deviceActionResponse = EventEmitter<Resource<Universal>>()
    val deviceActionResponse: EventSource<Resource<Universal>> = _deviceActionResponse
    /**
     * url is passed through as given via the alias loadDeviceAction; this group's Universal
     * emitter is a separate object from the reseller pass/pin one, despite the shared type.
     */
    fun getDeviceAction(url: String) = viewModelScope.launch { loadDeviceAction(url) }
}
