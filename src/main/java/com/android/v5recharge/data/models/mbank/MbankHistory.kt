/*
 * Mobile banking history reply whose rows use the HistoryData type.
 */
package com.android.v5recharge.data.models.mbank

import com.android.v5recharge.data.models.dashboard.HistoryData

data class MbankHistory(
    val status: Int,
    val message: String?,
    val data: List<HistoryData>
)
