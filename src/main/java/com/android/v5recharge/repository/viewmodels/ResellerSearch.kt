/*
 * Looks up resellers matching search through appRepository, and emits Loading, then the
 * Handler.MyResellerListResponse value, or an Error, on _resellerServiceResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.resellerSearch(search: String) {
    try {
        _resellerServiceResponse.emit(Resource.Loading())
        val response =
            appRepository.getResellerResponse(search)
        // This is emitted only if the repository call returns, because a throw skips straight to
        // the Error branch.
        _resellerServiceResponse.emit(Handler.MyResellerListResponse(response))
    } catch (e: Exception) {
        var failed: String = "Failed something wrong !"
        if (!Utility.isOnline(context)) {
            failed = "Error Internet ! Please make sure your internet connection."
        }
        _resellerServiceResponse.emit(Resource.Error(failed))
    }
}
