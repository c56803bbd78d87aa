/*
 * Loads the caller's rates with no arguments into `_myRatesResponse`. It emits Loading, then the
 * repository result wrapped by `Handler.MyRatesResponse`. Any exception becomes an Error, with
 * text chosen by `Utility.isOnline(context)`.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.getMyRateResponse(
){
    try {
        _myRatesResponse.emit(Resource.Loading())
        val response = appRepository.getMyRateResponse()
        _myRatesResponse.emit(Handler.MyRatesResponse(response))
    } catch (e: Exception) {
        val msg = when (Utility.isOnline(context)) {
            true -> "Failed something wrong !"
            false -> "Error Internet ! Please make sure your internet connection."
        }
        _myRatesResponse.emit(Resource.Error(message = msg))
    }
}
