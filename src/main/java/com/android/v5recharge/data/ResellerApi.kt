/*
 * Declares the Retrofit endpoints the app calls, each a suspend function returning Response, so
 * the caller reads the HTTP code and the parsed body itself. Money flows run in pairs. A request
 * call sends the transaction fields and gets back a preview with cost, commission and
 * pin_required. A review call then resends largely the same fields, and the mbank, bank, bill-pay
 * and recharge review calls also send a pin field. Request and review calls carry username,
 * device_id, token and session as form fields. Histories and lookups pass username and search as
 * query parameters.
 */
package com.android.v5recharge.data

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

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

// The shop backend's API: actions are form POSTs, lists and histories are GETs with query parameters.
interface ResellerApi {

    /**
     * Form-posts the domain text. The DomainResponse status comes back as a String, while every
     * other reply type here with a status uses an Int.
     */
    @FormUrlEncoded
    @POST("api/domain")
    suspend fun getDomainResponse(@Field("domain") domain: String): Response<DomainResponse>

    /**
     * Needs no user or session, and returns a MutableList of Bank entries, each carrying only a
     * name.
     */
    @GET("api/banks")
    suspend fun getBankList(): Response<BankListResponse>

    /**
     * Needs no user or session, and returns the bill-pay service names as a MutableList.
     */
    @GET("api/billpay/services")
    suspend fun getBillPayServices(): Response<BillPayServices>

    /**
     * Password login tied to a device id and device name. The reply's session may be null, and
     * deviceAllow is an Int.
     */
    @FormUrlEncoded
    @POST("api/login")
    suspend fun getLoginResponse(
        @Field("username") user: String,
        @Field("password") password: String,
        @Field("device_id") deviceId: String,
        @Field("device_name") deviceName: String
    ): Response<LoginResponse>

    /**
     * Sends the password login fields plus pin, session, ip and login_time. The pin field carries
     * the Int loginType argument and the ip field carries resellerId, so the wire names and the
     * Kotlin names differ here.
     */
    @FormUrlEncoded
    @POST("api/pin_login")
    suspend fun getPinLoginResponse(
        @Field("username") user: String,
        @Field("password") password: String,
        @Field("device_id") deviceId: String,
        @Field("device_name") deviceName: String,
        @Field("pin") loginType: Int,
        @Field("session") session: String,
        @Field("ip") resellerId: String,
        @Field("login_time") loginTime: String
    ): Response<PinLoginResponse>

    /**
     * Takes no parameters, and both the company name and the logo in the reply are nullable.
     */
    @GET("api/branding")
    suspend fun getBrandingInfo(): Response<Branding>

    /**
     * Takes no parameters, and the notice text in the reply may be null.
     */
    @GET("api/notice")
    suspend fun getNoticeResponse(): Response<Notice>

    /**
     * Fetches the balance for the username query. The balance is a nullable string, not a number.
     */
    @GET("api/balance")
    suspend fun getBalanceResponse(@Query("username") userName: String): Response<Balance>

    /**
     * Fetches the service list for the username as ServiceX entries, whose limits are given as
     * strings.
     */
    @GET("api/services")
    suspend fun getServicesResponse(@Query("username") userName: String): Response<ResellerServices>

    /**
     * Sends only username and device_id, so no token or session goes with the logout.
     */
    @FormUrlEncoded
    @POST("api/logout")
    suspend fun getLogoutResponse(
        @Field("username") userName: String,
        @Field("device_id") deviceId: String
    ): Response<Logout>

    /**
     * Preview step of a mobile banking transfer. Retrofit writes the Double amount with toString,
     * so 500.0 goes out as "500.0".
     */
    @FormUrlEncoded
    @POST("api/mbank/request")
    suspend fun getMBankRequestResponse(
        @Field("username") userName: String,
        @Field("device_id") deviceId: String,
        @Field("token") authToken: String,
        @Field("session") session: String,
        @Field("number") number: String,
        @Field("amount") amount: Double,
        @Field("service") service: String,
        @Field("type") type: String
    ): Response<RequestMbankResponse>

    /**
     * Resends the request fields and adds pin, taken from the password argument, plus a separate
     * confirm string.
     */
    @FormUrlEncoded
    @POST("api/mbank/review")
    suspend fun getMbankReviewResponse(
        @Field("username") userName: String,
        @Field("device_id") deviceId: String,
        @Field("token") authToken: String,
        @Field("session") session: String,
        @Field("number") number: String,
        @Field("amount") amount: Double,
        @Field("service") service: String,
        @Field("type") type: String,
        @Field("pin") password: String,
        @Field("confirm") confirm: String
    ): Response<MbankReviewResponse>

    /**
     * Mobile banking history filtered by search text and service id, returned as HistoryData rows.
     */
    @GET("api/mbank/history")
    suspend fun getMbankHistoryByNumber(
        @Query("username") userName: String,
        @Query("search") searchTxt: String,
        @Query("service") serviceId: String
    ): Response<MbankHistory>

    /**
     * Bank transfer history for the username, narrowed by the search text.
     */
    @GET("api/bank/history")
    suspend fun getBankHistory(
        @Query("username") userName: String,
        @Query("search") search: String
    ): Response<BankHistoryResponse>

    /**
     * Preview step of a bank payment. The type field is sent here but not on the review call.
     */
    @FormUrlEncoded
    @POST("api/bank/request")
    suspend fun getBankPayRequestResponse(
        @Field("username") userName: String,
        @Field("device_id") deviceId: String,
        @Field("token") authToken: String,
        @Field("session") session: String,
        @Field("bank_name") bankName: String,
        @Field("account_no") accountNO: String,
        @Field("account_name") accountName: String,
        @Field("branch") branch: String,
        @Field("amount") amount: Double,
        @Field("type") type: String,
        @Field("remarks") remarks: String
    ): Response<BankRequestResponse>

    /**
     * Resends the bank payment fields without type, and adds the pin field from the password
     * argument.
     */
    @FormUrlEncoded
    @POST("api/bank/review")
    suspend fun getBankPayReviewResponse(
        @Field("username") userName: String,
        @Field("device_id") deviceId: String,
        @Field("token") authToken: String,
        @Field("session") session: String,
        @Field("bank_name") bankName: String,
        @Field("account_no") accountNO: String,
        @Field("account_name") accountName: String,
        @Field("branch") branch: String,
        @Field("amount") amount: Double,
        @Field("remarks") remarks: String,
        @Field("pin") password: String
    ): Response<BankPayReviewResponse>

    /**
     * Preview step of a bill payment, where service_name, the account fields and area identify the
     * bill.
     */
    @FormUrlEncoded
    @POST("api/billpay/request")
    suspend fun getBillPayRequestResponse(
        @Field("username") userName: String,
        @Field("device_id") deviceId: String,
        @Field("token") authToken: String,
        @Field("session") session: String,
        @Field("service_name") serviceName: String,
        @Field("account_no") accountNO: String,
        @Field("account_name") accountName: String,
        @Field("area") area: String,
        @Field("amount") amount: Double,
        @Field("remarks") remarks: String
    ): Response<BillPayRequestResponse>

    /**
     * Resends the bill payment fields unchanged and adds the pin field from the password argument.
     */
    @FormUrlEncoded
    @POST("api/billpay/review")
    suspend fun getBillPayReviewResponse(
        @Field("username") userName: String,
        @Field("device_id") deviceId: String,
        @Field("token") authToken: String,
        @Field("session") session: String,
        @Field("service_name") serviceName: String,
        @Field("account_no") accountNO: String,
        @Field("account_name") accountName: String,
        @Field("area") area: String,
        @Field("amount") amount: Double,
        @Field("remarks") remarks: String,
        @Field("pin") password: String
    ): Response<BillPayReview>

    /**
     * Bill payment history for the username, narrowed by the search text.
     */
    @GET("api/billpay/history")
    suspend fun getBillPayHistory(
        @Query("username") userName: String,
        @Query("search") search: String
    ): Response<BillPayHistories>

    /**
     * Lists recharge operators for a service id, and each Operator carries a number prefix.
     */
    @GET("api/recharge/operators")
    suspend fun getRechargeOperatorList(@Query("service") skId: String): Response<RechargeOperator>

    /**
     * Preview step of a recharge. The service field carries the rtype argument.
     */
    @FormUrlEncoded
    @POST("api/recharge/request")
    suspend fun getRechargeRequestResponse(
        @Field("username") userName: String,
        @Field("device_id") deviceId: String,
        @Field("token") authToken: String,
        @Field("session") session: String,
        @Field("number") number: String,
        @Field("amount") amount: Double,
        @Field("service") rtype: String,
        @Field("operator") operator: String,
        @Field("type") type: String
    ): Response<RechargeRequestResponse>

    /**
     * Resends the recharge fields and adds pin, taken from the argument named confirm.
     */
    @FormUrlEncoded
    @POST("api/recharge/review")
    suspend fun getRechargeReviewResponse(
        @Field("username") userName: String,
        @Field("device_id") deviceId: String,
        @Field("token") authToken: String,
        @Field("session") session: String,
        @Field("number") number: String,
        @Field("amount") amount: Double,
        @Field("service") rtype: String,
        @Field("operator") operator: String,
        @Field("type") type: String,
        @Field("pin") confirm: String
    ): Response<RechargeReview>

    /**
     * Recharge history, filtered by service id and search text.
     */
    @GET("api/recharge/history")
    suspend fun getRechargeHistory(
        @Query("username") userName: String,
        @Query("service") serviceId: String,
        @Query("search") search: String
    ): Response<RechargeHistory>

    /**
     * Offers for a service, operator and amount. The amount is a String query here, while the
     * recharge calls send a Double.
     */
    @GET("api/recharge/offers")
    suspend fun getOfferPackList(
        @Query("service") serviceId: String,
        @Query("operator") optId: String,
        @Query("amount") amount: String
    ): Response<RechargeOffer>

    /**
     * Lists package operators for a service id, using the packages Operator type rather than the
     * recharge one.
     */
    @GET("api/package/operators")
    suspend fun getPackageOperatorList(@Query("service") skId: String): Response<PackageOperator>

    /**
     * Lists packages for a service and operator. The show value is passed through as a query
     * string.
     */
    @GET("api/packages")
    suspend fun getPackageList(
        @Query("service") serviceId: String,
        @Query("operator") optId: String,
        @Query("show") show: String
    ): Response<PackageResponse>

    /**
     * Lists card operators for a card type.
     */
    @GET("api/card/operators")
    suspend fun getCardOperatorList(@Query("type") type: String): Response<CardOperatorResponse>

    /**
     * Lists card prices for a type and operator id, and each price comes back as a string.
     */
    @GET("api/card/prices")
    suspend fun getCardPriceResponse(
        @Query("type") type: String,
        @Query("operator") coId: String
    ): Response<CardPriceListResponse>

    /**
     * Preview step of a card purchase. It sends both the ids and the display names for type and
     * operator, and returns a CardCheckResponse with price and total_cost.
     */
    @FormUrlEncoded
    @POST("api/card/request")
    suspend fun getCardRequestResponse(
        @Field("username") userName: String,
        @Field("device_id") deviceId: String,
        @Field("token") authToken: String,
        @Field("session") session: String,
        @Field("type") type: String,
        @Field("type_name") sktext: String,
        @Field("operator") coid: String,
        @Field("operator_name") cotext: String,
        @Field("amount") amount: Double
    ): Response<CardCheckResponse>

    /**
     * Sends the same nine fields as the card request and no pin. The reply may hold the card
     * serial, pin and expiry.
     */
    @FormUrlEncoded
    @POST("api/card/review")
    suspend fun getCardReviewResponse(
        @Field("username") userName: String,
        @Field("device_id") deviceId: String,
        @Field("token") authToken: String,
        @Field("session") session: String,
        @Field("type") type: String,
        @Field("type_name") sktext: String,
        @Field("operator") coid: String,
        @Field("operator_name") cotext: String,
        @Field("amount") amount: Double
    ): Response<CardReviewResponse>

    /**
     * Card history filtered by service id and search text.
     */
    @GET("api/card/history")
    suspend fun getCardHistoryReponse(
        @Query("username") userName: String,
        @Query("service") serviceId: String,
        @Query("search") search: String
    ): Response<CardHistoryResponse>

    /**
     * Combined history for the username and search text, returned as RechargeHistoryData rows.
     */
    @GET("api/history")
    suspend fun getCommonHistoryResponse(
        @Query("username") userName: String,
        @Query("search") search: String
    ): Response<CommonHistoryResponse>

    /**
     * Fetches the profile for the username and device id.
     */
    @GET("api/profile")
    suspend fun getProfileInfoResponse(
        @Query("username") userName: String,
        @Query("device_id") deviceId: String
    ): Response<ProfileResponse>

    /**
     * Sends the new and old mobile and email together with the account id.
     */
    @FormUrlEncoded
    @POST("api/profile/update")
    suspend fun getProfileUpdateResponse(
        @Field("device_id") deviceId: String,
        @Field("username") userName: String,
        @Field("id") id: String,
        @Field("full_name") fname: String,
        @Field("mobile") mobile: String,
        @Field("old_mobile") mobileOld: String,
        @Field("email") email: String,
        @Field("old_email") emailOld: String
    ): Response<UpdateProfile>

    /**
     * Sends the old, new and confirmation passwords with the account id. The reply type is the
     * same one the profile update uses.
     */
    @FormUrlEncoded
    @POST("api/profile/password")
    suspend fun getUpdatePasswordResponse(
        @Field("device_id") deviceId: String,
        @Field("username") userName: String,
        @Field("id") id: String,
        @Field("old_password") oldPass: String,
        @Field("new_password") newPass: String,
        @Field("confirm_password") confirmPass: String
    ): Response<UpdateProfile>

    /**
     * Has the same shape as the password change, with pin fields in place of password fields.
     */
    @FormUrlEncoded
    @POST("api/profile/pin")
    suspend fun getUpdatePinResponse(
        @Field("device_id") deviceId: String,
        @Field("username") userName: String,
        @Field("id") id: String,
        @Field("old_pin") oldPin: String,
        @Field("new_pin") newPin: String,
        @Field("confirm_pin") confirmPin: String
    ): Response<UpdateProfile>

    /**
     * Fetches the commission and charge rates per service for the username and device id.
     */
    @GET("api/rates")
    suspend fun getMyRateResponse(
        @Query("username") userName: String,
        @Query("device_id") deviceId: String
    ): Response<MyRates>

    /**
     * Balance transactions for the username, narrowed by the search text.
     */
    @GET("api/balance/transactions")
    suspend fun getBalanceTransactionResponse(
        @Query("username") userName: String,
        @Query("search") search: String
    ): Response<BalanceTransactionResponse>

    /**
     * Lists resellers for the username, filtered by search text.
     */
    @GET("api/resellers")
    suspend fun getResellerListResponse(
        @Query("username") userName: String,
        @Query("device_id") deviceId: String,
        @Query("search") search: String
    ): Response<MyResellerList>

    /**
     * Transfers balance to a receiver. The amount is a String here, unlike the Double amounts of
     * the other money calls, and the pin field carries the password argument.
     */
    @FormUrlEncoded
    @POST("api/balance/transfer")
    suspend fun getBalanceTransferResponse(
        @Field("device_id") deviceId: String,
        @Field("username") userName: String,
        @Field("receiver") receiver: String,
        @Field("amount") amount: String,
        @Field("note") note: String,
        @Field("pin") password: String
    ): Response<BalanceTransfer>

    /**
     * Balance history for a reseller id. The type field carries etype, and the search field
     * carries the note argument.
     */
    @GET("api/balance/history")
    suspend fun getBalanceAddReceiveResponse(
        @Query("username") userName: String,
        @Query("reseller_id") resellerId: String,
        @Query("type") etype: String,
        @Query("search") note: String
    ): Response<BalanceAddReceiveResponse>

    /**
     * Sends type with new_value and confirm_value for the given id, and the reply is the generic
     * Universal type.
     */
    @FormUrlEncoded
    @POST("api/reseller/passpin")
    suspend fun getResellerPassPinChangeResponse(
        @Field("device_id") deviceId: String,
        @Field("username") userName: String,
        @Field("id") id: String,
        @Field("type") type: String,
        @Field("new_value") newPass: String,
        @Field("confirm_value") cnfPass: String
    ): Response<Universal>

    /**
     * Lists devices for the username and device id, filtered by search text. The reply may also
     * hold a delete_all_device string.
     */
    @GET("api/devices")
    suspend fun getDeviceListResponse(
        @Query("device_id") deviceId: String,
        @Query("username") userName: String,
        @Query("search") search: String
    ): Response<DeviceListResponse>

    /**
     * Fetches the navigation menu items for the username and device id.
     */
    @GET("api/menu")
    suspend fun getAppMenuListResponse(
        @Query("device_id") deviceId: String,
        @Query("username") userName: String
    ): Response<NavMenuResponse>

    /**
     * Has no fixed path: Retrofit resolves the given url against the base URL, or uses it as is
     * when it is absolute, and expects a Universal reply.
     */
    @GET
    suspend fun getDeviceAction(@Url url: String): Response<Universal>
}
