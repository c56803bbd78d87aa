/*
 * Requests logout with no arguments and reports on `_logoutResponse`. It emits Loading, then the
 * repository result wrapped by `Handler.LogoutResponse`. Any exception is turned into an Error.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.getLogoutResponse(
){
    try {
        _logoutResponse.emit(Resource.Loading())
        val response = appRepository.getLogoutResponse()
        _logoutResponse.emit(Handler.LogoutResponse(response))
    } catch (e: Exception) {
        // Neither branch here includes the exception's message.
        val msg = when (Utility.isOnline(context)) {
            true -> "Failed something wrong !"
            false -> "Error Internet ! Please make sure your internet connection."
        }
        _logoutResponse.emit(Resource.Error(message = msg))
    }
}
