/*
 * Mobile banking review reply, holding an Int status and a non-null message.
 */
package com.android.v5recharge.data.models.mbank

data class MbankReviewResponse(val status: Int, val message: String)
