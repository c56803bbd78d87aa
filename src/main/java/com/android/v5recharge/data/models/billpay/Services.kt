/*
 * A bill payment service, identified only by its name.
 */
package com.android.v5recharge.data.models.billpay

data class Services(val name: String)
