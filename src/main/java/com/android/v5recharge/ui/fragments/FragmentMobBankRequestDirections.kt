/*
 * Builds the navigation step from the mobile-bank request screen to its review screen, carrying
 * one string argument; it can only be created through the companion factory because the
 * constructor is private.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.v5recharge.R

class FragmentMobBankRequestDirections private constructor() {
  private data class ActionFragmentMobBankRequestToFragmentMobBankReview(
    val params: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentMobBankRequest_to_fragmentMobBankReview

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key "params" has to match the one FragmentMobBankReviewArgs.fromBundle reads, or the
        // review screen throws when it opens.
        result.putString("params", this.params)
        return result
    }
  }

  companion object {
    fun actionFragmentMobBankRequestToFragmentMobBankReview(params: String): NavDirections =
        ActionFragmentMobBankRequestToFragmentMobBankReview(params)
  }
}
