/*
 * Requests the profile info from appRepository and streams its state to _profileResponse: Loading,
 * then the Handler.ProfileResponse result.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadProfileResponse(){
    try {
        _profileResponse.emit(Resource.Loading())
        val response = appRepository.getProfileInfoResponse()
        _profileResponse.emit(Handler.ProfileResponse(response))
    } catch (e: Exception) {
        // A failure shows the connection message only when Utility.isOnline returns false.
        _profileResponse.emit(
            Resource.Error(
                if (Utility.isOnline(context)) "Failed something wrong !"
                else
                    "Error Internet ! Please make sure your internet connection."
            )
        )
    }
}
