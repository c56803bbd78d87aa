/*
 * Carries the single required String argument params for FragmentBankRequest. It writes params
 * into a Bundle under the key "params" and reads it back, rejecting bundles where the value is
 * absent or null.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentBankRequestArgs(
    val params: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentBankRequestArgs {
            bundle.classLoader = FragmentBankRequestArgs::class.java.classLoader
            val __params : String
            if (bundle.containsKey("params")) {
                // A present key holding null is rejected just like a missing key, so params is
                // never null.
                __params = bundle.getString("params") ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return FragmentBankRequestArgs(__params)
        }
    }
}
