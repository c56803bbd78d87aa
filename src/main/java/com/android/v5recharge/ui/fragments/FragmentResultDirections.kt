/*
 * Builds the NavDirections used to leave the result screen. The class cannot be instantiated, so
 * callers use the companion factories. Each factory returns either a private data class holding
 * one string argument or an ActionOnlyNavDirections that carries only an action id.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.v5recharge.R

class FragmentResultDirections private constructor() {
  private data class ActionFragmentResultToFragmentMobBankHistory(
    val serviceId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentResult_to_fragmentMobBankHistory

    /**
     * The mobile-bank history target receives its value under the key "serviceId", while the
     * recharge history target uses "service".
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("serviceId", this.serviceId)
        return result
    }
  }

  private data class ActionFragmentResultToFragmentRechargeHistory(
    val service: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentResult_to_FragmentRechargeHistory

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("service", this.service)
        return result
    }
  }

  companion object {
    /**
     * The factory returns the NavDirections interface, which keeps the data classes private. Since
     * they are data classes, two directions with the same argument value compare equal.
     */
    public fun actionFragmentResultToFragmentMobBankHistory(serviceId: String): NavDirections =
        ActionFragmentResultToFragmentMobBankHistory(serviceId)

    public fun actionFragmentResultToFragmentDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentResult_to_fragmentDashboard)

    public fun actionFragmentResultToFragmentBillPayHistories(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentResult_to_fragmentBillPayHistories)

    public fun actionFragmentResultToFragmentRechargeHistory(service: String): NavDirections =
        ActionFragmentResultToFragmentRechargeHistory(service)

    public fun actionFragmentResultToFragmentBankHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentResult_to_fragmentBankHistory)
  }
}
