/*
 * Holds the review screen's two string arguments and converts them to and from a Bundle. toBundle
 * writes them under the keys "params" and "service_name", and fromBundle reads the same keys, so a
 * round trip gives back equal values. fromBundle throws IllegalArgumentException when either key
 * is absent or holds null.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentBillPayReviewArgs(
    val params: String,
    val serviceName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        result.putString("service_name", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentBillPayReviewArgs {
            // Setting the class loader lets the Bundle unparcel its contents with this app's
            // classes.
            bundle.classLoader = FragmentBillPayReviewArgs::class.java.classLoader
            val __params : String?
            if (bundle.containsKey("params")) {
                __params = bundle.getString("params")
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            val __serviceName : String?
            if (bundle.containsKey("service_name")) {
                __serviceName = bundle.getString("service_name")
                if (__serviceName == null) {
                    throw IllegalArgumentException("Argument \"service_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"service_name\" is missing and does not have an android:defaultValue")
            }
            // Both values are known to be non-null at this point, which satisfies the non-null
            // constructor parameters.
            return FragmentBillPayReviewArgs(params = __params, serviceName = __serviceName)
        }
    }
}
