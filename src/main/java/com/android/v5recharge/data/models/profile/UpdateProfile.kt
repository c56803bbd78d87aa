/*
 * Reply shared by the profile, password and pin update calls.
 */
package com.android.v5recharge.data.models.profile

data class UpdateProfile(val status: Int, val message: String?)
