/*
 * Carries the single string argument "params" into a navigation destination: toBundle writes it to
 * a Bundle and fromBundle rebuilds the object from one. Both sides use the same key, so renaming
 * it means changing both.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentPackageArgs(
    val params: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentPackageArgs {
            bundle.classLoader = FragmentPackageArgs::class.java.classLoader
            // A missing key and a key mapped to null each throw IllegalArgumentException, so a
            // built FragmentPackageArgs never holds a null params.
            if (bundle.containsKey("params")) {
                val params = bundle.getString("params")
                    ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                return FragmentPackageArgs(params)
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
