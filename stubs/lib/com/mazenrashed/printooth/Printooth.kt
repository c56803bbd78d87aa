// Stand-in for Printooth (com.github.mazenrashed:Printooth): the paired Bluetooth printer, kept in SharedPreferences.
package com.mazenrashed.printooth

import android.app.ActivityThread
import android.content.Context
import com.mazenrashed.printooth.utilities.Printing

object Printooth {
    class PairedPrinter(val name: String, val address: String)

    private val printing = Printing()

    /**
     * Takes the context from ActivityThread, so unlike Printooth, no Printooth.init(context) call
     * is needed first.
     */
    internal fun app(): Context = ActivityThread.currentApplication()

    private fun prefs() = app().getSharedPreferences("printooth", Context.MODE_PRIVATE)

    fun hasPairedPrinter() = prefs().contains("address")

    fun getPairedPrinter(): PairedPrinter? =
        prefs().getString("address", null)?.let { PairedPrinter(prefs().getString("name", "")!!, it) }

    internal fun setPrinter(name: String, address: String) = prefs().edit().putString("name", name).putString("address", address).apply()

    fun removeCurrentPrinter() = prefs().edit().clear().apply()

    fun printer() = printing
}
