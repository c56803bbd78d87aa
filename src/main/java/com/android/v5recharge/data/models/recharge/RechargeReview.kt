/*
 * Recharge review reply, holding an Int status and a non-null message.
 */
package com.android.v5recharge.data.models.recharge

data class RechargeReview(val status: Int, val message: String)
