/*
 * Builds the navigation action from the package screen to the recharge review screen. The private
 * constructor leaves the companion factory as the only entry point, and the returned NavDirections
 * pairs the action id with an "attributes" bundle.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.v5recharge.R

class FragmentPackageDirections private constructor() {
  private data class ActionFragmentPackageToFragmentRechargeReview(
    val attributes: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentPackage_to_FragmentRechargeReview

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The receiving destination has to read the key "attributes", since that is the only
      // argument put here.
      result.putString("attributes", this.attributes)
      return result
    }
  }

  companion object {
    fun actionFragmentPackageToFragmentRechargeReview(attributes: String): NavDirections =
        ActionFragmentPackageToFragmentRechargeReview(attributes)
  }
}
