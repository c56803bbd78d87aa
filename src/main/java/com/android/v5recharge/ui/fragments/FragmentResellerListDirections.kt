/*
 * Builds the navigation directions that lead out of the reseller list: three actions carry
 * arguments and one goes to the dashboard with none. Each private data class pairs an action id
 * from R with a Bundle filled under fixed keys, so the receiving destinations must read the same
 * key names. Because the outer constructor is private, the companion functions are the only way to
 * obtain these directions. As data classes, two directions built with equal arguments compare
 * equal.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.v5recharge.R

class FragmentResellerListDirections private constructor() {
  private data class ActionFragmentResellerListToFragmentAddBalance(
    val resellerId: String,
    val resellerUser: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentResellerList_to_fragmentAddBalance

    override fun getArguments(): Bundle {
      // A new Bundle is built on every call, so changing the returned one does not affect the
      // directions object.
      val result = Bundle()
      result.putString("reseller_id", this.resellerId)
      // AddBalance receives the username under "reseller_user".
      result.putString("reseller_user", this.resellerUser)
      return result
    }
  }

  private data class ActionFragmentResellerListToFragmentPassPin(
    val resellerId: String,
    val resellerUsername: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentResellerList_to_fragmentPassPin

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("reseller_id", this.resellerId)
      // PassPin uses "reseller_username" instead of "reseller_user", so the two destinations do
      // not share that key.
      result.putString("reseller_username", this.resellerUsername)
      return result
    }
  }

  private data class ActionFragmentResellerListToFragmentDeviceList(
    val id: String,
    val username: String,
    val isOwn: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentResellerList_to_fragmentDeviceList

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Here the keys are the unprefixed "id" and "username", plus a boolean "isOwn".
      result.putString("id", this.id)
      result.putString("username", this.username)
      result.putBoolean("isOwn", this.isOwn)
      return result
    }
  }

  companion object {
    /**
     * With no arguments, ActionOnlyNavDirections carries only the action id and an empty Bundle.
     */
    fun actionFragmentResellerListToFragmentDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentResellerList_to_fragmentDashboard)

    fun actionFragmentResellerListToFragmentAddBalance(resellerId: String, resellerUser: String):
        NavDirections = ActionFragmentResellerListToFragmentAddBalance(resellerId, resellerUser)

    fun actionFragmentResellerListToFragmentPassPin(resellerId: String, resellerUsername: String):
        NavDirections = ActionFragmentResellerListToFragmentPassPin(resellerId, resellerUsername)

    fun actionFragmentResellerListToFragmentDeviceList(
      id: String,
      username: String,
      isOwn: Boolean
    ): NavDirections = ActionFragmentResellerListToFragmentDeviceList(id, username, isOwn)
  }
}
