/*
 * One balance history row in which every field, amounts and balances included, is a nullable
 * string.
 */
package com.android.v5recharge.data.models.balance

data class BalanceAddReceiveData(
    val amount: String?,
    val receive_by: String?,
    val pre_balance: String?,
    val current_balance: String?,
    val note: String?,
    val add_by: String?,
    val date: String?
)
