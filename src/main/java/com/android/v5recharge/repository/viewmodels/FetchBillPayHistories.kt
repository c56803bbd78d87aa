/*
 * Loads bill-pay history for one account number on _billPayHistories, emitting Loading, then the
 * Handler-wrapped repository reply, or an Error if any exception is thrown.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.fetchBillPayHistories(accNumber: String) {
    try {
        _billPayHistories.emit(Resource.Loading())
        val response = appRepository.getBillPayHistoryResponse(accNumber)
        _billPayHistories.emit(Handler.BillPayHistoriesResponse(response))

    } catch (e: Exception) {
        // The error text is chosen by connectivity at the moment of failure: online gets the
        // generic message, offline gets the connection hint.
        val errorMessage = if (Utility.isOnline(context)) {
            "Failed something wrong !"

        } else {
            "Error Internet ! Please make sure your internet connection."

        }
        _billPayHistories.emit(Resource.Error(errorMessage))
    }

}
