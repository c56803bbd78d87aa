/*
 * Supplies the argument-free navigation action from the card preview screen to the dashboard, for
 * passing to a NavController.
 */
package com.android.v5recharge.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.v5recharge.R

class FragmentCardPreviewDirections private constructor() {
  companion object {
    fun actionFragmentCardPreviewToFragmentDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentCardPreview_to_fragmentDashboard)
  }
}
