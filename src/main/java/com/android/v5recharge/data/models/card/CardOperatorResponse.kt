/*
 * Card operator list reply wrapping CardOperator entries.
 */
package com.android.v5recharge.data.models.card

data class CardOperatorResponse(
    val status: Int,
    val message: String?,
    val data: List<CardOperator>
)
