/*
 * Loads history by number into `_mbankHistoryResponse`. It emits Loading, then the repository
 * result wrapped by `Handler.MbankHistoryResponse`. Any exception becomes an Error, with text
 * chosen by `Utility.isOnline(context)`.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.getMbankHistoryByNumber(
    service : String,
    number : String

){
    try {
        _mbankHistoryResponse.emit(Resource.Loading())
        // Arguments are passed in the order service, then number.
        val response = appRepository.getMbankHistoryByNumber(service,number)
        _mbankHistoryResponse.emit(Handler.MbankHistoryResponse(response))
    } catch (e: Exception) {
        val msg = when (Utility.isOnline(context)) {
            true -> "Failed something wrong !"
            false -> "Error Internet ! Please make sure your internet connection."
        }
        _mbankHistoryResponse.emit(Resource.Error(message = msg))
    }
}
