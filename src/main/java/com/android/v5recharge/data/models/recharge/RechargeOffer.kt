package com.android.v5recharge.data.models.recharge

/**
 * A list of RechargeOfferItem.
 */
class RechargeOffer : ArrayList<RechargeOfferItem>()
