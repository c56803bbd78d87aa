/*
 * Profile reply whose data object is declared non-null.
 */
package com.android.v5recharge.data.models.profile

data class ProfileResponse(
    val status: Int,
    val message: String?,
    val data: ProfileData
)
