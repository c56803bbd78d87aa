/*
 * Bank transfer history reply wrapping a read-only list of BankHistoryData rows.
 */
package com.android.v5recharge.data.models.bank

data class BankHistoryResponse(
    val status: Int,
    val message: String?,
    val data: List<BankHistoryData>
)
