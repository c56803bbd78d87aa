/*
 * Logout reply holding an Int status and a nullable message.
 */
package com.android.v5recharge.data.models.auth

data class Logout(val status: Int, val message: String?)
