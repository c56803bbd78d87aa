/*
 * Declares RechargeOfferItem as a class with no properties or members.
 */
package com.android.v5recharge.data.models.recharge

class RechargeOfferItem
