/*
 * One card history row, including the serial and pin, where every field is a nullable string.
 */
package com.android.v5recharge.data.models.card

data class CardHistoryData(
    val type: String?,
    val operator: String?,
    val serial: String?,
    val pin: String?,
    val amount: String?,
    val net_bal: String?,
    val cost: String?,
    val commission: String?,
    val status: String?,
    val date: String?,
    val rule: String?,
    val desc: String?,
    val operator_logo: String?
)
