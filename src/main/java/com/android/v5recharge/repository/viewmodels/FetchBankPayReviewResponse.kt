/*
 * Sends a bank payment review carrying the user's pin for MainViewModel and reports it on
 * _bankPayReviewResponse. It emits Loading, then the Handler-wrapped repository reply, or an Error
 * chosen by connectivity.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.fetchBankPayReviewResponse(
    bankName: String,
    accountNo: String,
    accountHolder: String,
    branch: String,
    amount: Double,
    remark: String,
    pin: String
) {
    try {
        // Loading is emitted before the suspending repository call, so observers can show progress
        // while the review is pending.
        _bankPayReviewResponse.emit(Resource.Loading())
        val response = appRepository.getBankPayReviewResponse(
            bankName,
            accountNo,
            accountHolder,
            branch,
            amount,
            remark,
            pin
        )
        _bankPayReviewResponse.emit(Handler.BankReviewResponseResponse(response))

    } catch (e: Exception) {
        // A failure while online gets the generic message, and a failure while offline gets the
        // connection hint.
        val errorMessage = if (Utility.isOnline(context)) {
            "Failed something wrong !"

        } else {
            "Error Internet ! Please make sure your internet connection."

        }
        _bankPayReviewResponse.emit(Resource.Error(errorMessage))
    }

}
