/*
 * A service entry whose length and amount limits arrive as strings, so numeric checks need parsing
 * first.
 */
package com.android.v5recharge.data.models.mbank

data class ServiceX(
    val serviceid: String,
    val service_name: String,
    val type: String,
    val logo: String,
    val min_length: String,
    val max_length: String,
    val min_amount: String,
    val max_amount: String
)
