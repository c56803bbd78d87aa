/*
 * Loads history for a number into _commonHistoryResponse: Loading first, then the repository
 * response wrapped by Handler.CommondHistoryResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadCommonHistoryResponse(number: String) {
	try {
		_commonHistoryResponse.emit(Resource.Loading())
		val response = appRepository.getCommonHistoryResponse(number)
		_commonHistoryResponse.emit(Handler.CommondHistoryResponse(response))
	} catch (e: Exception) {
		var message = "Failed something wrong !"
		// When offline, the connectivity message replaces the generic one before the Error is
		// emitted.
		if (!Utility.isOnline(context))
			message = "Error Internet ! Please make sure your internet connection."
		_commonHistoryResponse.emit(Resource.Error(message = message))
	}
}
