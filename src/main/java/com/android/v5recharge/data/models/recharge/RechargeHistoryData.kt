/*
 * One recharge history row shaped like HistoryData, with sender and operator_logo in place of
 * service_logo. Every field is a nullable string.
 */
package com.android.v5recharge.data.models.recharge

data class RechargeHistoryData(
    val number: String?,
    val amount: String?,
    val net_bal: String?,
    val cost: String?,
    val commission: String?,
    val status: String?,
    val operator: String?,
    val type: String?,
    val sim_no: String?,
    val sender: String?,
    val trx_id: String?,
    val date: String?,
    val ussd_message: String?,
    val operator_logo: String?
)
