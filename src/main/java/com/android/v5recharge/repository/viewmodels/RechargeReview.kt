/*
 * Asks appRepository for a recharge review with the same fields as rechargeRequest plus pin, and
 * emits Loading, then the Handler.RechargeReviewResponse value, or an Error, on
 * _rechargeReviewResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.rechargeReview(
    number: String,
    amount: Double,
    service: String,
    operator: String,
    type: String,
    pin: String
) {
    try {
        // Loading is emitted before the call, so collectors can show progress while the repository
        // call suspends.
        _rechargeReviewResponse.emit(Resource.Loading())
        val response =
            appRepository.getRechargeReviewResponse(number, amount, service, operator, type, pin)
        _rechargeReviewResponse.emit(Handler.RechargeReviewResponse(response))
    } catch (e: Exception) {
        var failed: String = "Failed something wrong !"
        if (!Utility.isOnline(context)) {
            failed = "Error Internet ! Please make sure your internet connection."
        }
        _rechargeReviewResponse.emit(Resource.Error(failed))
    }
}
