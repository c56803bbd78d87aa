/*
 * Carries one required String argument, "params", between navigation destinations: toBundle stores
 * it under that key, and fromBundle reads it back, throwing IllegalArgumentException when the key
 * is absent or holds null.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentCardPreviewArgs(val params: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("params", params)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentCardPreviewArgs {
            bundle.classLoader = FragmentCardPreviewArgs::class.java.classLoader
            val params: String?
            if (bundle.containsKey("params")) {
                params = bundle.getString("params")
                if (params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return FragmentCardPreviewArgs(params)
        }
    }
}
