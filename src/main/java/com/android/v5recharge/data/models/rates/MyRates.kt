/*
 * Rates reply wrapping a read-only list of RateData rows.
 */
package com.android.v5recharge.data.models.rates

data class MyRates(
    val status: Int,
    val message: String?,
    val data: List<RateData>
)
