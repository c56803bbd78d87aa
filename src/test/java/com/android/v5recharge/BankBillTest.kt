/*
 * Runs the bank transfer and bill payment journeys against BackendServer: dashboard, form checks,
 * a PIN-guarded review, the result screen, and each history list with search and invoice printing.
 * The private ActivityHome extensions pair each click with the wait that follows it; since
 * snackbars are shared across the process, tap first waits for the previous one to go.
 */
package com.android.v5recharge

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.android.v5recharge.ui.activites.ActivityHome
import com.google.gson.JsonArray
import com.mazenrashed.printooth.ui.ScanningActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class BankBillTest : AppTest() {
    /** Taps [service] on the dashboard grid and [button] (send / history) in its dialog. */
    private fun ActivityHome.open(service: String, button: Int) {
        // item is rebuilt on each call, so every check rescans the grid's laid-out children; a
        // child matches when one of its visible texts equals service exactly.
        val item = { findViewById<RecyclerView>(R.id.itemListView)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.firstOrNull { texts(it).contains(service) } } }
        idleUntil { item() != null }
        item()!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        settle()
    }

    private fun ActivityHome.snack(): String? {
        // Walks the window depth first for Material's snackbar text view; lastOrNull takes the
        // last one found, and null means none is showing.
        fun find(v: View): List<TextView> = if (v.id == com.google.android.material.R.id.snackbar_text) listOf(v as TextView)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList()
        return find(window.decorView).lastOrNull()?.text?.toString()
    }

    /** Taps [button] once the last snackbar has gone, and waits for [message] in a new one. */
    private fun ActivityHome.tap(button: Int, message: String) {
        // Without this wait, a repeat of the same message, such as Required field is empty ! twice
        // in a row, could match the old snackbar.
        snackbarsGone()
        findViewById<View>(button).performClick()
        idleUntil(30_000) { snack() == message }
    }

    /**
     * Position 0 is a placeholder, as bankRequestChecksInOrder shows, so more than one row means
     * the real list has arrived.
     */
    private fun ActivityHome.spinner(id: Int) = findViewById<Spinner>(id).also { s -> idleUntil { (s.adapter?.count ?: 0) > 1 } }

    private fun ActivityHome.screen() = texts(fragment().requireView())

    private fun ActivityHome.fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> edit(id).setText(text) }

    /** Confirms a review: empty PIN, wrong PIN, then the right one, ending on the result screen. */
    private fun ActivityHome.confirm(button: Int) {
        // The PIN field appears only when the user must enter one; the test without a PIN does not
        // use confirm.
        idleUntil { findViewById<View>(R.id.et_pin)?.visibility == View.VISIBLE }
        tap(button, "Enter pin to confirm payment !")
        edit(R.id.et_pin).setText("9999")
        tap(button, "Wrong PIN")
        edit(R.id.et_pin).setText("1234")
        // The right PIN is clicked directly, not through tap, because success moves to the result
        // screen instead of raising a snackbar.
        findViewById<View>(button).performClick()
        idleUntil { navController().currentDestination?.id == R.id.fragmentResult }
        assertTrue(screen().contains("Success !"))
        findViewById<View>(R.id.btnHistory).performClick()
        settle()
    }

    private fun ActivityHome.rows(): RecyclerView =
        fragment().requireView().findViewById<RecyclerView>(R.id.historyList).also { idleUntil { it.isShown && it.childCount > 0 } }

    private fun ActivityHome.search(query: String, count: Int) {
        edit(R.id.et_query).setText(query)
        // The settle lets the screen's delayed search run before the row count is compared; a
        // count of 0 means no row matched.
        settle(900)
        idleUntil { fragment().requireView().findViewById<RecyclerView>(R.id.historyList).let { it.isShown && it.childCount == count } }
    }

    /** Opens the first row's invoice, checks its texts, and prints it through a stand-in printer. */
    private fun ActivityHome.invoice(vararg expected: String) {
        // The printer scanning activity is built first; what the print button sends is then read
        // back from printooth-output.txt in the cache directory.
        Robolectric.buildActivity(ScanningActivity::class.java).setup()
        rows().getChildAt(0).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(expected.toList()))
        dialog.findViewById<View>(R.id.printBtn).performClick()
        settle()
        assertFalse(dialog.isShowing)
        val out = File(app.cacheDir, "printooth-output.txt").readText()
        assertTrue(out, expected.all { out.contains(it) })
    }

    /** Sends River Bank, account type Current, 1000 to Ana from the dashboard, ending on the review. */
    private fun bankRequest(): ActivityHome {
        val home = signIn()
        home.open("Bank Transfer", R.id.sendBtn)
        // Bank position 2 and account type 1 show up on the review and the history row as River
        // Bank and Current.
        home.spinner(R.id.list_of_bank).setSelection(2)
        home.spinner(R.id.accountType).setSelection(1)
        home.fill(R.id.etAccountName to "Ana", R.id.etAccountNo to "123456789", R.id.etBranch to "North", R.id.etAmount to "1000")
        home.findViewById<View>(R.id.sendBtn).performClick()
        idleUntil { home.navController().currentDestination?.id == R.id.fragmentBankConfirm }
        assertTrue(home.screen().containsAll(listOf("River Bank", "Ana", "123456789", "North", "1000.0", "1003.00", "2.00")))
        return home
    }

    @Test
    fun bankTransferGoesThroughReviewToHistory() {
        val home = bankRequest()
        home.confirm(R.id.confirmBtn)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Bank Transfer 1000.00 done."))
        assertEquals(R.id.fragmentBankHistory, home.navController().currentDestination?.id)
        // The newest row comes first: the account number, the account type label with the amount,
        // and the balance BackendServer reports.
        assertTrue(texts(home.rows().getChildAt(0)).containsAll(listOf("Ac No : 123456789", "Current : 1000.00", "Bal : 8997.00")))
    }

    @Test
    fun bankReviewWithoutPinSendsTheStoredPin() {
        // Clearing pin_required on the first user before sign-in makes the review hide its PIN
        // field and confirm in one tap.
        BackendServer.db.getAsJsonArray("users")[0].asJsonObject.addProperty("pin_required", false)
        val home = bankRequest()
        assertFalse(home.screen().contains("PIN"))
        home.findViewById<View>(R.id.confirmBtn).performClick()
        idleUntil { home.navController().currentDestination?.id == R.id.fragmentResult }
        assertTrue(home.screen().contains("Success !"))
    }

    @Test
    fun bankRequestChecksInOrder() {
        val home = signIn()
        home.open("Bank Transfer", R.id.sendBtn)
        home.spinner(R.id.list_of_bank)
        // With no bank chosen, the bank check fires before any field check.
        home.tap(R.id.sendBtn, "Select a bank from drop-down menu !")
        // a bank picked and then put back to the placeholder is no choice
        home.spinner(R.id.list_of_bank).setSelection(2)
        settle()
        home.spinner(R.id.list_of_bank).setSelection(0)
        home.tap(R.id.sendBtn, "Select a bank from drop-down menu !")
        home.spinner(R.id.list_of_bank).setSelection(1)
        settle()
        // The account name is checked before the number; each empty field gets its error set and
        // the shared message, then is filled with 1234 to move on.
        for (id in listOf(R.id.etAccountName, R.id.etAccountNo)) {
            assertNull(home.edit(id).error)
            home.tap(R.id.sendBtn, "Required field is empty !")
            assertNotNull(home.edit(id).error)
            home.edit(id).setText("1234")
        }
        // 1234 has 4 characters and is refused as too short, 21 ones as too long, while 12345
        // passes and the check moves on to the empty amount.
        home.tap(R.id.sendBtn, "Account number must be more than 5 character")
        home.edit(R.id.etAccountNo).setText("1".repeat(21))
        home.tap(R.id.sendBtn, "Account number must be less than 20 character")
        home.edit(R.id.etAccountNo).setText("12345")
        home.tap(R.id.sendBtn, "Required field is empty !")
        assertNotNull(home.edit(R.id.etAmount).error)
        // A lone dot is not counted as empty here but fails the minimum, as 499 does; 100001
        // breaks the maximum, and 20000 is in range but above the balance.
        home.edit(R.id.etAmount).setText(".")
        home.tap(R.id.sendBtn, "Minimum amount must be more than 500 ")
        home.edit(R.id.etAmount).setText("499")
        home.tap(R.id.sendBtn, "Minimum amount must be more than 500 ")
        home.edit(R.id.etAmount).setText("100001")
        home.tap(R.id.sendBtn, "Maximum amount must be less than 100000 ")
        home.edit(R.id.etAmount).setText("20000")
        home.tap(R.id.sendBtn, "Insufficient balance")
        assertEquals(R.id.fragmentBank, home.navController().currentDestination?.id)
    }

    @Test
    fun emptyBankAndBillListsAreRefusedWithTheServerMessage() {
        // Empty bank and bill service arrays make each form show the server's message and leave
        // its spinner without an adapter.
        BackendServer.db.add("banks", JsonArray())
        BackendServer.db.add("bill_services", JsonArray())
        val home = signIn()
        home.open("Bank Transfer", R.id.sendBtn)
        idleUntil { home.snack() == "No bank is available" }
        assertNull(home.findViewById<Spinner>(R.id.list_of_bank).adapter)
        home.navController().popBackStack()
        home.open("Bill Pay", R.id.sendBtn)
        idleUntil { home.snack() == "No bill service is available" }
        assertNull(home.findViewById<Spinner>(R.id.list_of_service).adapter)
    }

    /**
     * The 2000 dp tall screen lets the list lay out every result row, so childCount equals the
     * number of matches.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun bankHistorySearchesAndPrintsInvoices() {
        val home = signIn()
        home.open("Bank Transfer", R.id.historyBtn)
        assertTrue(texts(home.rows().getChildAt(0)).containsAll(listOf("Ac No : 2001234567", "Savings : 1000.00", "Success")))
        // A query that matches nothing empties the list, and 2001 narrows it to the one row whose
        // invoice is opened next.
        home.search("nothing-like-this", 0)
        home.search("2001", 1)
        home.invoice("2001234567", "Ana Holder", "River Bank", "Main", "TX900003", "2024-01-12", "12:00:00", "Note : Rent")
        home.searchThenLeave()
    }

    @Test
    fun billPayGoesThroughChecksAndReviewToHistory() {
        val home = signIn()
        home.open("Bill Pay", R.id.sendBtn)
        home.spinner(R.id.list_of_service)
        home.tap(R.id.sendBtn, "Select a service from drop-down menu !")
        home.spinner(R.id.list_of_service).setSelection(2)
        settle()
        // Holder, account number and amount are checked in that order; each field is filled only
        // after its own error appears.
        for ((id, text) in listOf(R.id.etAccountHolder to "Ben", R.id.etAccountNo to "7770001", R.id.etAmount to "50")) {
            home.tap(R.id.sendBtn, "Required field is empty !")
            assertNotNull(home.edit(id).error)
            home.edit(id).setText(text)
        }
        // Unlike the bank form, a lone dot counts as an empty amount here.
        home.fill(R.id.etAmount to ".")
        home.tap(R.id.sendBtn, "Required field is empty !")
        home.fill(R.id.etAmount to "50")
        home.tap(R.id.sendBtn, "Amount must be between 100 and 50000")
        home.fill(R.id.etAmount to "300", R.id.etArea to "East")
        home.findViewById<View>(R.id.sendBtn).performClick()
        idleUntil { home.navController().currentDestination?.id == R.id.fragmentBillPayReview }
        // The review shows the amount as 300.0 with 299.10 and 0.90, which add up to it.
        assertTrue(home.screen().containsAll(listOf("Water", "Ben", "7770001", "East", "300.0", "299.10", "0.90")))
        home.confirm(R.id.btn_confirm)
        assertEquals(R.id.fragmentBillPayHistories, home.navController().currentDestination?.id)
        assertTrue(texts(home.rows().getChildAt(0)).containsAll(listOf("Ac No : 7770001", "Amount : 300.00")))
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun billHistorySearchesRefreshesAndPrintsInvoices() {
        val home = signIn()
        home.open("Bill Pay", R.id.historyBtn)
        assertTrue(texts(home.rows().getChildAt(0)).containsAll(listOf("Ac No : 5550001", "Amount : 300.00", "Success")))
        home.search("nothing-like-this", 0)
        home.findViewById<View>(R.id.refreshBtn).performClick()
        home.rows()
        home.invoice("Electricity", "5550001", "Ben Payer", "300.00", "2024-01-13", "13:00:00", "Note : January")
        home.searchThenLeave()
    }
}
