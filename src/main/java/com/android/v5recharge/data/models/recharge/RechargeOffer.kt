package com.android.v5recharge.data.models.recharge

/**
 * A list of RechargeOfferItem. Every override here only delegates to ArrayList and changes no
 * behaviour.
 */
class RechargeOffer : ArrayList<RechargeOfferItem>() {
    override fun contains(element: RechargeOfferItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: RechargeOfferItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: RechargeOfferItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: RechargeOfferItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): RechargeOfferItem {
        return super.removeAt(index)
    }

}
