/*
 * Reseller list reply whose data is a MutableList of ResellerData.
 */
package com.android.v5recharge.data.models.reseller

data class MyResellerList(
    val status: Int,
    val message: String?,
    val data: MutableList<ResellerData>
)
