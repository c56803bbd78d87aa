/*
 * Packs one String under the "params" key into a NavDirections so the card request screen can open
 * the card review screen, where FragmentCardReviewArgs reads the same key back.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.v5recharge.R

/**
 * A class to hold all the actions and pass parameters between fragments
 */
class FragmentCardRequestDirections private constructor() {
  private data class ActionFragmentCardRequestToFragmentCardReview(
    val params: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_FragmentCardRequest_to_FragmentCardReview

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("params", this.params)
      return result
    }
  }

  companion object {
    /**
     * The string is passed through unchanged, and the action id is fixed, so each call targets the
     * same destination.
     */
    fun actionFragmentCardRequestToFragmentCardReview(params: String): NavDirections =
        ActionFragmentCardRequestToFragmentCardReview(params)
  }
}
