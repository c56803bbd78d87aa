/*
 * Balance transfer reply with a non-null status and a non-null message.
 */
package com.android.v5recharge.data.models.balance

data class BalanceTransfer(val status: Int, val message: String)
