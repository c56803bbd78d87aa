/*
 * Builds the navigation action from the bank request screen to the bank confirm screen, packing
 * one string under the "params" key, which is the key FragmentBankReviewArgs reads back.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.v5recharge.R

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * factory.
 */
class FragmentBankRequestDirections private constructor() {
  private data class ActionFragmentBankToFragmentBankConfirm(
    public val params: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentBank_to_fragmentBankConfirm

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        return result
    }
  }

  public companion object {
    public fun actionFragmentBankToFragmentBankConfirm(params: String): NavDirections =
        ActionFragmentBankToFragmentBankConfirm(params)
  }
}
