/*
 * Sends a bank payment request for MainViewModel and reports its progress on
 * _bankPayRequestResponse. It emits Loading first, then whatever Handler.BankPayRequestResponse
 * builds from the repository reply. If anything fails, it emits an Error whose text depends on
 * connectivity.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.fetchBankPayRequestResponse(
    bankName: String,
    accountNo: String,
    accountHolder: String,
    branch: String,
    amount: Double,
    remark: String,
    type: String
) {
    try {
        _bankPayRequestResponse.emit(Resource.Loading())
        val response = appRepository.getBankRequestResponse(
            bankName,
            accountNo,
            accountHolder,
            branch,
            amount,
            remark,
            type
        )
        _bankPayRequestResponse.emit(Handler.BankPayRequestResponse(response))

    } catch (e: Exception) {
        // Any exception from the repository call or from Handler ends up here, and the online
        // check only decides which message observers see.
        val errorMessage = if (Utility.isOnline(context)) {
            "Failed something wrong !"

        } else {
            "Error Internet ! Please make sure your internet connection."

        }
        _bankPayRequestResponse.emit(Resource.Error(errorMessage))
    }

}
