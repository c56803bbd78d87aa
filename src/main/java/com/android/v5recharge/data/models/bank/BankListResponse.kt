/*
 * Bank list reply whose data is a MutableList of Bank entries.
 */
package com.android.v5recharge.data.models.bank

data class BankListResponse(
    val status: Int,
    val message: String?,
    val data: MutableList<Bank>
)
