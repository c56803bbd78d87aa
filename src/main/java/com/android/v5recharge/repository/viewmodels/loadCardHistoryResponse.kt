/*
 * Loads card history for a service and search term into _cardHistoryResponse, emitting Loading
 * before the repository call so observers see progress until the result or an Error arrives.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadCardHistoryResponse(service: String, search: String) {
	try {
		_cardHistoryResponse.emit(Resource.Loading())
		val response = appRepository.getCardHistoryReponse(service, search)
		_cardHistoryResponse.emit(Handler.CardHistoryResponse(response))
	} catch (e: Exception) {
		var message = "Failed something wrong !"
		if (!Utility.isOnline(context))
			message = "Error Internet ! Please make sure your internet connection."
		_cardHistoryResponse.emit(Resource.Error(message = message))
	}
}
