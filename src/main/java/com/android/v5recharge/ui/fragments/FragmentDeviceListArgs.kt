/*
 * Holds the three arguments that FragmentDeviceList reads through navArgs, and converts them to
 * and from a Bundle under the keys "id", "username" and "isOwn". toBundle writes exactly what
 * fromBundle expects, so the two round-trip.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentDeviceListArgs(
    val id: String,
    val username: String,
    val isOwn: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("username", this.username)
        result.putBoolean("isOwn", this.isOwn)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentDeviceListArgs {
            bundle.classLoader = FragmentDeviceListArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __username : String?
            if (bundle.containsKey("username")) {
                __username = bundle.getString("username")
                if (__username == null) {
                    throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            val __isOwn : Boolean
            if (bundle.containsKey("isOwn")) {
                // getBoolean would return false for a missing key, so the containsKey check above
                // is what makes this argument required.
                __isOwn = bundle.getBoolean("isOwn")
            } else {
                throw IllegalArgumentException("Required argument \"isOwn\" is missing and does not have an android:defaultValue")
            }
            return FragmentDeviceListArgs(__id, __username, __isOwn)
        }
    }
}
