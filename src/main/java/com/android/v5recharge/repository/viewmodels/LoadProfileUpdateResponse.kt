/*
 * Sends a profile update through appRepository, and publishes Loading and then the
 * Handler.UpdateProfileResponse result, or an Error, on _updateProfileResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadProfileUpdateResponse(id:String, full_name: String, mobile: String, old_mobile:String, email: String, old_email: String){
    try {
        _updateProfileResponse.emit(Resource.Loading())
        // The arguments are passed by position, so their order must match
        // getProfileUpdateResponse's parameters, with each old value right after its new one.
        val response = appRepository.getProfileUpdateResponse( id, full_name, mobile, old_mobile, email, old_email)
        _updateProfileResponse.emit(Handler.UpdateProfileResponse(response))
    } catch (e: Exception) {
        _updateProfileResponse.emit(
            Resource.Error(
                if (Utility.isOnline(context)) "Failed something wrong !"
                else
                    "Error Internet ! Please make sure your internet connection."
            )
        )
    }
}
