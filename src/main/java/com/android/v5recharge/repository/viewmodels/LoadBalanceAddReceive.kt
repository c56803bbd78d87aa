/*
 * Fetches balance add and receive records for the given id, type and search, which are passed to
 * the repository unchanged and in that order. It then publishes Loading, the Handler-wrapped
 * result, or Error on _balanceAddReceiveResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

internal suspend fun MainViewModel.loadBalanceAddReceive(
    id: String,
    type: String,
    search: String,
) {
    try {
        _balanceAddReceiveResponse.emit(Resource.Loading())
        val response  = appRepository.getBalanceAddReceiveResponse(id, type, search)
        _balanceAddReceiveResponse.emit(Handler.BalanceAddReceiveReponse(response))
    } catch (e: Exception) {
        var message = "Failed something wrong !"
        if (!Utility.isOnline(context)) {
            message = "Error Internet ! Please make sure your internet connection."
        }
        _balanceAddReceiveResponse.emit(Resource.Error(message))
    }
}
