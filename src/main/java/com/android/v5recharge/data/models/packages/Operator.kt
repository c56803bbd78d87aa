/*
 * Package operator with a required opt_id and service, and a nullable name and logo.
 */
package com.android.v5recharge.data.models.packages

data class Operator(
    val operator: String?,
    val opt_id: String,
    val service: String,
    val operator_logo: String?
)
