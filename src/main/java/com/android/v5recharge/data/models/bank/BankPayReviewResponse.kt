/*
 * Reply to a bank payment review, holding an Int status and a non-null message.
 */
package com.android.v5recharge.data.models.bank

data class BankPayReviewResponse(val status: Int, val message: String)
