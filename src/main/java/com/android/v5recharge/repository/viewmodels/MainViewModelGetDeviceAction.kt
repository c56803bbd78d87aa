/*
 * Loads the device action for `url` into `_deviceActionResponse`. It emits Loading first, then the
 * repository result wrapped by `Handler.UniversalResponse`. If anything throws, it emits an Error
 * instead, and the error text depends on `Utility.isOnline(context)`.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.getDeviceAction(
    url : String
){
    try {
        _deviceActionResponse.emit(Resource.Loading())
        val response = appRepository.getDeviceAction(url)
        _deviceActionResponse.emit(Handler.UniversalResponse(response))
    } catch (e: Exception) {
        // When this is true, the exception's message is added to the end of the generic failure
        // text.
        val msg = when (Utility.isOnline(context)) {
            true -> "Failed something wrong !" + e.message
            false -> "Error Internet ! Please make sure your internet connection."
        }
        _deviceActionResponse.emit(Resource.Error(message = msg))
    }
}
