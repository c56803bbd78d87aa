/*
 * Describes navigation from the review screen to the result screen. The private constructor and
 * the private action class mean callers get a plain NavDirections only through the companion
 * factory. Its arguments carry status as an Int and three Strings.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.v5recharge.R

class FragmentBillPayReviewDirections private constructor() {
    private data class ActionFragmentBillPayReviewToFragmentResult(
        val status: Int,
        val message: String,
        val serviceType: String,
        val service: String
    ) : NavDirections {
        /**
         * The navigation graph resolves this action id to the result destination.
         */
        override fun getActionId(): Int = R.id.action_fragmentBillPayReview_to_fragmentResult

        override
        /**
         * The keys written here must match the names the result screen reads its arguments under.
         */
        fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("status", this.status)
            result.putString("message", this.message)
            result.putString("service_type", this.serviceType)
            result.putString("service", this.service)
            return result
        }
    }

    companion object {
        /**
         * Returning the NavDirections interface hides the private data class from callers.
         */
        fun actionFragmentBillPayReviewToFragmentResult(
            status: Int,
            message: String,
            serviceType: String,
            service: String
        ): NavDirections = ActionFragmentBillPayReviewToFragmentResult(status, message, serviceType,
                service)
    }
}
