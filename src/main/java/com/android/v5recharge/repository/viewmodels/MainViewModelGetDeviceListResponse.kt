/*
 * Loads the device list for `id` into `_deviceListResponse`. It emits Loading, then the repository
 * result wrapped by `Handler.DeviceListResponse`. Any exception becomes an Error, whose text is
 * chosen by `Utility.isOnline(context)`.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.getDeviceListResponse(
    id : String
){
    try {
        _deviceListResponse.emit(Resource.Loading())
        val response = appRepository.getDeviceListResponse(id)
        _deviceListResponse.emit(Handler.DeviceListResponse(response))
    } catch (e: Exception) {
        // Only the true branch includes `e.message`, so offline failures hide the exception
        // detail.
        val msg = when (Utility.isOnline(context)) {
            true -> "Failed something wrong !" + e.message
            false -> "Error Internet ! Please make sure your internet connection."
        }
        _deviceListResponse.emit(Resource.Error(message = msg))
    }
}
