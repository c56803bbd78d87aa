/*
 * Sends a bill payment request for a named service on _billPayRequestResponse. It emits Loading,
 * then the Handler-wrapped repository reply, or an Error worded by connectivity.
 */
package com.android.v5recharge.repository.viewmodels

import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility

suspend fun MainViewModel.fetchBillPayRequestResponse(
    serviceName: String,
    accountNo: String,
    accountHolder: String,
    area: String,
    amount: Double,
    remark: String
) {
    try {
        _billPayRequestResponse.emit(Resource.Loading())
        // The six values go to the repository by position, so their order must match its parameter
        // order, and unlike the bank request no type is sent.
        val response = appRepository.getBillPayRequestResponse(
            serviceName,
            accountNo,
            accountHolder,
            area,
            amount,
            remark,
        )
        _billPayRequestResponse.emit(Handler.BillPayRequestResponse(response))

    } catch (e: Exception) {
        // The Error replaces Loading for observers, so the screen leaves its loading state on
        // failure too.
        val errorMessage = if (Utility.isOnline(context)) {
            "Failed something wrong !"

        } else {
            "Error Internet ! Please make sure your internet connection."

        }
        _billPayRequestResponse.emit(Resource.Error(errorMessage))
    }

}
