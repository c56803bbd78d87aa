/*
 * Package list reply holding an ArrayList of Packages.
 */
package com.android.v5recharge.data.models.packages

data class PackageResponse(
    val status: Int,
    val message: String?,
    val data: ArrayList<Packages>
)
