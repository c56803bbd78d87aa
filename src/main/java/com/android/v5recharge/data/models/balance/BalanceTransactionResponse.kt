/*
 * Balance transaction reply wrapping a read-only list of TransactionData rows.
 */
package com.android.v5recharge.data.models.balance

data class BalanceTransactionResponse(
    val status: Int,
    val message: String?,
    val data: List<TransactionData>
)
