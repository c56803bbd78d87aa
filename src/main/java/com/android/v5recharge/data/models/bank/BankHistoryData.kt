/*
 * One bank transfer history row. The amount, net balance, cost, commission and status arrive as
 * nullable strings, along with the transaction id, remark and logo.
 */
package com.android.v5recharge.data.models.bank

data class BankHistoryData(
    val acc_number: String?,
    val acc_holder: String?,
    val bank_name: String?,
    val branch: String?,
    val type: String?,
    val amount: String?,
    val net_bal: String?,
    val cost: String?,
    val commission: String?,
    val status: String?,
    val trx_id: String?,
    val date: String?,
    val remark: String?,
    val service_logo: String?
)
