/*
 * Sends a recharge request through appRepository and reports on _rechargeRequestResponse: Loading
 * first, then the value Handler.RechargeRequestResponse makes from the reply, or an Error message
 * on any exception.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.rechargeRequest(
    number: String,
    amount: Double,
    service: String,
    operator: String,
    type: String
) {
    try {
        _rechargeRequestResponse.emit(Resource.Loading())
        val response =
            appRepository.getRechargeRequestResponse(number, amount, service, operator, type)
        _rechargeRequestResponse.emit(Handler.RechargeRequestResponse(response))
    } catch (e: Exception) {
        var failed: String = "Failed something wrong !"
        // The generic message stays unless Utility.isOnline reports no connection, so offline
        // failures get the internet message instead.
        if (!Utility.isOnline(context)) {
            failed = "Error Internet ! Please make sure your internet connection."
        }
        _rechargeRequestResponse.emit(Resource.Error(failed))
    }
}
