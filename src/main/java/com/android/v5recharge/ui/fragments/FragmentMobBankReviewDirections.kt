/*
 * Describes the move from the review screen to the result screen. It packs status, message,
 * service type and service into the arguments Bundle for that action, and it is built only through
 * the companion factory.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.v5recharge.R

class FragmentMobBankReviewDirections private constructor() {
  private data class ActionFragmentMobBankReviewToFragmentResult(
    val status: Int,
    val message: String,
    val serviceType: String,
    val service: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentMobBankReview_to_fragmentResult

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("status", this.status)
        result.putString("message", this.message)
        // The serviceType property is stored under the snake-case key "service_type", so the
        // receiving screen must read it by that name.
        result.putString("service_type", this.serviceType)
        result.putString("service", this.service)
        return result
    }
  }

  companion object {
    fun actionFragmentMobBankReviewToFragmentResult(
      status: Int,
      message: String,
      serviceType: String,
      service: String
    ): NavDirections = ActionFragmentMobBankReviewToFragmentResult(
        status, message, serviceType, service)
  }
}
