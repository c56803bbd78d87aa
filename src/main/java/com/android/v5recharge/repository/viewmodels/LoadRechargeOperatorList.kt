/*
 * Gets the recharge operator list for one service, and emits Loading before the fetch and then
 * either the Handler.RechargeOperatorResponse result or an Error on _rechargeOperatorResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadRechargeOperatorList(service: String) {
    try {
        _rechargeOperatorResponse.emit(Resource.Loading())
        val response = appRepository.getRechargeOperatorList(service)
        _rechargeOperatorResponse.emit(Handler.RechargeOperatorResponse(response))
    } catch (e: Exception) {
        // Which of the two messages is shown follows Utility.isOnline(context).
        _rechargeOperatorResponse.emit(
            Resource.Error(
                if (Utility.isOnline(context)) "Failed something wrong !"
                else
                    "Error Internet ! Please make sure your internet connection."
            )
        )
    }
}
