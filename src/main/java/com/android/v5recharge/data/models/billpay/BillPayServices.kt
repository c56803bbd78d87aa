/*
 * Bill payment service list reply whose data is a MutableList of Services.
 */
package com.android.v5recharge.data.models.billpay

data class BillPayServices(
    val status: Int,
    val message: String?,
    val data: MutableList<Services>
)
