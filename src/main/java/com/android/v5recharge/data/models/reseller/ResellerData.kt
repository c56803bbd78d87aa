/*
 * One reseller entry with a non-null id and username, and with balances and status as nullable
 * strings.
 */
package com.android.v5recharge.data.models.reseller

data class ResellerData(
    val id: String,
    val username: String,
    val mobile: String?,
    val status: String?,
    val main_balance: String?,
    val stock_balance: String?
)
