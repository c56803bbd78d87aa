/*
 * Carries the four navigation arguments the result screen needs and converts them to and from a
 * Bundle. toBundle writes status, message, service_type and service under fixed keys, and
 * fromBundle reads the same keys back, so the two must stay in step. Note that serviceType is
 * stored under "service_type". fromBundle applies no defaults: a missing key or a null string
 * throws IllegalArgumentException instead of producing an object.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentResultArgs(
        val status: Int,
        val message: String,
        val serviceType: String, // bank, mbank, flexi or billpay
        val service: String // selected service
    ) : NavArgs {

        /**
         * Builds a fresh Bundle on each call; its keys must match the ones fromBundle checks.
         */
        fun toBundle(): Bundle {
                val result = Bundle()
                result.putInt("status", this.status)
                result.putString("message", this.message)
                result.putString("service_type", this.serviceType)
                result.putString("service", this.service)
                return result
        }

        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): FragmentResultArgs {
                        // The class loader is set before any read, so classes found while the
                        // bundle unparcels resolve through this class's loader.
                        bundle.classLoader = FragmentResultArgs::class.java.classLoader
                        val __status : Int
                        // containsKey is checked first because getInt returns 0 for a missing key.
                        // Without the check, a missing status would read as a failure status
                        // instead of raising an error.
                        if (bundle.containsKey("status")) {
                                __status = bundle.getInt("status")
                        } else {
                                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
                        }
                        val __message : String?
                        if (bundle.containsKey("message")) {
                                __message = bundle.getString("message")
                                // A key that is present but holds null also fails; for example, a
                                // bundle with status 1 and message null throws here even though
                                // the "message" key exists.
                                if (__message == null) {
                                        throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
                        }
                        val __serviceType : String?
                        if (bundle.containsKey("service_type")) {
                                __serviceType = bundle.getString("service_type")
                                if (__serviceType == null) {
                                        throw IllegalArgumentException("Argument \"service_type\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"service_type\" is missing and does not have an android:defaultValue")
                        }
                        val __service : String?
                        if (bundle.containsKey("service")) {
                                __service = bundle.getString("service")
                                if (__service == null) {
                                        throw IllegalArgumentException("Argument \"service\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"service\" is missing and does not have an android:defaultValue")
                        }
                        // This line is reached only after all four checks pass. For example,
                        // status 1, message "Done", service_type "bank" and service "x" yield
                        // FragmentResultArgs(1, "Done", "bank", "x").
                        return FragmentResultArgs(__status, __message, __serviceType, __service)
                }
        }
}
