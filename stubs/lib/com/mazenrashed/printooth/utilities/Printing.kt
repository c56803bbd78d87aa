// Stand-in for Printooth: "prints" to the file named by system property printooth.output, else cacheDir/printooth-output.txt.
package com.mazenrashed.printooth.utilities

import android.os.Handler
import android.os.Looper
import com.mazenrashed.printooth.Printooth
import com.mazenrashed.printooth.data.printable.Printable
import java.io.File
import java.io.IOException

class Printing {
    private var callback: PrintingCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setPrintingCallback(callback: PrintingCallback) {
        this.callback = callback
    }

    fun print(printables: ArrayList<Printable>) {
        val printer = Printooth.getPairedPrinter()
        if (printer == null) {
            report { connectionFailed("No paired printer") }
            return
        }
        report { connectingWithPrinter() }
        try {
            val out = System.getProperty("printooth.output")?.let { File(it) } ?: File(Printooth.app().cacheDir, "printooth-output.txt")
            // The rendered text is appended to a plain file on the calling thread, where Printooth
            // sends it to the paired Bluetooth printer.
            out.appendText(printables.joinToString("") { it.render() })
            report { printingOrderSentSuccessfully() }
        } catch (e: IOException) {
            report { onError(e.message ?: "Printing failed") }
        }
    }

    private fun report(event: PrintingCallback.() -> Unit) {
        mainHandler.post { callback?.event() }
    }
}
