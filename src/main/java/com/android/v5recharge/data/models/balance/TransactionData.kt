/*
 * One balance transaction row, with the previous, moved and resulting balances as nullable
 * strings.
 */
package com.android.v5recharge.data.models.balance

data class TransactionData(
    val pre_balance: String?,
    val amount: String?,
    val current_balance: String?,
    val add_by: String?,
    val date: String?
)
