/*
 * Bank payment preview that echoes the request fields with a Double amount. It adds a nullable
 * cost and commission and a pin_required flag.
 */
package com.android.v5recharge.data.models.bank

data class BankRequestResponse(
    val status: Int,
    val message: String?,
    val bank_name: String,
    val account_holder: String,
    val account_no: String,
    val branch: String,
    val amount: Double,
    val remark: String,
    val cost: String?,
    val commission: String?,
    val pin_required: Boolean
)
