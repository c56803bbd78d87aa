/*
 * One rate row holding service name, logo, commission and charge, all nullable.
 */
package com.android.v5recharge.data.models.rates

data class RateData(
    val service_name: String?,
    val service_logo: String?,
    val commission: String?,
    val charge: String?
)
