/*
 * A saved number with its row id, a use count defaulting to 1, and an optional name.
 */
package com.faysal.smsautomation.database

data class History(
    val id: Int = 0,
    val phone_number: String,
    val count: Int = 1,
    val name: String? = null
)
