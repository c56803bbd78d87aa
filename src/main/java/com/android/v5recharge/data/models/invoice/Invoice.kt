/*
 * A name and value pair with two flags, isLageLevel and replaceDot, both defaulting to false.
 */
package com.android.v5recharge.data.models.invoice

data class Invoice(
    val name: String?,
    val value: String?,
    val isLageLevel: Boolean = false,
    val replaceDot: Boolean = false
)
