/*
 * Card request preview in which type, type_name and operator_id are var, so they can be reassigned
 * after parsing, while price is a Double.
 */
package com.android.v5recharge.data.models.card

data class CardCheckResponse(
    val status: Int,
    val message: String?,
    var type: String,
    var type_name: String,
    var operator_id: String,
    val operator: String,
    val price: Double,
    val total_cost: String?,
    val commission: String?
)
