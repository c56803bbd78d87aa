/*
 * Wraps each backend call the app makes in a suspend function that returns Retrofit's Response
 * unchanged, so callers check the status and body themselves. Every method gets the API client
 * through RetrofitInstance.api with the stored context. It then forwards its arguments under the
 * parameter names the API interface expects. Calls tied to a signed-in user read the user name
 * from SharedPref under the "appx_" keys, and many add the device id from Utility; the request and
 * review calls also read the token and session. Nothing here writes those values, so they must be
 * stored before such methods run. Mobile banking, bank, bill pay, recharge and card each have a
 * request call and a review call that repeats its fields, and all but card add a PIN or password
 * to the review.
 */
package com.android.v5recharge.repository

import android.content.Context

import com.android.v5recharge.data.models.Universal
import com.android.v5recharge.data.models.auth.LoginResponse
import com.android.v5recharge.data.models.auth.Logout
import com.android.v5recharge.data.models.auth.PinLoginResponse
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
import com.android.v5recharge.data.models.dashboard.DomainResponse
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
import com.android.v5recharge.data.models.recharge.RechargeOffer
import com.android.v5recharge.data.models.recharge.RechargeOperator
import com.android.v5recharge.data.models.recharge.RechargeRequestResponse
import com.android.v5recharge.data.models.recharge.RechargeReview
import com.android.v5recharge.data.models.reseller.DeviceListResponse
import com.android.v5recharge.data.models.reseller.MyResellerList
import com.android.v5recharge.di.RetrofitInstance
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility

import retrofit2.Response

/**
 * The context is kept only to build the API client and to read stored credentials and the device
 * id. No other state is held, so an instance can be made wherever a Context is available.
 */
class AppRepository(ct: Context) {
    /**
     * This field is public and mutable, so replacing it changes the context that every later call
     * passes to RetrofitInstance.api, SharedPref and Utility.
     */
    var context: Context = ct

    /**
     * Needs no stored credentials, so it can run before login. With Retrofit suspend calls that
     * return Response, non-2xx replies come back as a Response, while network failures are thrown
     * to the caller.
     */
    suspend fun getDomainResponse(domain: String): Response<DomainResponse> {
        return RetrofitInstance.api(context).getDomainResponse(domain = domain)
    }

    /**
     * The bank list and the bill pay services below are fetched without a user name or device id.
     */
    suspend fun getBankListResponse(): Response<BankListResponse> {
        return RetrofitInstance.api(context).getBankList()
    }
    suspend fun getBillPayServicesResponse(): Response<BillPayServices> {
        return RetrofitInstance.api(context).getBillPayServices()
    }
    /**
     * Sends the credentials and the device id and name the caller supplies. Unlike most later
     * methods it reads nothing from SharedPref, so it works before any user is stored.
     */
    suspend fun getLoginResponse(
        userName: String,
        password: String,
        deviceId: String,
        deviceName: String
    ): Response<LoginResponse> {
        return RetrofitInstance.api(context)
            .getLoginResponse(user = userName, password = password, deviceId = deviceId, deviceName = deviceName)
    }
    /**
     * Arguments are renamed on the way out: pin goes as loginType, ip as resellerId and dateTime
     * as loginTime, while session passes through unchanged.
     */
    suspend fun getPinLoginResponse(
        pin: Int,
        userName: String,
        password: String,
        deviceId: String,
        deviceName: String,
        session: String,
        ip: String,
        dateTime: String
    ): Response<PinLoginResponse> {
        return RetrofitInstance.api(context)
            .getPinLoginResponse(user = userName, password = password, deviceId = deviceId, deviceName = deviceName, loginType = pin, session = session, resellerId = ip, loginTime = dateTime)
    }
    suspend fun getBrandingInfo(): Response<Branding> {
        return RetrofitInstance.api(context).getBrandingInfo()
    }
    suspend fun getNoticeResponse(): Response<Notice> {
        return RetrofitInstance.api(context).getNoticeResponse()
    }
    /**
     * Reads the stored user name on every call rather than caching it, so a new user stored after
     * login is picked up by the next call.
     */
    suspend fun getBalanceResponse(): Response<Balance> {
        val uName = SharedPref.getString(context, "appx_username")
        return RetrofitInstance.api(context).getBalanceResponse(userName = uName)
    }
    suspend fun getServicesResponse(): Response<ResellerServices> {
        val uName = SharedPref.getString(context, "appx_username")
        return RetrofitInstance.api(context).getServicesResponse(userName = uName)
    }
    /**
     * Sends the user name and device id to the logout endpoint, but no stored values are cleared
     * here.
     */
    suspend fun getLogoutResponse(): Response<Logout> {
        val uName = SharedPref.getString(context, "appx_username")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getLogoutResponse(userName = uName, deviceId = did)
    }
    /**
     * Authenticated request: the user name, token and session come from SharedPref and the device
     * id from Utility. All four travel with the number, amount, service and type.
     */
    suspend fun getMBankRequestResponse(number: String, amount: Double, service: String, type: String):Response<RequestMbankResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        val tok = SharedPref.getString(context, "appx_token")
        val ses = SharedPref.getString(context, "appx_session")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getMBankRequestResponse(userName = uName, deviceId = did, authToken = tok, session = ses, number = number, amount = amount, service = service, type = type)
    }

    /**
     * Sends the same fields as the request call, plus userPin as password and a fixed confirm
     * value of "yes", so this method has no way to send an unconfirmed review.
     */
    suspend fun getMBankReviewResponse(userPin: String, number: String, amount: Double, service: String, type: String):Response<MbankReviewResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        val tok = SharedPref.getString(context, "appx_token")
        val ses = SharedPref.getString(context, "appx_session")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getMbankReviewResponse(userName = uName, deviceId = did, authToken = tok, session = ses, number = number, amount = amount, service = service, type = type, password = userPin, confirm = "yes")
    }
    /**
     * The number is sent as searchTxt and the service as serviceId; only the user name is read
     * from storage.
     */
    suspend fun getMbankHistoryByNumber(service: String, numbaer: String):Response<MbankHistory> {
        val uName = SharedPref.getString(context, "appx_username")
        return RetrofitInstance.api(context).getMbankHistoryByNumber(userName = uName, searchTxt = numbaer, serviceId = service)
    }
    /**
     * History lookups need only the stored user name, and the account number is sent as the search
     * text.
     */
    suspend fun getBankHistoryResponse(acc_number: String):Response<BankHistoryResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        return RetrofitInstance.api(context).getBankHistory(userName = uName, search = acc_number)
    }
    /**
     * accountNo maps to accountNO, accountHolder to accountName and remark to remarks. The amount
     * stays a Double, so its formatting is left to the API layer.
     */
    suspend fun getBankRequestResponse(bankName: String, accountNo: String, accountHolder: String, branch: String, amount: Double, remark: String, type: String):Response<BankRequestResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        val tok = SharedPref.getString(context, "appx_token")
        val ses = SharedPref.getString(context, "appx_session")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getBankPayRequestResponse(userName = uName, deviceId = did, authToken = tok, session = ses, bankName = bankName, accountNO = accountNo, accountName = accountHolder, branch = branch, amount = amount, type = type, remarks = remark)
    }
    /**
     * Repeats the request fields except type, and adds pin as password.
     */
    suspend fun getBankPayReviewResponse(bankName: String, accountNo: String, accountHolder: String, branch: String, amount: Double, remark: String, pin: String):Response<BankPayReviewResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        val tok = SharedPref.getString(context, "appx_token")
        val ses = SharedPref.getString(context, "appx_session")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getBankPayReviewResponse(userName = uName, deviceId = did, authToken = tok, session = ses, bankName = bankName, accountNO = accountNo, accountName = accountHolder, branch = branch, amount = amount, remarks = remark, password = pin)
    }
    /**
     * accountHolder becomes accountName and remark becomes remarks, while serviceName and area
     * pass through as they are.
     */
    suspend fun getBillPayRequestResponse(serviceName: String, accountNo: String, accountHolder: String, area: String, amount: Double, remark: String):Response<BillPayRequestResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        val tok = SharedPref.getString(context, "appx_token")
        val ses = SharedPref.getString(context, "appx_session")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getBillPayRequestResponse(userName = uName, deviceId = did, authToken = tok, session = ses, serviceName = serviceName, accountNO = accountNo, accountName = accountHolder, area = area, amount = amount, remarks = remark)
    }
    /**
     * Review version of the bill pay request, with the PIN sent as password.
     */
    suspend fun getBillPayReviewResponse(serviceName: String, accountNo: String, accountHolder: String, area: String, amount: Double, remark: String, pin: String):Response<BillPayReview> {
        val uName = SharedPref.getString(context, "appx_username")
        val tok = SharedPref.getString(context, "appx_token")
        val ses = SharedPref.getString(context, "appx_session")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getBillPayReviewResponse(userName = uName, deviceId = did, authToken = tok, session = ses, serviceName = serviceName, accountNO = accountNo, accountName = accountHolder, area = area, amount = amount, remarks = remark, password = pin)
    }
    /**
     * Only the stored user name is read, and the account number is sent as search.
     */
    suspend fun getBillPayHistoryResponse(acc_number: String):Response<BillPayHistories> {
        val uName = SharedPref.getString(context, "appx_username")
        return RetrofitInstance.api(context).getBillPayHistory(userName = uName, search = acc_number)
    }
    /**
     * The operator list is keyed by the service id, sent as skId, with no user data.
     */
    suspend fun getRechargeOperatorList(service: String):Response<RechargeOperator> {
        return RetrofitInstance.api(context).getRechargeOperatorList(skId = service)
    }
    /**
     * The service argument is sent as rtype, and type is sent separately.
     */
    suspend fun getRechargeRequestResponse(number: String, amount: Double, service: String, operator: String, type: String):Response<RechargeRequestResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        val tok = SharedPref.getString(context, "appx_token")
        val ses = SharedPref.getString(context, "appx_session")
        val did = Utility.getDeviceId(context)
        // operator is passed by position between named arguments. This compiles only while the API
        // method declares that parameter right after rtype, so reordering that signature breaks
        // this call.
        return RetrofitInstance.api(context).getRechargeRequestResponse(userName = uName, deviceId = did, authToken = tok, session = ses, number = number, amount = amount, rtype = service, operator, type = type)
    }
    /**
     * Unlike the other review methods, the PIN travels as confirm rather than password, and
     * operator is again passed by position.
     */
    suspend fun getRechargeReviewResponse(number: String, amount: Double, service: String, operator: String, type: String, pin: String):Response<RechargeReview> {
        val uName = SharedPref.getString(context, "appx_username")
        val tok = SharedPref.getString(context, "appx_token")
        val ses = SharedPref.getString(context, "appx_session")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getRechargeReviewResponse(userName = uName, deviceId = did, authToken = tok, session = ses, number = number, amount = amount, rtype = service, operator, type = type, confirm = pin)
    }
    /**
     * The service goes as serviceId and the number as search, for the stored user.
     */
    suspend fun getRechargeHistory(service: String, number: String):Response<RechargeHistory> {
        val uName = SharedPref.getString(context, "appx_username")
        return RetrofitInstance.api(context).getRechargeHistory(userName = uName, serviceId = service, search = number)
    }
    /**
     * All three values are passed by position, so their order must match the API method's
     * parameters. Here the amount is a String, not the Double used by the request calls.
     */
    suspend fun getOfferPackList(serviceId: String, optId: String, amount: String):Response<RechargeOffer> {
        return RetrofitInstance.api(context).getOfferPackList(serviceId, optId, amount)
    }
    /**
     * Same shape as the recharge operator list: the service id is sent as skId and no credentials
     * are read.
     */
    suspend fun getPackageOperatorList(service: String):Response<PackageOperator> {
        return RetrofitInstance.api(context).getPackageOperatorList(skId = service)
    }

    /**
     * show is passed by position after serviceId and optId.
     */
    suspend fun getPackageList(serviceId: String, optId: String, show: String):Response<PackageResponse> {
        return RetrofitInstance.api(context).getPackageList(serviceId, optId, show)
    }

    /**
     * The card type selects which operators come back, and no user data is sent.
     */
    suspend fun getCardOperatorList(type: String):Response<CardOperatorResponse> {
        return RetrofitInstance.api(context).getCardOperatorList(type)
    }

    /**
     * co_id is passed by position after type.
     */
    suspend fun getCardPriceResponse(type: String, co_id: String):Response<CardPriceListResponse> {
        return RetrofitInstance.api(context).getCardPriceResponse(type, co_id)
    }
    /**
     * The card request carries no PIN. type goes by position as the fifth argument, after the four
     * credential fields, and type_name, operator and operator_name map to sktext, coid and cotext.
     */
    suspend fun getCardRequestResponse(type: String, type_name: String, operator: String, operator_name: String, price: Double):Response<CardCheckResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        val tok = SharedPref.getString(context, "appx_token")
        val ses = SharedPref.getString(context, "appx_session")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getCardRequestResponse(userName = uName, deviceId = did, authToken = tok, session = ses, type, sktext = type_name, coid = operator, cotext = operator_name, amount = price)
    }
    /**
     * Sends the same fields as getCardRequestResponse, so only the endpoint and the response type
     * differ.
     */
    suspend fun getCardReviewResponse(type: String, type_name: String, operator: String, operator_name: String, price: Double):Response<CardReviewResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        val tok = SharedPref.getString(context, "appx_token")
        val ses = SharedPref.getString(context, "appx_session")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getCardReviewResponse(userName = uName, deviceId = did, authToken = tok, session = ses, type, sktext = type_name, coid = operator, cotext = operator_name, amount = price)
    }
    /**
     * serviceId and search narrow the card history for the stored user.
     */
    suspend fun getCardHistoryReponse(service: String, search: String):Response<CardHistoryResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        return RetrofitInstance.api(context).getCardHistoryReponse(userName = uName, serviceId = service, search = search)
    }
    /**
     * Searches history by a single number through one endpoint, with only the stored user name
     * added.
     */
    suspend fun getCommonHistoryResponse(number: String):Response<CommonHistoryResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        return RetrofitInstance.api(context).getCommonHistoryResponse(userName = uName, search = number)
    }
    /**
     * Reading the profile needs only the user name and device id, with no token or session.
     */
    suspend fun getProfileInfoResponse():Response<ProfileResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getProfileInfoResponse(userName = uName, deviceId = did)
    }
    /**
     * The old and new mobile and email are both sent, so the server gets the before and after
     * values; id names the profile being changed.
     */
    suspend fun getProfileUpdateResponse(id: String, full_name: String, mobile: String, old_mobile: String, email: String, old_email: String):Response<UpdateProfile> {
        val uName = SharedPref.getString(context, "appx_username")
        val tok = SharedPref.getString(context, "appx_token")
        val ses = SharedPref.getString(context, "appx_session")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getProfileUpdateResponse(deviceId = did, userName = uName, id = id, fname = full_name, mobile = mobile, mobileOld = old_mobile, email = email, emailOld = old_email)
    }
    /**
     * new_password is sent as both newPass and confirmPass, so any check that the user typed the
     * same value twice has to happen before this call.
     */
    suspend fun getUpdatePasswordResponse(id: String, old_pass: String, new_password: String):Response<UpdateProfile> {
        val uName = SharedPref.getString(context, "appx_username")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getUpdatePasswordResponse(deviceId = did, userName = uName, id = id, oldPass = old_pass, newPass = new_password, confirmPass = new_password)
    }
    /**
     * The PIN change follows the same pattern: newPin fills both newPin and confirmPin.
     */
    suspend fun getUpdatePinResponse(id: String, oldPin: String, newPin: String):Response<UpdateProfile> {
        val uName = SharedPref.getString(context, "appx_username")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getUpdatePinResponse(deviceId = did, userName = uName, id = id, oldPin = oldPin, newPin = newPin, confirmPin = newPin)
    }
    /**
     * Fetches rates for the stored user name and this device id.
     */
    suspend fun getMyRateResponse():Response<MyRates> {
        val uName = SharedPref.getString(context, "appx_username")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getMyRateResponse(userName = uName, deviceId = did)
    }
    /**
     * id is sent as the search value, not as a separate key.
     */
    suspend fun getBalanceTransactionResponse(id: String):Response<BalanceTransactionResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        return RetrofitInstance.api(context).getBalanceTransactionResponse(userName = uName, search = id)
    }
    /**
     * search filters the reseller list returned for the stored user and device.
     */
    suspend fun getResellerResponse(search: String):Response<MyResellerList> {
        val uName = SharedPref.getString(context, "appx_username")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getResellerListResponse(userName = uName, deviceId = did, search = search)
    }

    /**
     * id is sent as receiver, the PIN as password, and the amount as a String. No token or session
     * is included.
     */
    suspend fun getBalanceTransferResponse(id: String, amount: String, note: String, pin: String):Response<BalanceTransfer> {
        val uName = SharedPref.getString(context, "appx_username")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getBalanceTransferResponse(deviceId = did, userName = uName, receiver = id, amount = amount, note = note, password = pin)
    }
    /**
     * id becomes resellerId, type becomes etype, and search is sent as note.
     */
    suspend fun getBalanceAddReceiveResponse(id: String, type: String, search: String):Response<BalanceAddReceiveResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        return RetrofitInstance.api(context).getBalanceAddReceiveResponse(userName = uName, resellerId = id, etype = type, note = search)
    }
    /**
     * changeType is sent as type, and password fills both newPass and cnfPass, so the two always
     * match when sent.
     */
    suspend fun getResellerPassPinChangeResponse(id: String, changeType: String, password: String):Response<Universal> {
        val uName = SharedPref.getString(context, "appx_username")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getResellerPassPinChangeResponse(deviceId = did, userName = uName, id = id, type = changeType, newPass = password, cnfPass = password)
    }
    /**
     * id is sent as search, along with the stored user name and device id.
     */
    suspend fun getDeviceListResponse(id: String):Response<DeviceListResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getDeviceListResponse(deviceId = did, userName = uName, search = id)
    }
    /**
     * Fetches the menu list for the stored user name and this device id.
     */
    suspend fun getAppMenuListResponse():Response<NavMenuResponse> {
        val uName = SharedPref.getString(context, "appx_username")
        val did = Utility.getDeviceId(context)
        return RetrofitInstance.api(context).getAppMenuListResponse(deviceId = did, userName = uName)
    }
    /**
     * Takes a full URL instead of separate fields, so the caller chooses the endpoint. This method
     * adds no stored user name or device id.
     */
    suspend fun getDeviceAction(url: String):Response<Universal> {
        return RetrofitInstance.api(context).getDeviceAction(url = url)
    }
}
