/*
 * Recharge operator with a name, an opt_id and a number prefix, all non-null.
 */
package com.android.v5recharge.data.models.recharge

data class Operator(
    val name: String,
    val opt_id: String,
    val prefix: String
)
