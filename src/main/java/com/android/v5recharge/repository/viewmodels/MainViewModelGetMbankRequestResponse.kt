/*
 * Sends a request for `number`, `amount`, `service` and `type` and reports on
 * `_mBankRequestResponse`. It emits Loading, then the repository result wrapped by
 * `Handler.MbankRequestResponse`. Any exception becomes an Error without the exception's message.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.getMbankRequestResponse(
    number : String,
    amount : Double,
    service: String,
    type: String
){
    try {
        _mBankRequestResponse.emit(Resource.Loading())
        // The argument order must match the repository's parameters: number, amount, service,
        // type.
        val response = appRepository.getMBankRequestResponse(number,amount,service,type)
        _mBankRequestResponse.emit(Handler.MbankRequestResponse(response))
    } catch (e: Exception) {
        val msg = when (Utility.isOnline(context)) {
            true -> "Failed something wrong !"
            false -> "Error Internet ! Please make sure your internet connection."
        }
        _mBankRequestResponse.emit(Resource.Error(message = msg))
    }
}
