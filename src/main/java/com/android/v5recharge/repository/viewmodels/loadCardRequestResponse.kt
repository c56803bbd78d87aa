/*
 * Sends a card request with type, operator and price details, reporting progress and outcome on
 * _cardCheckResponse as Loading, then the Handler-wrapped response, or an Error.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadCardRequestResponse(
	type: String,
	typeName: String,
	operator: String,
	operatorName: String,
	price: Double
) {
	try {
		_cardCheckResponse.emit(Resource.Loading())
		// Arguments are passed through unchanged in this order; price is not checked here.
		val response = appRepository.getCardRequestResponse(
			type,
			typeName,
			operator,
			operatorName,
			price
		)
		_cardCheckResponse.emit(Handler.CardCheckResponse(response))
	} catch (e: Exception) {
		var message = "Failed something wrong !"
		if (!Utility.isOnline(context))
			message = "Error Internet ! Please make sure your internet connection."
		_cardCheckResponse.emit(Resource.Error(message = message))
	}
}
