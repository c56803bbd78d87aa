/*
 * Balance history reply whose data is a MutableList of BalanceAddReceiveData rows.
 */
package com.android.v5recharge.data.models.balance

data class BalanceAddReceiveResponse(
    val status: Int,
    val message: String?,
    val data: MutableList<BalanceAddReceiveData>
)
