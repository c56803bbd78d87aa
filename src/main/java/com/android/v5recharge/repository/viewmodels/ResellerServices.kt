/*
 * Loads the services list from appRepository with no arguments, and emits Loading, then the
 * Handler.ResellerResponse value, or an Error, on _servicesResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.resellerServices() {
    try {
        _servicesResponse.emit(Resource.Loading())
        val response =
            appRepository.getServicesResponse()
        _servicesResponse.emit(Handler.ResellerResponse(response))
    } catch (e: Exception) {
        var failed: String = "Failed something wrong !"
        // Only the offline check changes the message, and the exception's own text is not passed
        // on.
        if (!Utility.isOnline(context)) {
            failed = "Error Internet ! Please make sure your internet connection."
        }
        _servicesResponse.emit(Resource.Error(failed))
    }
}
