/*
 * These are the navigation arguments for the mobile bank request screen. There is a single
 * required string, params, which is converted to and from a Bundle under the key "params".
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentMobBankRequestArgs(
  val params: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Writes the same key that fromBundle reads, so a round trip gives back an equal object.
    result.putString("params", this.params)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentMobBankRequestArgs {
      // The class loader is set on the bundle before any value is read.
      bundle.setClassLoader(FragmentMobBankRequestArgs::class.java.classLoader)
      val __params : String?
      if (bundle.containsKey("params")) {
        __params = bundle.getString("params")
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return FragmentMobBankRequestArgs(__params)
    }
  }
}
