/*
 * Combined history reply that reuses the RechargeHistoryData row type for its entries.
 */
package com.android.v5recharge.data.models.history

import com.android.v5recharge.data.models.recharge.RechargeHistoryData

data class CommonHistoryResponse(
    val status: Int,
    val message: String?,
    val data: List<RechargeHistoryData>
)
