/*
 * Carries the reseller id and username into the pass/PIN screen as two required string arguments
 * under the keys "reseller_id" and "reseller_username". toBundle writes both values. fromBundle
 * checks the id first and then the username, and throws IllegalArgumentException at the first one
 * that is absent or holds null, so a built object always has both.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentPassPinArgs(
    val resellerId: String,
    val resellerUsername: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("reseller_id", this.resellerId)
        result.putString("reseller_username", this.resellerUsername)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentPassPinArgs {
            // The class loader is set before any read so that the bundle's contents are
            // unparcelled with this app's classes.
            bundle.classLoader = FragmentPassPinArgs::class.java.classLoader
            val __resellerId : String?
            if (bundle.containsKey("reseller_id")) {
                __resellerId = bundle.getString("reseller_id")
                if (__resellerId == null) {
                    throw IllegalArgumentException("Argument \"reseller_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reseller_id\" is missing and does not have an android:defaultValue")
            }
            val __resellerUsername : String?
            if (bundle.containsKey("reseller_username")) {
                __resellerUsername = bundle.getString("reseller_username")
                if (__resellerUsername == null) {
                    throw IllegalArgumentException("Argument \"reseller_username\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reseller_username\" is missing and does not have an android:defaultValue")
            }
            // The checks above leave both locals non-null on this path, so smart casts let them
            // pass as String.
            return FragmentPassPinArgs(__resellerId, __resellerUsername)
        }
    }
}
