/*
 * Pairs a display name with a phone number, and both fields are non-null strings.
 */
package com.android.v5recharge.data.models.auth

data class Contact(val name: String, val number: String)
