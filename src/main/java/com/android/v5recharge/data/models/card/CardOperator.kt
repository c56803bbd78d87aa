/*
 * A card operator as an id and name pair, both non-null.
 */
package com.android.v5recharge.data.models.card

data class CardOperator(val co_id: String, val co_name: String)
