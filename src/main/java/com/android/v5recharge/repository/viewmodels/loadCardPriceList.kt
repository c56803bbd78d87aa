/*
 * Fetches card prices for a type and coId, emitting Loading first and then either the
 * Handler-wrapped response or an Error to _cardPriceListResponse.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadCardPriceList(type: String, coId: String) {
	try {
		_cardPriceListResponse.emit(Resource.Loading())
		val response = appRepository.getCardPriceResponse(type, coId)
		_cardPriceListResponse.emit(Handler.CardPriceListResponse(response))
	} catch (e: Exception) {
		var message = "Failed something wrong !"
		if (!Utility.isOnline(context))
			message = "Error Internet ! Please make sure your internet connection."
		_cardPriceListResponse.emit(Resource.Error(message = message))
	}
}
