/*
 * Loads the account balance into _balanceResponse. It emits Loading, then the result wrapped by
 * Handler.BalanceResponse, or Error if any Exception is thrown.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

internal suspend fun MainViewModel.loadBalance() {
    try {
        _balanceResponse.emit(Resource.Loading())
        val response  = appRepository.getBalanceResponse()
        _balanceResponse.emit(Handler.BalanceResponse(response))
    } catch (e: Exception) {
        var message = "Failed something wrong !"
        // Connectivity is checked only after a failure, and the offline text replaces the generic
        // one.
        if (!Utility.isOnline(context)) {
            message = "Error Internet ! Please make sure your internet connection."
        }
        _balanceResponse.emit(Resource.Error(message))
    }
}
