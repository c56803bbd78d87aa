/*
 * Package operator reply holding an ArrayList of package Operator entries.
 */
package com.android.v5recharge.data.models.packages

data class PackageOperator(
    val status: Int,
    val message: String?,
    val data: ArrayList<Operator>
)
