/*
 * Holds the three navigation arguments of the transaction history screen and converts them to and
 * from a Bundle under the keys "type", "isTransfer" and "level". toBundle writes every field.
 * fromBundle reads them back and throws IllegalArgumentException when a key is absent or a string
 * value is null, so a returned instance always carries all three values.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FragmentTransactionHistoryArgs(
    public val type: String,
    public val isTransfer: Boolean,
    public val level: String
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        result.putBoolean("isTransfer", this.isTransfer)
        result.putString("level", this.level)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FragmentTransactionHistoryArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(FragmentTransactionHistoryArgs::class.java.classLoader)
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __isTransfer : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide an absent argument.
            if (bundle.containsKey("isTransfer")) {
                __isTransfer = bundle.getBoolean("isTransfer")
            } else {
                throw IllegalArgumentException("Required argument \"isTransfer\" is missing and does not have an android:defaultValue")
            }
            val __level : String?
            if (bundle.containsKey("level")) {
                __level = bundle.getString("level")
                if (__level == null) {
                    throw IllegalArgumentException("Argument \"level\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue")
            }
            return FragmentTransactionHistoryArgs(__type, __isTransfer, __level)
        }
    }
}
