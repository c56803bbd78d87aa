/*
 * Recharge preview that echoes number, amount, service, operator and type. It adds optional
 * display names, cost and commission, and a pin_required flag.
 */
package com.android.v5recharge.data.models.recharge

data class RechargeRequestResponse(
    val status: Int,
    val message: String?,
    val number: String,
    val amount: Double,
    val service: String,
    val operator: String,
    val operator_name: String?,
    val type: String,
    val type_name: String?,
    val cost: String?,
    val commission: String?,
    val pin_required: Boolean
)
