/*
 * Sends a bill payment review with the user's pin on _billPayReviewResponse. It emits Loading,
 * then the Handler-wrapped repository reply, or an Error worded by connectivity.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.fetchBillPayReviewResponse(
    serviceName: String, accountNo: String, accountHolder: String, area: String,
    amount: Double, remark: String, pin: String
) {
    try {
        _billPayReviewResponse.emit(Resource.Loading())
        // These are the same fields as the bill request with the pin appended last, and they are
        // passed by position, so the order must match the repository's parameters.
        val response = appRepository.getBillPayReviewResponse(
            serviceName,
            accountNo,
            accountHolder,
            area,
            amount,
            remark,
            pin
        )
        _billPayReviewResponse.emit(Handler.BillPayReviewResponse(response))

    } catch (e: Exception) {
        // A failure while online yields the generic text, and a failure while offline yields the
        // connection hint.
        val errorMessage = if (Utility.isOnline(context)) {
            "Failed something wrong !"

        } else {
            "Error Internet ! Please make sure your internet connection."

        }
        _billPayReviewResponse.emit(Resource.Error(errorMessage))
    }

}
