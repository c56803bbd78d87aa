/*
 * Builds navigation requests for each action that leaves the dashboard screen. Callers use only
 * the companion's factory functions, which return NavDirections, an action id plus an argument
 * Bundle that a NavController can navigate with. Actions that take values return a private data
 * class: it keeps those values as fields and writes them into a fresh Bundle under fixed string
 * keys each time getArguments is called. Actions that take no values return
 * ActionOnlyNavDirections, which carries just the action id. No state is shared, so the factories
 * may be called in any order and any number of times.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.v5recharge.R

/**
 * The private constructor blocks instances, so the companion functions are the only way in.
 */
class FragmentDashboardDirections private constructor() {
  /**
   * As a data class, two instances with the same serviceId are equal and hash alike, so equal
   * requests compare equal.
   */
  private data class ActionFragmentDashboardToFragmentMobBankHistory(
    public val serviceId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_fragmentMobBankHistory

    /**
     * A new Bundle is built on every call, so changes a caller makes to one result never reach
     * later calls. The key string is what the receiving side must use to read the value back.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("serviceId", this.serviceId)
        return result
    }
  }

  /**
   * Holds a single params string, stored under the key "params"; the request, package, card and
   * mobile-bank actions below use that same key.
   */
  private data class ActionFragmentDashboardToFragmentBank(
    public val params: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_fragmentBank

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        return result
    }
  }

  private data class ActionFragmentDashboardToFragmentBillPayRequest(
    public val params: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_fragmentBillPayRequest

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        return result
    }
  }

  /**
   * The action id is written with mixed case exactly as the resource name has it; renaming either
   * side alone breaks the reference.
   */
  private data class ActionFragmentDashboardToFragmentRechargeRequest(
    public val params: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_FragmentRechargeRequest

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        return result
    }
  }

  /**
   * This action stores its value under "service", while the mobile-bank and card history actions
   * use "serviceId". A receiver that reads the wrong key gets nothing back.
   */
  private data class ActionFragmentDashboardToFragmentRechargeHistory(
    public val service: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_FragmentRechargeHistory

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("service", this.service)
        return result
    }
  }

  private data class ActionFragmentDashboardToFragmentPackage(
    public val params: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_fragmentPackage

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        return result
    }
  }

  private data class ActionFragmentDashboardToFragmentCardRequest(
    public val params: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_FragmentCardRequest

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        return result
    }
  }

  private data class ActionFragmentDashboardToFragmentCardHistory(
    public val serviceId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_FragmentCardHistory

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("serviceId", this.serviceId)
        return result
    }
  }

  private data class ActionFragmentDashboardToFragmentMobBankRequest(
    public val params: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_fragmentMobBankRequest

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("params", this.params)
        return result
    }
  }

  /**
   * The query string is passed through as given, with no checks or encoding.
   */
  private data class ActionFragmentDashboardToFragmentCommonHistory(
    public val query: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_fragmentCommonHistory

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        return result
    }
  }

  /**
   * Carries two strings and one flag. For example, type "x", isTransfer true and level "y" give a
   * Bundle with three entries: "type"="x", "isTransfer"=true and "level"="y".
   */
  private data class ActionFragmentDashboardToFragmentTransactionHistory(
    public val type: String,
    public val isTransfer: Boolean,
    public val level: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_fragmentTransactionHistory

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        // putBoolean keeps the flag as a real boolean, so the receiver must read it as a boolean,
        // not as a string.
        result.putBoolean("isTransfer", this.isTransfer)
        result.putString("level", this.level)
        return result
    }
  }

  /**
   * Carries an id, a username and an isOwn flag, in that constructor order, which the factory
   * below must match.
   */
  private data class ActionFragmentDashboardToFragmentDeviceList(
    public val id: String,
    public val username: String,
    public val isOwn: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragmentDashboard_to_fragmentDeviceList

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("username", this.username)
        result.putBoolean("isOwn", this.isOwn)
        return result
    }
  }

  /**
   * Each factory's return type is NavDirections, so callers never see the private classes.
   */
  public companion object {
    public fun actionFragmentDashboardToFragmentMobBankHistory(serviceId: String): NavDirections =
        ActionFragmentDashboardToFragmentMobBankHistory(serviceId)

    public fun actionFragmentDashboardToFragmentBank(params: String): NavDirections =
        ActionFragmentDashboardToFragmentBank(params)

    /**
     * With no values to pass, only the action id goes into ActionOnlyNavDirections, and its
     * arguments Bundle is empty.
     */
    public fun actionFragmentDashboardToFragmentBankHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentDashboard_to_fragmentBankHistory)

    public fun actionFragmentDashboardToFragmentBillPayRequest(params: String): NavDirections =
        ActionFragmentDashboardToFragmentBillPayRequest(params)

    public fun actionFragmentDashboardToFragmentBillPayHistories(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentDashboard_to_fragmentBillPayHistories)

    public fun actionFragmentDashboardToFragmentRechargeRequest(params: String): NavDirections =
        ActionFragmentDashboardToFragmentRechargeRequest(params)

    /**
     * The parameter is named service to match the key that
     * ActionFragmentDashboardToFragmentRechargeHistory writes.
     */
    public fun actionFragmentDashboardToFragmentRechargeHistory(service: String): NavDirections =
        ActionFragmentDashboardToFragmentRechargeHistory(service)

    public fun actionFragmentDashboardToFragmentPackage(params: String): NavDirections =
        ActionFragmentDashboardToFragmentPackage(params)

    public fun actionFragmentDashboardToFragmentCardRequest(params: String): NavDirections =
        ActionFragmentDashboardToFragmentCardRequest(params)

    public fun actionFragmentDashboardToFragmentCardHistory(serviceId: String): NavDirections =
        ActionFragmentDashboardToFragmentCardHistory(serviceId)

    public fun actionFragmentDashboardToFragmentMobBankRequest(params: String): NavDirections =
        ActionFragmentDashboardToFragmentMobBankRequest(params)

    public fun actionFragmentDashboardToFragmentCommonHistory(query: String): NavDirections =
        ActionFragmentDashboardToFragmentCommonHistory(query)

    public fun actionFragmentDashboardToFragmentProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentDashboard_to_fragmentProfile)

    public fun actionFragmentDashboardToFragmentMyRate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentDashboard_to_fragmentMyRate)

    public fun actionFragmentDashboardToFragmentResellerList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentDashboard_to_fragmentResellerList)

    /**
     * The arguments are passed in the same order as the constructor's, so swapping the two strings
     * at a call site compiles but sends type as level.
     */
    public fun actionFragmentDashboardToFragmentTransactionHistory(
      type: String,
      isTransfer: Boolean,
      level: String
    ): NavDirections = ActionFragmentDashboardToFragmentTransactionHistory(type, isTransfer, level)

    /**
     * Both id and username are Strings, so the compiler cannot catch them being swapped at a call
     * site. Keep the argument order aligned with ActionFragmentDashboardToFragmentDeviceList.
     */
    public fun actionFragmentDashboardToFragmentDeviceList(
      id: String,
      username: String,
      isOwn: Boolean
    ): NavDirections = ActionFragmentDashboardToFragmentDeviceList(id, username, isOwn)
  }
}
