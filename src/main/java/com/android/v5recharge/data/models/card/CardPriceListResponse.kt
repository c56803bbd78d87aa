/*
 * Card price list reply wrapping CardPrice entries.
 */
package com.android.v5recharge.data.models.card

data class CardPriceListResponse(
    val status: Int,
    val message: String?,
    val data: List<CardPrice>
)
