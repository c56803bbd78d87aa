/*
 * Loads the app menu list. It emits Loading, then the repository result wrapped by
 * Handler.NavMenuResponse, or Error if the call throws.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

internal suspend fun MainViewModel.loadAppMenuList() {
        try {
            _navMenuResponse.emit(Resource.Loading())
            val response = appRepository.getAppMenuListResponse()
            _navMenuResponse.emit(Handler.NavMenuResponse(response))
        } catch (e: Exception) {
            // The exception text is appended here; a null message appends the word null.
            var message = "Failed something wrong !"+e.message
            if (!Utility.isOnline(context)) {
                message = "Error Internet ! Please make sure your internet connection."
            }
            _navMenuResponse.emit(Resource.Error(message))
        }
    }
