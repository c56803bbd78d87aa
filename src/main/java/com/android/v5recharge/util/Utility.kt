/*
 * Gathers stateless helpers shared by screens: device identity from the secure Android id and
 * build fields, a network check, error and success messages as snackbars or Toasty toasts, a
 * padded line for printed invoices, and a NavController lookup guarded by the fragment's state.
 */
package com.android.v5recharge.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import es.dmoral.toasty.Toasty

object Utility {

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Joins manufacturer and model with one space; the result is never null despite the nullable
     * type.
     */
    fun getDeviceName(): String? = Build.MANUFACTURER + " " + Build.MODEL

    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no network, and the safe call turns that into
        // false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun showErrorMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setBackgroundTint(Color.parseColor("#D32F2F")).show()
    }

    fun showSuccessMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setBackgroundTint(Color.parseColor("#388E3C")).show()
    }

    fun showErrorToast(context: Context, message: String) {
        Toasty.error(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showSuccessToast(context: Context, message: String) {
        Toasty.success(context, message, Toast.LENGTH_SHORT).show()
    }

    // One invoice print line: the label padded to a column, then the value.
    fun strFormat(label: String, value: String?): String = "${label.padEnd(10)}: ${value ?: ""}\n"

    // Null unless the fragment is added and is its NavHost's current destination.
    fun Fragment.findNavControllerSafely(): NavController? =
        if (isAdded && parentFragmentManager.primaryNavigationFragment == this) findNavController() else null

    /**
     * JvmName keeps this function's JVM name apart from the extension above, since both compile to
     * a method taking one Fragment and would otherwise clash.
     */
    @JvmName("findNavControllerOf")
    fun findNavControllerSafely(fragment: Fragment): NavController? = fragment.findNavControllerSafely()
}
