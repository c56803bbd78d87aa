/*
 * Password login reply, where message and session may be null but the other three fields may not.
 */
package com.android.v5recharge.data.models.auth

data class LoginResponse(
    val status: Int,
    val message: String?,
    val appsLogin: String,
    val deviceAllow: Int,
    val session: String?
)
