/*
 * Sends a balance transfer (id, amount, note, pin) through the repository. It reports Loading, the
 * response wrapped by Handler.BalanceTransfer, or Error on _balanceTransferResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

internal suspend fun MainViewModel.loadBalanceTransfer(
    id: String,
    amount: String,
    note: String,
    pin: String,
) {
    try {
        _balanceTransferResponse.emit(Resource.Loading())
        val response  = appRepository.getBalanceTransferResponse(id, amount, note, pin)
        _balanceTransferResponse.emit(Handler.BalanceTransfer(response))
    } catch (e: Exception) {
        // Exception details are dropped, so only a fixed message reaches collectors.
        var message = "Failed something wrong !"
        if (!Utility.isOnline(context)) {
            message = "Error Internet ! Please make sure your internet connection."
        }
        _balanceTransferResponse.emit(Resource.Error(message))
    }
}
