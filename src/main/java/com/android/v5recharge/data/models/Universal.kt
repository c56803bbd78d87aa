/*
 * Generic status and message reply, returned by the reseller pass/pin change and device action
 * calls.
 */
package com.android.v5recharge.data.models

data class Universal(val status: Int, val message: String)
