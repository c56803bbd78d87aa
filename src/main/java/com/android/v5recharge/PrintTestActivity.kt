/*
 * Pairs a printer through Printooth and prints a fixed text receipt on it. Each tap checks
 * Printooth's paired state again. Without a printer, either button opens the library's
 * ScanningActivity for a result. With one, the print button builds and sends the receipt and the
 * other button removes the pairing. onActivityResult registers this activity as the printing
 * callback after a successful scan and refreshes the pair button label, and the callback overrides
 * report connection and printing progress as toasts.
 */
package com.android.v5recharge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.android.v5recharge.util.Utility
import com.mazenrashed.printooth.Printooth
import com.mazenrashed.printooth.data.printable.Printable
import com.mazenrashed.printooth.data.printable.TextPrintable
import com.mazenrashed.printooth.data.printer.DefaultPrinter
import com.mazenrashed.printooth.ui.ScanningActivity
import com.mazenrashed.printooth.utilities.PrintingCallback

class PrintTestActivity : AppCompatActivity(), PrintingCallback {

    lateinit var printBtn: Button
    lateinit var pairUnpair: Button


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_test)

        printBtn = findViewById(R.id.printBtn)
        pairUnpair = findViewById(R.id.pairUnPair)
        if (!Printooth.hasPairedPrinter()) {
            pairUnpair.text = "Pair with Printer"
        } else {
            pairUnpair.text = "Unpair ${Printooth.getPairedPrinter()?.name}"
        }


        // Without a pairing this button only opens scanning. onActivityResult does not print, so
        // the user must tap again once paired.
        printBtn.setOnClickListener {
            if (!Printooth.hasPairedPrinter()) {
                startActivityForResult(Intent(this, ScanningActivity::class.java), 115)
            } else {
                printInvoice()
            }
        }

        pairUnpair.setOnClickListener {
            if (Printooth.hasPairedPrinter()) {
                Printooth.removeCurrentPrinter()
                changePairAndUnpair()
            }
            else {
                startActivityForResult(Intent(this, ScanningActivity::class.java), 115)
                changePairAndUnpair()
            }
        }




        // Routes Printooth events to the PrintingCallback overrides below, which turn them into
        // toasts.
        Printooth.printer().setPrintingCallback(this)

    }

    private fun printInvoice() {

        Log.d("PrintTestActivity", "printInvoice: processing")

        val printables = ArrayList<Printable>()



        // Each row left-aligns the label in 10 characters, right-aligns the colon in 5 and
        // right-aligns the value in at least 10. "Phone" becomes "Phone" plus five spaces, a
        // space, four spaces and ":", a space, then the value. Values longer than 10 get no
        // padding and are not cut.
        var s = StringBuilder()

        s.append(String.format("%-10s %5s %10s\n", "Name", ":", "Alex Sample"))
        s.append(String.format("%-10s %5s %10s\n", "Email", ":", "alex.sample@mail.example"))
        s.append(String.format("%-10s %5s %10s\n", "Phone", ":", "+10000000000"))
        s.append(String.format("%-10s %5s %10s\n", "Github", ":", "github.com/sample-user"))

        s.append("----------------\n")
        s.append("Thank you :P ")


        val textBuild = TextPrintable.Builder()
        textBuild.setText(s.toString())
        textBuild.setFontSize(DefaultPrinter.FONT_SIZE_NORMAL)
        textBuild.setEmphasizedMode(DefaultPrinter.EMPHASIZED_MODE_NORMAL)
        // Selects the PC1252 code page for the text.
        textBuild.setCharacterCode(DefaultPrinter.CHARCODE_PC1252)
        textBuild.setNewLinesAfter(1)

        printables.add(textBuild.build())


        // print the items in the printable list on the paired printer
        Printooth.printer().print(printables)

    }


    /**
     * Reads Printooth's state on every call, so the label follows an unpair or a finished scan.
     */
    private fun changePairAndUnpair() {
        if (Printooth.hasPairedPrinter()) pairUnpair.text =
            "Unpair ${Printooth.getPairedPrinter()?.name}"
        else pairUnpair.text = "Pair with Printer"
    }


    // <-------------------------Printooth Callback--------------------------->
    override fun connectingWithPrinter() {
        Utility.showSuccessToast(this, "Connecting Printer...")
    }

    override fun connectionFailed(error: String) {
        Utility.showErrorToast(this, "Failed to connect printer ! Please try again")
    }

    override fun onError(error: String) {
        Utility.showErrorToast(this, "Error ! $error")
    }

    override fun onMessage(message: String) {
        Utility.showSuccessToast(this, message)
    }

    override fun printingOrderSentSuccessfully() {
        Utility.showSuccessToast(this, "Printing...")
    }


    /**
     * 115 must match the request code of both startActivityForResult calls. The label is refreshed
     * whatever the result, so a cancelled scan still shows the current state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 115) {
            initPrinting()
        }
        changePairAndUnpair()
    }


    private fun initPrinting() {
        Printooth.printer().setPrintingCallback(this)
    }


}
