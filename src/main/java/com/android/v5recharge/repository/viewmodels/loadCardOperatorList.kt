/*
 * Fetches card operators of the given type, emitting Loading and then the Handler-wrapped
 * repository response to _cardOperatorListResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadCardOperatorList(type:String) {
	try {
		_cardOperatorListResponse.emit(Resource.Loading())
		val response = appRepository.getCardOperatorList(type)
		_cardOperatorListResponse.emit(Handler.CardOperatorListResponse(response))
	} catch (e: Exception) {
		var message = "Failed something wrong !"
		// The offline check runs only after a failure, so the generic text stays whenever the
		// device reports being online.
		if (!Utility.isOnline(context))
			message = "Error Internet ! Please make sure your internet connection."
		_cardOperatorListResponse.emit(Resource.Error(message = message))
	}
}
