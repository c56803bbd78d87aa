/*
 * Bill payment preview that echoes the account, area, amount and remark. It adds a nullable cost
 * and commission and a pin_required flag.
 */
package com.android.v5recharge.data.models.billpay

data class BillPayRequestResponse(
    val status: Int,
    val message: String?,
    val account_holder: String,
    val account_no: String,
    val area: String,
    val amount: Double,
    val remark: String,
    val cost: String?,
    val commission: String?,
    val pin_required: Boolean
)
