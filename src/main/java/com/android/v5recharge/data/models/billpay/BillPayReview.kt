/*
 * Bill payment review reply, holding an Int status and a non-null message.
 */
package com.android.v5recharge.data.models.billpay

data class BillPayReview(val status: Int, val message: String)
