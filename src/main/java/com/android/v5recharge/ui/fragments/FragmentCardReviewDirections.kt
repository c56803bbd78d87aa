/*
 * Wraps the review reply's JSON string under "params" as the NavDirections that takes the review
 * screen to the card preview screen.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.v5recharge.R

/**
 * A class to hold all the actions and pass parameters between fragments
 */
class FragmentCardReviewDirections private constructor() {
  private data class ActionFragmentCardReviewToFragmentCardPreview(
    val params: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_FragmentCardReview_to_FragmentCardPreview

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This key must match the one the preview screen's arguments read, or the reply will not
      // reach that screen.
      result.putString("params", this.params)
      return result
    }
  }

  companion object {
    fun actionFragmentCardReviewToFragmentCardPreview(params: String): NavDirections =
        ActionFragmentCardReviewToFragmentCardPreview(params)
  }
}
