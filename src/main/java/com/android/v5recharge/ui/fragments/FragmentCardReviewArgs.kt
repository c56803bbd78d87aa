/*
 * Holds the review screen's one required String argument and moves it to and from a Bundle under
 * the "params" key, the key the request screen's directions write.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentCardReviewArgs(
  val params: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("params", this.params)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentCardReviewArgs {
      bundle.classLoader = FragmentCardReviewArgs::class.java.classLoader
      val __params : String?
      if (bundle.containsKey("params")) {
        __params = bundle.getString("params")
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return FragmentCardReviewArgs(__params)
    }
  }
}
