/*
 * Sends a review with a user pin and the request details, reporting on `_mbankReviewResponse`. It
 * emits Loading, then the repository result wrapped by `Handler.MbankReviewResponse`. Any
 * exception becomes an Error.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.getMbankReviewResponse(
    userPin :String,
    number : String,
    amount: Double,
    service: String,
    type : String
){
    try {
        _mbankReviewResponse.emit(Resource.Loading())
        // `userPin` comes first, followed by the same four values, in the same order, as the
        // request call.
        val response = appRepository.getMBankReviewResponse(userPin,number,amount,service,type)
        _mbankReviewResponse.emit(Handler.MbankReviewResponse(response))
    } catch (e: Exception) {
        val msg = when (Utility.isOnline(context)) {
            true -> "Failed something wrong !"
            false -> "Error Internet ! Please make sure your internet connection."
        }
        _mbankReviewResponse.emit(Resource.Error(message = msg))
    }
}
