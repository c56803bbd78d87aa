/*
 * Holds the one required string argument "attributes" for the review screen. It is a JSON-encoded
 * request that FragmentRechargeReview decodes, and it is converted to and from a Bundle for
 * navigation.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentRechargeReviewArgs(
    val attributes: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("attributes", this.attributes)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentRechargeReviewArgs {
            bundle.classLoader = FragmentRechargeReviewArgs::class.java.classLoader
            val __attributes : String?
            if (bundle.containsKey("attributes")) {
                __attributes = bundle.getString("attributes")
                // Both a missing key and a null value throw IllegalArgumentException, so the
                // review screen never receives a null string to decode.
                if (__attributes == null) {
                    throw IllegalArgumentException("Argument \"attributes\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"attributes\" is missing and does not have an android:defaultValue")
            }
            return FragmentRechargeReviewArgs(__attributes)
        }
    }
}
