/*
 * Builds the navigation action from the bank confirm screen to the result screen, carrying a
 * status code, a message, a service type and a service; FragmentBankReview calls the factory when
 * a successful payment review response arrives.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.v5recharge.R

class FragmentBankReviewDirections private constructor() {
  private data class ActionFragmentBankConfirmToFragmentResult(
    public val status: Int,
    public val message: String,
    public val serviceType: String,
    public val service: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentBankConfirm_to_fragmentResult

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("status", this.status)
        result.putString("message", this.message)
        // The property serviceType is stored under the snake_case key "service_type", so the
        // receiving side must read that key rather than "serviceType".
        result.putString("service_type", this.serviceType)
        result.putString("service", this.service)
        return result
    }
  }

  public companion object {
    public fun actionFragmentBankConfirmToFragmentResult(
      status: Int,
      message: String,
      serviceType: String,
      service: String,
    ): NavDirections = ActionFragmentBankConfirmToFragmentResult(status, message, serviceType,
        service)
  }
}
