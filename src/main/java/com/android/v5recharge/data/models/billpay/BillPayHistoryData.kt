/*
 * One bill payment history row, where all eleven fields, amounts and status included, are nullable
 * strings.
 */
package com.android.v5recharge.data.models.billpay

data class BillPayHistoryData(
    val pay_category: String?,
    val acc_number: String?,
    val acc_holder: String?,
    val amount: String?,
    val net_bal: String?,
    val cost: String?,
    val commission: String?,
    val status: String?,
    val date: String?,
    val remark: String?,
    val service_logo: String?
)
