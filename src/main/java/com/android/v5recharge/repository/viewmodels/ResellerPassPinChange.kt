/*
 * Sends an id, a changeType and a password to appRepository, and emits Loading, then the reply
 * through Handler.UniversalResponse, or an Error message, on _changeResellerPassPinResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.resellerPassPinChange(id: String, changeType: String, password: String) {
    try {
        _changeResellerPassPinResponse.emit(Resource.Loading())
        val response =
            appRepository.getResellerPassPinChangeResponse(id, changeType, password)
        _changeResellerPassPinResponse.emit(Handler.UniversalResponse(response))
    } catch (e: Exception) {
        // Any exception from the repository or the handler ends here, and the emitted text depends
        // only on whether Utility.isOnline reports a connection.
        var failed: String = "Failed something wrong !"
        if (!Utility.isOnline(context)) {
            failed = "Error Internet ! Please make sure your internet connection."
        }
        _changeResellerPassPinResponse.emit(Resource.Error(failed))
    }
}
