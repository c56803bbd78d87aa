/*
 * Card history reply wrapping a read-only list of CardHistoryData rows.
 */
package com.android.v5recharge.data.models.card

data class CardHistoryResponse(
    val status: Int,
    val message: String?,
    val data: List<CardHistoryData>
)
