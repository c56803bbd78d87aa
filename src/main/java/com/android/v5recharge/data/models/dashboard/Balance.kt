/*
 * Balance reply in which the balance itself is a nullable string.
 */
package com.android.v5recharge.data.models.dashboard

data class Balance(val status: Int, val balance: String?, val message: String?)
