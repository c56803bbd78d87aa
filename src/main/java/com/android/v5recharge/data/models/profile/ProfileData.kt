/*
 * Profile details in which id and mobile are non-null. The balances, reseller limit and reseller
 * count are nullable strings.
 */
package com.android.v5recharge.data.models.profile

data class ProfileData(
    val id: String,
    val username: String?,
    val name: String?,
    val mobile: String,
    val email: String?,
    val balance: String?,
    val stock_balance: String?,
    val reseller_limit: String?,
    val total_reseller: String?
)
