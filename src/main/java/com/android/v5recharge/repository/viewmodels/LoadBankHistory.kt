/*
 * Loads the bank history for one account number. It emits Loading, then the result wrapped by
 * Handler.BankHistoryResponse, or Error on _bankHistoryResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

internal suspend fun MainViewModel.loadBankHistory(accNumber: String) {
    try {
        _bankHistoryResponse.emit(Resource.Loading())
        val response  = appRepository.getBankHistoryResponse(accNumber)
        _bankHistoryResponse.emit(Handler.BankHistoryResponse(response))
    } catch (e: Exception) {
        var message = "Failed something wrong !"
        // Being offline overrides the generic failure text: any exception thrown while offline
        // shows the internet message.
        if (!Utility.isOnline(context)) {
            message = "Error Internet ! Please make sure your internet connection."
        }
        _bankHistoryResponse.emit(Resource.Error(message))
    }
}
