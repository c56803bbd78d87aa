/*
 * Publishes the state of the notice fetch into _noticeResponse, so collectors see Loading before
 * each outcome.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.loadNoticeResponse(){
    try {
        _noticeResponse.emit(Resource.Loading())
        val response = appRepository.getNoticeResponse()
        _noticeResponse.emit(Handler.NoticeResponse(response))
    } catch (e: Exception) {
        // Any exception from the fetch or the result emit ends here, and the message chosen
        // depends on whether Utility.isOnline reports a connection.
        _noticeResponse.emit(
            Resource.Error(
                if (Utility.isOnline(context)) "Failed something wrong !"
                else
                    "Error Internet ! Please make sure your internet connection."
            )
        )
    }
}
