/*
 * Loads the bank list with no arguments. It emits Loading, then the result wrapped by
 * Handler.BankListResponse, or Error on _bankListResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

internal suspend fun MainViewModel.loadBankList() {
    try {
        _bankListResponse.emit(Resource.Loading())
        val response  = appRepository.getBankListResponse()
        _bankListResponse.emit(Handler.BankListResponse(response))
    } catch (e: Exception) {
        var message = "Failed something wrong !"
        if (!Utility.isOnline(context)) {
            message = "Error Internet ! Please make sure your internet connection."
        }
        // Exactly one of the two messages is sent, and the exception itself is not emitted.
        _bankListResponse.emit(Resource.Error(message))
    }
}
