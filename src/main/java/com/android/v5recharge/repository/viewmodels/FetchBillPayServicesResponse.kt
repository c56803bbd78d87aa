/*
 * Fetches the list of bill-pay services with no arguments on _billPayServiceResponse, emitting
 * Loading, then the Handler-wrapped reply, or an Error.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.fetchBillPayServicesResponse() {
    try {
        // Observers see Loading before the suspending fetch, and each call emits at least two
        // states.
        _billPayServiceResponse.emit(Resource.Loading())
        val response = appRepository.getBillPayServicesResponse()
        _billPayServiceResponse.emit(Handler.BillPayServicesResponse(response))

    } catch (e: Exception) {
        val errorMessage = if (Utility.isOnline(context)) {
            "Failed something wrong !"

        } else {
            "Error Internet ! Please make sure your internet connection."

        }
        _billPayServiceResponse.emit(Resource.Error(errorMessage))
    }

}
