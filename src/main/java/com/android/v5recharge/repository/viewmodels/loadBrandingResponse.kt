/*
 * Publishes Loading to _brandingResponse, fetches branding info from appRepository, then publishes
 * the Handler-wrapped result; any exception instead yields an Error.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadBrandingResponse() {
	try {
		_brandingResponse.emit(Resource.Loading())
		val response = appRepository.getBrandingInfo()
		_brandingResponse.emit(Handler.BrandingResponse(response))
	} catch (e: Exception) {
		var message = "Failed something wrong !"
		// Connectivity only chooses the message text; both cases emit Error.
		if (!Utility.isOnline(context))
			message = "Error Internet ! Please make sure your internet connection."
		_brandingResponse.emit(Resource.Error(message = message))
	}
}
