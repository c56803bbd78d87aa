/*
 * Carries the one required service string for FragmentRechargeHistory and converts it to and from
 * a Bundle under the key "service".
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentRechargeHistoryArgs(
  val service: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("service", this.service)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentRechargeHistoryArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = FragmentRechargeHistoryArgs::class.java.classLoader
      val __service : String?
      if (bundle.containsKey("service")) {
        __service = bundle.getString("service")
        if (__service == null) {
          throw IllegalArgumentException("Argument \"service\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"service\" is missing and does not have an android:defaultValue")
      }
      return FragmentRechargeHistoryArgs(__service)
    }
  }
}
