/*
 * Card review reply where, besides status and message, the operator, price, serial, pin and expiry
 * are all nullable.
 */
package com.android.v5recharge.data.models.card

data class CardReviewResponse(
    val status: Int,
    val message: String,
    val operator: String?,
    val price: String?,
    val card_serial: String?,
    val card_pin: String?,
    val card_expire: String?
)
