/*
 * Builds the navigation action from the review screen to the result screen, carrying an int status
 * and three strings under fixed Bundle keys. The private constructor and private action class
 * leave the companion factory as the only way to create it.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.v5recharge.R

class FragmentRechargeReviewDirections private constructor() {
    private data class ActionFragmentRechargeReviewToFragmentResult(
        val status: Int,
        val message: String,
        val serviceType: String,
        val service: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_FragmentRechargeReview_to_fragmentResult

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("status", this.status)
            result.putString("message", this.message)
            // The property serviceType is written under the key "service_type", so the destination
            // must read that spelling.
            result.putString("service_type", this.serviceType)
            result.putString("service", this.service)
            return result
        }
    }

    companion object {
        fun actionFragmentRechargeReviewToFragmentResult(
            status: Int,
            message: String,
            serviceType: String,
            service: String
        ): NavDirections =
                ActionFragmentRechargeReviewToFragmentResult(status, message, serviceType, service)
    }
}
