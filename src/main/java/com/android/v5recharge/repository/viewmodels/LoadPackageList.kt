/*
 * Loads the package list for a service and operator, and emits Loading and then the repository
 * response, passed through Handler.PackageListResponse, into _packageListResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadPackageList(serviceId: String, optId: String, show: String){
    try {
        _packageListResponse.emit(Resource.Loading())
        // The three arguments go through unchanged; if the fetch or its wrapping throws, the catch
        // block emits an error instead of a result.
        val response = appRepository.getPackageList(serviceId, optId, show)
        _packageListResponse.emit(Handler.PackageListResponse(response))
    } catch (e: Exception) {
        _packageListResponse.emit(
            Resource.Error(
                if (Utility.isOnline(context)) "Failed something wrong !"
                else
                    "Error Internet ! Please make sure your internet connection."
            )
        )
    }
}
