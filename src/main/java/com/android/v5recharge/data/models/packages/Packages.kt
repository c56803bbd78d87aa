/*
 * One package offer in which the service and operator ids are required. The names, data, voice,
 * SMS, duration, amount, commission and description may be null.
 */
package com.android.v5recharge.data.models.packages

data class Packages(
    val service: String,
    val service_name: String?,
    val operator: String,
    val operator_name: String?,
    val operator_logo: String?,
    val pk_data: String?,
    val pk_voice: String?,
    val pk_sms: String?,
    val pk_duration: String?,
    val amount: String?,
    val commission: String?,
    val desc: String?
)
