// Stand-in for Printooth: the print status callbacks.
package com.mazenrashed.printooth.utilities

interface PrintingCallback {
    fun connectingWithPrinter()
    fun connectionFailed(error: String)
    fun onError(error: String)
    fun onMessage(message: String)
    fun printingOrderSentSuccessfully()
}
