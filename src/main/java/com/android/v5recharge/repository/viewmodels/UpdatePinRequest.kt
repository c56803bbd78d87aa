/*
 * Extension on MainViewModel that emits Loading, asks the repository to update the PIN, and emits
 * the result mapped by Handler.UpdateProfileResponse. On an exception it emits an
 * internet-specific error when offline, otherwise a generic one.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

internal suspend fun MainViewModel.updatePinRequest(id: String,oldPin : String,newPin : String ) {
    try {
        _updatePinResponse.emit(Resource.Loading())
        val response =  appRepository.getUpdatePinResponse(id,oldPin,newPin)
        _updatePinResponse.emit(Handler.UpdateProfileResponse(response))
    }catch (e: Exception){
        if (!Utility.isOnline(context))   _updatePinResponse.emit(Resource.Error("Error Internet ! Please make sure your internet connection."))
        else _updatePinResponse.emit(Resource.Error("Failed something wrong !"))
    }
}
