/*
 * Holds the one required string argument "params" for the recharge request screen, and converts it
 * to and from a Bundle so the Navigation component can pass it between screens.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentRechargeRequestArgs(
    val params: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentRechargeRequestArgs {
            bundle.classLoader = FragmentRechargeRequestArgs::class.java.classLoader
            val __params : String?
            if (bundle.containsKey("params")) {
                __params = bundle.getString("params")
                // A missing key and a key holding null both throw IllegalArgumentException, so any
                // instance built here always carries a non-null string.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return FragmentRechargeRequestArgs(__params)
        }
    }
}
