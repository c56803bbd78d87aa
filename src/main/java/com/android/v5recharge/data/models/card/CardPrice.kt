/*
 * A card price, held as a string rather than a number.
 */
package com.android.v5recharge.data.models.card

data class CardPrice(val card_price: String)
