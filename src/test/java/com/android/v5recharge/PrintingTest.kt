/*
 * Checks printing through Printooth, both from an invoice in the all-transactions history and from
 * PrintTestActivity. Without a paired printer, the print button starts ScanningActivity for a
 * result. scan() answers that request: cancelling leaves no printer and no output file, while
 * pairing makes Printooth report a paired printer. The next print then writes to
 * printooth-output.txt and shows a "Printing..." toast.
 */
package com.android.v5recharge

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.android.v5recharge.ui.fragments.FragmentCommonHistory
import com.mazenrashed.printooth.Printooth
import com.mazenrashed.printooth.ui.ScanningActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class PrintingTest : AppTest() {
    /**
     * A getter, so the file is resolved against the current app on each read.
     */
    private val out get() = File(app.cacheDir, "printooth-output.txt")

    /** Answers the scanner request [from] made: pairs through ScanningActivity when [pair], else cancels. */
    private fun scan(from: Activity, pair: Boolean) {
        // The next activity [from] started for a result; this fails when the print started none.
        val req = shadowOf(from).nextStartedActivityForResult
        assertEquals(ScanningActivity::class.java.name, req.intent.component!!.className)
        assertEquals(115, req.requestCode)
        // Only when pairing is ScanningActivity actually built with the request intent, before the
        // result is handed back to [from].
        if (pair) Robolectric.buildActivity(ScanningActivity::class.java, req.intent).setup()
        shadowOf(from).receiveResult(req.intent, if (pair) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    @Test
    fun invoicePrintsWithCompanyNameOncePaired() {
        val home = signIn()
        home.findViewById<View>(R.id.commonHistory).performClick()
        idleUntil { home.fragment() is FragmentCommonHistory }
        val list = home.fragment().requireView().findViewById<RecyclerView>(R.id.historyList)
        val print = {
            list.getChildAt(0).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.printBtn).performClick()
            settle()
        }
        idleUntil { list.childCount > 0 }
        print()
        scan(home, pair = false)
        // After a cancel, neither a paired printer nor an output file exists.
        assertFalse(Printooth.hasPairedPrinter() || out.exists())
        print()
        scan(home, pair = true)
        assertTrue(Printooth.hasPairedPrinter())
        print()
        val text = out.readText()
        // The printed text is passed as the failure message so a mismatch shows what was printed.
        assertTrue(text, text.contains("Demo Telecom") && text.contains("TX9000"))
        assertEquals("Printing...", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun testScreenPairsUnpairsAndPrintsSample() {
        val act = Robolectric.buildActivity(PrintTestActivity::class.java).setup().get()
        val pair = act.findViewById<Button>(R.id.pairUnPair)
        assertEquals("Pair with Printer", pair.text)
        act.findViewById<View>(R.id.printBtn).performClick()
        scan(act, pair = false)
        assertFalse(out.exists())
        pair.performClick()
        scan(act, pair = true)
        // Once paired, the button offers to unpair and names the printer.
        assertEquals("Unpair Stand-in printer", pair.text)
        act.findViewById<View>(R.id.printBtn).performClick()
        settle()
        assertTrue(out.readText().contains("alex.sample@mail.example"))
        assertEquals("Printing...", ShadowToast.getTextOfLatestToast())
        // Unpairing restores the first label and clears Printooth's pairing.
        pair.performClick()
        assertEquals("Pair with Printer", pair.text)
        assertFalse(Printooth.hasPairedPrinter())
    }
}
