/*
 * Recharge history reply wrapping RechargeHistoryData rows.
 */
package com.android.v5recharge.data.models.recharge

data class RechargeHistory(
    val status: Int,
    val message: String?,
    val data: List<RechargeHistoryData>
)
