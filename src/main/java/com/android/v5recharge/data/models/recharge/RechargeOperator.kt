/*
 * Recharge operator list reply wrapping recharge Operator entries.
 */
package com.android.v5recharge.data.models.recharge

data class RechargeOperator(
    val status: Int,
    val message: String?,
    val data: List<Operator>
)
