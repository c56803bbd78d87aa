/*
 * Loads the balance transactions for one id onto _balanceTransactionResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

internal suspend fun MainViewModel.loadBalanceTransaction(id: String) {
        try {
            // Loading is emitted before the repository call, so collectors see it first; if the
            // call throws, Error follows it and no result is sent.
            _balanceTransactionResponse.emit(Resource.Loading())
            val response  = appRepository.getBalanceTransactionResponse(id)
            _balanceTransactionResponse.emit(Handler.BalanceTransactionResponse(response))
        } catch (e: Exception) {
            var message = "Failed something wrong !"
            if (!Utility.isOnline(context)) {
                message = "Error Internet ! Please make sure your internet connection."
            }
            _balanceTransactionResponse.emit(Resource.Error(message))
        }
    }
