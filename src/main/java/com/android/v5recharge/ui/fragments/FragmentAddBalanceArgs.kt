/*
 * Carries the two reseller strings a navigation destination needs, packing them into a Bundle
 * under fixed keys and reading them back with checks. toBundle and fromBundle use the same two
 * keys, and fromBundle throws IllegalArgumentException when either key is absent or holds null, so
 * a Bundle made by toBundle always converts back to equal arguments.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentAddBalanceArgs(
    val resellerId:String,
    val resellerUser:String
):NavArgs
{
    fun toBundle():Bundle
    {
        return Bundle().apply{
            putString("reseller_id",resellerId)
            putString("reseller_user",resellerUser)
        }
    }

    companion object{
        @JvmStatic
        fun fromBundle(bundle:Bundle): FragmentAddBalanceArgs {
            bundle.setClassLoader(FragmentAddBalanceArgs::class.java.classLoader)
            if(!bundle.containsKey("reseller_id"))
            {
                throw IllegalArgumentException("Required argument \"reseller_id\" is missing and does not have an android:defaultValue")
            }
            // The containsKey check runs first so that a missing key and a key present with a null
            // value give different error messages.
            val resellerId=bundle.getString("reseller_id")
            if(resellerId==null){
                throw IllegalArgumentException("Argument \"reseller_id\" is marked as non-null but was passed a null value.")
            }

            if(!bundle.containsKey("reseller_user"))
            {
                throw IllegalArgumentException("Required argument \"reseller_user\" is missing and does not have an android:defaultValue")
            }
            val resellerUser=bundle.getString("reseller_user")
            if(resellerUser==null)
            {
                throw IllegalArgumentException("Argument \"reseller_user\" is marked as non-null but was passed a null value.")
            }

            return FragmentAddBalanceArgs(resellerId,resellerUser)
        }
    }

}
