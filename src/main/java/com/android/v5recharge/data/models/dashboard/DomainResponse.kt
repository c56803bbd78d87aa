/*
 * Domain check reply whose status is a String, not an Int.
 */
package com.android.v5recharge.data.models.dashboard

data class DomainResponse(val status: String, val message: String?)
