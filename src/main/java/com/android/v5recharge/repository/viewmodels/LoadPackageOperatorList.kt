/*
 * Fetches the package operator list for one service and reports it through
 * _packageOperatorResponse: first Loading, then either the wrapped result or an Error.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadPackageOperatorList(service: String){
    try {
        _packageOperatorResponse.emit(Resource.Loading())
        val response = appRepository.getPackageOperatorList(service)
        _packageOperatorResponse.emit(Handler.PackageOperatorResponse(response))
    } catch (e: Exception) {
        // The error text is picked by the result of Utility.isOnline(context).
        _packageOperatorResponse.emit(
            Resource.Error(
                if (Utility.isOnline(context)) "Failed something wrong !"
                else
                    "Error Internet ! Please make sure your internet connection."
            )
        )
    }
}
