/*
 * Converts the fragment's single required argument, serviceId, to and from a Bundle. toBundle
 * stores it under "serviceId", and fromBundle reads it back, throwing IllegalArgumentException
 * when the key is missing or holds null.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentCardHistoryArgs(
    val serviceId: String
) : NavArgs {
    /**
     * The key is the same one fromBundle reads, so fromBundle(args.toBundle()) gives back an equal
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serviceId", this.serviceId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentCardHistoryArgs {
            bundle.setClassLoader(FragmentCardHistoryArgs::class.java.classLoader)
            val __serviceId : String?
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getString("serviceId")
                if (__serviceId == null) {
                    throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            return FragmentCardHistoryArgs(__serviceId)
        }
    }
}
