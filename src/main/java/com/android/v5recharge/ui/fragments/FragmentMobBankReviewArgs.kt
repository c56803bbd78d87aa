/*
 * Converts the review screen's single argument, a JSON string stored under "params", between a
 * Bundle and a typed object. fromBundle throws IllegalArgumentException when the key is absent or
 * maps to null.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentMobBankReviewArgs(
  val params: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("params", this.params)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentMobBankReviewArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = FragmentMobBankReviewArgs::class.java.classLoader
      val __params : String?
      if (bundle.containsKey("params")) {
        __params = bundle.getString("params")
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return FragmentMobBankReviewArgs(__params)
    }
  }
}
