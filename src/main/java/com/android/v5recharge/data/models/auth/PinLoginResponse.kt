/*
 * Pin login reply with an Int login field, a nullable session and a nullable tokenid.
 */
package com.android.v5recharge.data.models.auth

data class PinLoginResponse(
    val status: Int,
    val message: String?,
    val appsLogin: String,
    val login: Int,
    val session: String?,
    val tokenid: String?
)
