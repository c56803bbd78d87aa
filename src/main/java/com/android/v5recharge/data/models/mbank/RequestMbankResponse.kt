/*
 * Mobile banking preview that echoes number, amount, service and type. It adds optional display
 * names, cost and commission, and a pin_required flag.
 */
package com.android.v5recharge.data.models.mbank

data class RequestMbankResponse(
    val status: Int,
    val message: String?,
    val number: String,
    val amount: Double,
    val service: String,
    val service_name: String?,
    val type: String,
    val type_name: String?,
    val cost: String?,
    val commission: String?,
    val pin_required: Boolean
)
