/*
 * A bank entry in the bank list reply, holding only its name.
 */
package com.android.v5recharge.data.models.bank

data class Bank(val bname: String)
