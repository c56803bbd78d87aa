/*
 * Converts Retrofit responses for each API model into the app's Resource wrapper, so callers get
 * either Resource.Success holding the parsed body or Resource.Error holding a message. The
 * converters share no state and do not call one another, so they can be called in any order. Most
 * of them apply two gates in turn. First the HTTP code must be 2xx and the body must be non-null;
 * if that fails, the result carries response.message(). Then the body's status must equal 1; if
 * that fails, the result carries the body's own message. BillPayServicesResponse and
 * BankListResponse accept status 0 instead, NoticeResponse and BrandingResponse skip the status
 * check, and RechargeOfferListResponse reads nothing from the response.
 */
package com.android.v5recharge.repository.viewmodels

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
import com.android.v5recharge.data.models.recharge.RechargeOffer
import com.android.v5recharge.data.models.recharge.RechargeOperator
import com.android.v5recharge.data.models.recharge.RechargeRequestResponse
import com.android.v5recharge.data.models.recharge.RechargeReview
import com.android.v5recharge.data.models.reseller.DeviceListResponse
import com.android.v5recharge.data.models.reseller.MyResellerList
import com.android.v5recharge.util.Resource
import retrofit2.Response

/**
 * Holds no fields, so each function's result depends only on the Response passed in.
 */
object Handler {

    /**
     * Because let is inline, the return statements inside the lambda leave UniversalResponse
     * itself. A null body skips the lambda and falls through to the final return.
     */
    internal fun UniversalResponse(response:Response<Universal>): Resource<Universal> {
        // isSuccessful is true only for HTTP codes 200 to 299. For example, a 404 or 500 skips the
        // body entirely and goes to the last line.
        if (response.isSuccessful){
            // The safe call means status is read only from a body that deserialized to a non-null
            // object.
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    // Example: an HTTP 200 reply whose body has status 1 yields Success wrapping
                    // that body.
                    return Resource.Success(resultResponse)

                }else{
                    // Example: an HTTP 200 reply whose body has status 0 or 2 still becomes an
                    // Error, carrying the body's message rather than the HTTP reason.
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        // Reached only for a non-2xx code or for a 2xx reply with a null body, since both branches
        // inside let return.
        return Resource.Error(response.message())
    }

    /**
     * Navigation menu reply, checked with the same two gates: a 2xx code with a non-null body,
     * then status 1.
     */
    internal fun NavMenuResponse(response:Response<NavMenuResponse>): Resource<NavMenuResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Device list: a status other than 1 inside a 2xx body reports the body's message rather than
     * the HTTP reason.
     */
    internal fun DeviceListResponse(response:Response<DeviceListResponse>): Resource<DeviceListResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }


    /**
     * Balance add/receive result. Only status 1 counts as success, so any other value, including
     * 0, becomes an Error.
     */
    internal fun BalanceAddReceiveReponse(response:Response<BalanceAddReceiveResponse>): Resource<BalanceAddReceiveResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Balance transfer outcome. Success wraps the whole body, so callers read its fields
     * themselves.
     */
    internal fun BalanceTransfer(response:Response<BalanceTransfer>): Resource<BalanceTransfer> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Transaction list. An HTTP failure yields an Error with response.message() and never exposes
     * a partly read body.
     */
    internal fun BalanceTransactionResponse(response:Response<BalanceTransactionResponse>): Resource<BalanceTransactionResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Wraps MyResellerList. The status test runs only after the null check that ?.let performs on
     * the body.
     */
    internal fun MyResellerListResponse(response:Response<MyResellerList>): Resource<MyResellerList> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Rates. Example: HTTP 200 with status 1 gives Success, while HTTP 200 with status 3 gives an
     * Error with the body's message.
     */
    internal fun MyRatesResponse(response:Response<MyRates>): Resource<MyRates> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }


    /**
     * A 200 reply whose status is not 1 is treated as a rejected update and surfaces the message
     * from the body.
     */
    internal fun UpdateProfileResponse(response:Response<UpdateProfile>): Resource<UpdateProfile> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Profile fetch, with the same order of checks as UpdateProfileResponse: the HTTP gate first,
     * then status 1.
     */
    internal fun ProfileResponse(response:Response<ProfileResponse>): Resource<ProfileResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Common history listing. Both returns inside let exit this function, so the trailing return
     * handles only an HTTP failure or a null body.
     */
    internal fun CommondHistoryResponse(response:Response<CommonHistoryResponse>): Resource<CommonHistoryResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }


    /**
     * Card history. An empty list in a status-1 body is still a Success, because only status is
     * tested, not the contents.
     */
    internal fun CardHistoryResponse(response:Response<CardHistoryResponse>): Resource<CardHistoryResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }


    /**
     * Card review step. A status other than 1 stops the flow with the body's message, which the
     * caller can show as is.
     */
    internal fun CardReviewResponse(response:Response<CardReviewResponse>): Resource<CardReviewResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Card check result, gated on a 2xx code, a non-null body and status 1, in that order.
     */
    internal fun CardCheckResponse(response:Response<CardCheckResponse>): Resource<CardCheckResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Card price list. Status 1 yields Success, whatever the list holds.
     */
    internal fun CardPriceListResponse(response:Response<CardPriceListResponse>): Resource<CardPriceListResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }


    /**
     * Card operator list, typed as CardOperatorResponse. A non-2xx reply becomes an Error with the
     * HTTP reason.
     */
    internal fun CardOperatorListResponse(response:Response<CardOperatorResponse>): Resource<CardOperatorResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Package list. Example: a 200 reply with status 0 becomes Error(body message), not Success.
     */
    internal fun PackageListResponse(response:Response<PackageResponse>): Resource<PackageResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Package operator list, handled with the standard status-1 rule.
     */
    internal fun PackageOperatorResponse(response:Response<PackageOperator>): Resource<PackageOperator> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    // Always reports an error carrying the HTTP status message.
    internal fun RechargeOfferListResponse(response:Response<RechargeOffer>): Resource<RechargeOffer> {

        // Neither isSuccessful nor the body is examined, so a 200 reply whose body has status 1
        // still ends here as an Error.
        return Resource.Error(response.message())
    }
    /**
     * Recharge operator list: a 2xx code with a non-null body, then status 1, gives Success.
     */
    internal fun RechargeOperatorResponse(response:Response<RechargeOperator>): Resource<RechargeOperator> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Recharge history. A null body on a 2xx reply falls through to the HTTP-message Error.
     */
    internal fun RechargeHistoryResponse(response:Response<RechargeHistory>): Resource<RechargeHistory> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Recharge review. The body's status decides between Success and an Error carrying the body's
     * message.
     */
    internal fun RechargeReviewResponse(response:Response<RechargeReview>): Resource<RechargeReview> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Recharge request result. Only status 1 is accepted, so every other status surfaces the
     * body's message.
     */
    internal fun RechargeRequestResponse(response:Response<RechargeRequestResponse>): Resource<RechargeRequestResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Bill pay history, handled with the status-1 rule.
     */
    internal fun BillPayHistoriesResponse(response:Response<BillPayHistories>): Resource<BillPayHistories> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Bill pay review step. A non-2xx reply reports response.message() instead of anything from
     * the body.
     */
    internal fun BillPayReviewResponse(response:Response<BillPayReview>): Resource<BillPayReview> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Bill pay request outcome. Status 1 gives Success and any other value gives Error(body
     * message).
     */
    internal fun BillPayRequestResponse(response:Response<BillPayRequestResponse>): Resource<BillPayRequestResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Unlike most converters here, this one treats status 0 as success. A 2xx body with status 0
     * gives Success, while status 1 gives an Error with the body's message.
     */
    internal fun BillPayServicesResponse(response:Response<BillPayServices>): Resource<BillPayServices> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 0){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Bank transfer history, handled with the status-1 rule.
     */
    internal fun BankHistoryResponse(response:Response<BankHistoryResponse>): Resource<BankHistoryResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Bank pay review. A 2xx reply whose body has status 1 yields Success wrapping a
     * BankPayReviewResponse.
     */
    internal fun BankReviewResponseResponse(response:Response<BankPayReviewResponse>): Resource<BankPayReviewResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * Bank pay request. The body's message becomes the error text when status is not 1.
     */
    internal fun BankPayRequestResponse(response:Response<BankRequestResponse>): Resource<BankRequestResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }
    /**
     * This one also accepts status 0 rather than 1. Example: a 200 reply with status 0 gives
     * Success, while status 1 gives Error(body message).
     */
    internal fun BankListResponse(response:Response<BankListResponse>): Resource<BankListResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 0){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Mobile bank request result, handled with the status-1 rule.
     */
    internal fun MbankRequestResponse(response:Response<RequestMbankResponse>): Resource<RequestMbankResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Mobile bank review. An HTTP failure or a null body ends at the final HTTP-message Error.
     */
    internal fun MbankReviewResponse(response:Response<MbankReviewResponse>): Resource<MbankReviewResponse> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Mobile bank history. Status 1 is the only success value.
     */
    internal fun MbankHistoryResponse(response:Response<MbankHistory>): Resource<MbankHistory> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }


    /**
     * This takes the ResellerServices model from the dashboard package.
     */
    internal fun ResellerResponse(response:Response<ResellerServices>): Resource<ResellerServices> {
        // A non-2xx reply never reaches the status test on the services body.
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->


                if (resultResponse.status == 1){
                    return Resource.Success(resultResponse)

                }else{
                    return Resource.Error(resultResponse.message)
                }

            }
        }
        return Resource.Error(response.message())
    }

    /**
     * A 2xx response whose body has a status other than 1 gives the body's message.
     */
    internal fun BalanceResponse(response:Response<Balance>): Resource<Balance> {
        if (response.isSuccessful){
            response.body()?.let { resultResponse ->
                if (resultResponse.status == 1){
                    // Status 1 is the only accepted value, and the balance body is returned whole.
                    return Resource.Success(resultResponse)
                }else{
                    return Resource.Error(resultResponse.message)
                }
            }
        }
        // This line is reached on a non-2xx response and on a null body.
        return Resource.Error(response.message())
    }

    /**
     * There is no status check: any non-null body in a 2xx reply becomes Success, so checking its
     * contents is left to the caller.
     */
    internal fun NoticeResponse(response: Response<Notice>): Resource<Notice>{
        if(response.isSuccessful){
            response.body()?.let { resState->
                return Resource.Success(resState)
            }
        }
        // Reached for a non-2xx code or a null body, and carries the HTTP reason.
        return Resource.Error(response.message())
    }
    /**
     * Same rule as NoticeResponse: a 2xx code and a non-null body are the only conditions for
     * Success.
     */
    internal fun BrandingResponse(response: Response<Branding>): Resource<Branding>{
        if(response.isSuccessful){
            response.body()?.let { resState->
                return Resource.Success(resState)
            }
        }
        return Resource.Error(response.message())
    }

    /**
     * Uses an early return rather than else, with the same effect: status 1 gives Success and any
     * other status gives Error(resState.message).
     */
    internal fun LogoutResponse(response: Response<Logout>): Resource<Logout>{
        if(response.isSuccessful){
            response.body()?.let { resState->
                if (resState.status==1){
                    return Resource.Success(resState)
                }
                return Resource.Error(resState.message)
            }
        }
        // A logout reply with a non-2xx code or a null body ends here with the HTTP reason.
        return Resource.Error(response.message())
    }

}
