/*
 * Bill payment history reply wrapping a read-only list of BillPayHistoryData rows.
 */
package com.android.v5recharge.data.models.billpay

data class BillPayHistories(
    val status: Int,
    val message: String?,
    val data: List<BillPayHistoryData>
)
