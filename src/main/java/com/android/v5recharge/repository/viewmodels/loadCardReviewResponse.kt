/*
 * Requests a card review for the chosen type, operator and price, emitting Loading and then the
 * Handler-wrapped response, or an Error, onto _cardReviewResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadCardReviewResponse(
	type: String,
	typeName: String,
	operator: String,
	operatorName: String,
	price: Double
) {
	try {
		_cardReviewResponse.emit(Resource.Loading())
		val response = appRepository.getCardReviewResponse(
			type,
			typeName,
			operator,
			operatorName,
			price
		)
		_cardReviewResponse.emit(Handler.CardReviewResponse(response))
	} catch (e: Exception) {
		// The Error carries only a message; the caught exception itself is not passed on.
		var message = "Failed something wrong !"
		if (!Utility.isOnline(context))
			message = "Error Internet ! Please make sure your internet connection."
		_cardReviewResponse.emit(Resource.Error(message = message))
	}
}
