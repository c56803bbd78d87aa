/*
 * Sends id, old_pass and new_password to appRepository, and emits Loading, then the reply wrapped
 * by Handler.UpdateProfileResponse, or an Error, on _updatePasswordResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.updatePassword(id: String, old_pass: String, new_password: String) {
    try {
        _updatePasswordResponse.emit(Resource.Loading())
        val response =
            appRepository.getUpdatePasswordResponse(id, old_pass, new_password)
        _updatePasswordResponse.emit(Handler.UpdateProfileResponse(response))
    } catch (e: Exception) {
        var failed: String = "Failed something wrong !"
        if (!Utility.isOnline(context)) {
            failed = "Error Internet ! Please make sure your internet connection."
        }
        // After an Error the function returns normally, so callers learn of a failure only from
        // what _updatePasswordResponse emits.
        _updatePasswordResponse.emit(Resource.Error(failed))

    }

}
