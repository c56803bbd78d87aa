/*
 * Tests the Flexiload recharge: the request screen picks the operator from the number's prefix and
 * goes through review and PIN to a result, with local checks and server refusals on the way. The
 * history lists, searches and prints invoices, and the package screen filters by type and operator
 * before buying through the same review. Helpers act on views found from the activity. click()
 * settles longer than type(), and shown() collects the window's texts, with the latest message
 * expected last. Tests change BackendServer.db (a package's amount) to reach the case of a package
 * sent without an amount.
 */
package com.android.v5recharge

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.android.v5recharge.data.models.recharge.Operator
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.fragments.FragmentDashboard
import com.faysal.smsautomation.database.History
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Flexi recharge, its history and packages. */
class RechargeTest : AppTest() {
    /** Taps the Flexiload service on the dashboard and [button] in the dialog it opens. */
    private fun ActivityHome.openFlexi(button: Int) {
        val grid = findViewById<RecyclerView>(R.id.itemListView)
        // The tile is found by its title rather than its position, and stays null until the grid
        // has laid it out.
        val tile = { (0 until grid.childCount).map { grid.getChildAt(it) }.find { it.findViewById<TextView>(R.id.item_title).text == "Flexiload" } }
        idleUntil { tile() != null }
        tile()!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        settle()
    }

    /**
     * Settles for 1000 after every click, longer than the default settle used by type().
     */
    private fun ActivityHome.click(id: Int) = findViewById<View>(id).performClick().also { settle(1000) }
    private fun ActivityHome.type(id: Int, text: String) = edit(id).setText(text).also { settle() }
    private fun ActivityHome.shown() = texts(window.decorView)
    /**
     * The adapter of an activity-level list; !! fails the test if none is set.
     */
    private fun ActivityHome.list(id: Int) = findViewById<RecyclerView>(id).adapter!!

    @Test
    fun rechargePicksOperatorByPrefixGoesThroughReviewAndOffersTheNumberAgain() {
        val home = signIn()
        home.openFlexi(R.id.sendBtn)
        // The operator spinner is ready once it holds four entries.
        idleUntil { home.findViewById<Spinner>(R.id.spinnerOperator).count == 4 }
        // The 017 prefix alone selects "Alpha Mobile" in the spinner.
        home.type(R.id.etNumber, "01712345678")
        assertEquals("Alpha Mobile", (home.findViewById<Spinner>(R.id.spinnerOperator).selectedItem as Operator).name)
        home.findViewById<Spinner>(R.id.spinnerType).setSelection(1)
        home.type(R.id.et_amount, "50")
        home.click(R.id.sendBtn)
        // The review splits the 50 amount into 49.00 and a 1.00 charge.
        assertTrue(home.shown().containsAll(listOf("01712345678", "Alpha Mobile", "Postpaid", "49.00", "1.00")))
        home.type(R.id.et_pin, "1234")
        home.click(R.id.confirmBtn)
        assertTrue(home.shown().contains("Success !"))
        home.click(R.id.btnDashboard)
        assertTrue(home.fragment() is FragmentDashboard)
        home.openFlexi(R.id.sendBtn)
        idleUntil { home.findViewById<Spinner>(R.id.spinnerOperator).count == 4 }
        val number = home.findViewById<AutoCompleteTextView>(R.id.etNumber)
        // first() fails the test if the used number is not offered.
        val offered = (0 until number.adapter.count).first { (number.adapter.getItem(it) as History).phone_number == "01712345678" }
        number.adapter.getView(offered, null, FrameLayout(home)).performClick()
        settle()
        assertEquals("01712345678", number.text.toString())
        assertEquals("Alpha Mobile", (home.findViewById<Spinner>(R.id.spinnerOperator).selectedItem as Operator).name)
    }

    @Test
    fun rechargeChecksFieldsAndShowsServerRefusals() {
        val home = signIn()
        home.openFlexi(R.id.sendBtn)
        idleUntil { home.findViewById<Spinner>(R.id.spinnerOperator).count == 4 }
        // Each row sets one field and leaves the others as typed before, so the order matters. For
        // example, the fourth row gives a valid number with the amount still empty, so the amount
        // message follows.
        for ((field, text, message) in listOf(
            Triple(R.id.etNumber, "", "Required field is empty"),
            Triple(R.id.etNumber, "01512345678", "Select an operator !"),
            Triple(R.id.etNumber, "0171", "Number should be more then 11 digit !"),
            Triple(R.id.etNumber, "01712345678", "Please enter a valid amount"),
            Triple(R.id.et_amount, "5", "Minimum amount must be more than 10 "),
            Triple(R.id.et_amount, "5000", "Maximum amount must be less than 1000 "),
        )) {
            home.type(field, text)
            home.click(R.id.sendBtn)
            assertEquals(message, home.shown().last())
        }
        home.type(R.id.et_amount, "50")
        // "019" selects Beta Tel. "015" matches no operator, so Beta Tel stays selected and the
        // server refuses the number for that operator.
        home.type(R.id.etNumber, "01912345678")
        home.type(R.id.etNumber, "01512345678")
        home.click(R.id.sendBtn)
        assertEquals("01512345678 is not on Beta Tel", home.shown().last())
        home.type(R.id.etNumber, "01712345678")
        home.click(R.id.sendBtn)
        home.click(R.id.confirmBtn)
        // A confirm with an empty PIN is refused before any PIN is checked.
        assertEquals("Please enter pin to confirm transaction !", home.shown().last())
        home.type(R.id.et_pin, "9999")
        home.click(R.id.confirmBtn)
        assertEquals("Wrong PIN", home.shown().last())
    }

    @Test
    fun rechargeHistoryListsSearchesAndPrintsTheInvoice() {
        val home = signIn()
        home.openFlexi(R.id.historyBtn)
        idleUntil { home.list(R.id.historyList).itemCount == 1 }
        home.findViewById<RecyclerView>(R.id.historyList).getChildAt(0).performClick()
        settle()
        val invoice = ShadowDialog.getLatestDialog()
        assertTrue(texts(invoice.window!!.decorView).containsAll(listOf("01722222222", "Alpha Mobile", "TX900002")))
        // A stored printer address lets the print go straight to the output file.
        app.getSharedPreferences("printooth", 0).edit().putString("address", "00:11:22:33:44:55").apply()
        invoice.findViewById<View>(R.id.printBtn).performClick()
        settle()
        val printed = File(app.cacheDir, "printooth-output.txt").readText()
        // Labels are padded to one width, hence the spaces before each colon.
        assertTrue(printed, printed.contains("Number    : 01722222222") && printed.contains("Trans Id  : TX900002"))
        home.type(R.id.et_query, "0199")
        idleUntil { home.list(R.id.historyList).itemCount == 0 }
        home.click(R.id.refreshBtn)
        idleUntil { home.list(R.id.historyList).itemCount == 1 }
        home.searchThenLeave()
    }

    @Test
    fun packagesFilterByTypeAndOperatorAndBuyThroughTheReview() {
        val home = signIn()
        // Removes the first package's amount, for the unsent-package check below.
        BackendServer.db.getAsJsonArray("packages")[0].asJsonObject.remove("amount")
        home.openFlexi(R.id.packageBtn)
        idleUntil { home.list(R.id.operatorListView).itemCount == 3 && home.list(R.id.packageListView).itemCount == 4 }
        // The Data filter leaves two of the four packages.
        home.click(R.id.btnData)
        assertEquals(2, home.list(R.id.packageListView).itemCount)
        // a package the server sends without an amount is not sent
        home.findViewById<RecyclerView>(R.id.packageListView).getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().run {
            findViewById<TextView>(R.id.etNumber).text = "01912345678"
            findViewById<View>(R.id.sendBtn).performClick()
            // The popup is still showing because the package without an amount was not sent.
            assertTrue(isShowing)
            dismiss()
        }
        // Picking the second operator while the Data filter is on leaves no packages; the SMS
        // filter then shows one.
        home.findViewById<RecyclerView>(R.id.operatorListView).getChildAt(1).performClick()
        settle(1000)
        assertEquals(0, home.list(R.id.packageListView).itemCount)
        home.click(R.id.btnSMS)
        assertEquals(1, home.list(R.id.packageListView).itemCount)
        home.findViewById<RecyclerView>(R.id.packageListView).getChildAt(0).performClick()
        val popup = ShadowDialog.getLatestDialog()
        val number = popup.findViewById<TextView>(R.id.etNumber)
        for ((text, error) in listOf("" to "Required Field is empty", "0191234567" to "Number should be 11 digit !")) {
            number.text = text
            popup.findViewById<View>(R.id.sendBtn).performClick()
            // Refusals here are set as the number field's error rather than shown as text.
            assertEquals(error, number.error)
        }
        number.text = "01912345678"
        popup.findViewById<View>(R.id.sendBtn).performClick()
        settle(1000)
        // The review shows the chosen package: its number, operator, type and price of 29.0.
        assertTrue(home.shown().containsAll(listOf("01912345678", "Beta Tel", "Prepaid", "29.0")))
        home.type(R.id.et_pin, "1234")
        home.click(R.id.confirmBtn)
        assertTrue(home.shown().contains("Success !"))
    }
}
