/*
 * Loads the recharge history for a service and number, and emits Loading and then the
 * Handler.RechargeHistoryResponse result into _rechargeHistoryResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadRechargeHistoryResponse(service: String, number: String){
    try {
        _rechargeHistoryResponse.emit(Resource.Loading())
        val response = appRepository.getRechargeHistory(service, number)
        _rechargeHistoryResponse.emit(Handler.RechargeHistoryResponse(response))
    } catch (e: Exception) {
        // Reached on any exception from the fetch or the result emit; the message depends on
        // Utility.isOnline.
        _rechargeHistoryResponse.emit(
            Resource.Error(
                if (Utility.isOnline(context)) "Failed something wrong !"
                else
                    "Error Internet ! Please make sure your internet connection."
            )
        )
    }
}
