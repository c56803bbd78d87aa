/*
 * Tests the dashboard (notice, balance, service icons, routes of every service dialog and
 * shortcut) and the PayFast mobile-banking request, review, result and history. Helpers never
 * assume a view exists: view() and at() wait until the current fragment is attached, is the
 * expected one and has the view, because navigation and data loading finish after the tap.
 * service() finds a grid cell by its text and returns the dialog that tapping it opens, whose
 * send, history and package buttons lead on. Tests change the first backend user (token,
 * pin_required) to reach the session-expiry and PIN-less branches.
 */
package com.android.v5recharge

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import coil.drawable.CrossfadeDrawable
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.HistoryAdapter
import com.android.v5recharge.util.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The dashboard, mobile banking request/review/result and its history. */
class DashboardMbankTest : AppTest() {
    /**
     * Expected both on the dashboard and inside the dialog that opens when the notice is tapped.
     */
    private val notice = "Welcome to Demo Telecom! Service hours are 8 am to 10 pm."

    /** The view [id] of the screen on show, once it is there. */
    private fun ActivityHome.view(id: Int): View {
        // Any exception while no fragment is attached counts as not found, the same as a null
        // view.
        val find = { runCatching { fragment().view?.findViewById<View>(id) }.getOrNull() }
        idleUntil { find() != null }
        return find()!!
    }
    private fun ActivityHome.tap(id: Int) { view(id).performClick(); settle() }
    private fun ActivityHome.text(id: Int) = (view(id) as TextView).text.toString()
    /** Waits until [dest] is on show: its fragment is the one with a view. */
    private fun ActivityHome.at(dest: Int) = idleUntil {
        val d = navController().currentDestination
        d?.id == dest && runCatching { fragment().javaClass.name == (d as FragmentNavigator.Destination).className && fragment().view != null }.getOrDefault(false)
    }
    /**
     * Pops a single back-stack entry, so [to] must be the screen directly beneath.
     */
    private fun ActivityHome.back(to: Int) { navController().popBackStack(); at(to) }
    private fun ActivityHome.shows(msg: String) = idleUntil { msg in texts(window.decorView) }
    private fun Dialog.tap(id: Int) { findViewById<View>(id).performClick(); settle() }
    /**
     * Only the latest toast is compared, so a later toast hides an earlier match.
     */
    private fun toast(msg: String) = idleUntil { ShadowToast.getTextOfLatestToast() == msg }

    /** Taps the grid's service [name] and returns its action dialog. */
    private fun ActivityHome.service(name: String): Dialog {
        val grid = view(R.id.itemListView) as RecyclerView
        // firstOrNull, because the cell may not be laid out yet when this is first called.
        val cell = { (0 until grid.childCount).map(grid::getChildAt).firstOrNull { name in texts(it) } }
        // isShown covers a grid that stays hidden, for example behind the error layout, until data
        // load.
        idleUntil { grid.isShown && cell() != null }
        cell()!!.performClick()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * [type] is a spinner position, 0 by default; position 1 shows up as "Agent" on the review.
     */
    private fun ActivityHome.request(number: String, amount: String, type: Int = 0) {
        (view(R.id.etNumber) as EditText).setText(number)
        (view(R.id.et_amount) as EditText).setText(amount)
        (view(R.id.mbank_type) as Spinner).setSelection(type)
        tap(R.id.sendBtn)
    }

    /**
     * Sets the first user's token to [token], or removes it when [token] is null, and returns the
     * previous value so a test can restore it: revokeToken(null) yields the saved token, and
     * revokeToken(saved) puts it back.
     */
    private fun revokeToken(token: String?) = BackendServer.db.getAsJsonArray("users")[0].asJsonObject
        .let { u -> u.get("token")?.asString.also { if (token == null) u.remove("token") else u.addProperty("token", token) } }

    @Test
    fun dashboardShowsNoticeBalanceAndRoutesServicesAndShortcuts() {
        val home = signIn()
        home.shows(notice)
        home.tap(R.id.noticeTextView)
        assertTrue(notice in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        ShadowDialog.getLatestDialog().dismiss()
        home.tap(R.id.btnBalance)
        // The balance button shows the loaded balance once the tap's request returns.
        idleUntil { home.text(R.id.btnBalance) == "10000.00" }
        val icon = (home.view(R.id.itemListView) as RecyclerView).getChildAt(0).findViewById<ImageView>(R.id.item_icon)
        // The icon is loaded by Coil and may still be crossfading, so either drawable type counts
        // as loaded.
        idleUntil { icon.drawable.let { it is BitmapDrawable || it is CrossfadeDrawable } }

        // Each row holds a service name, the destinations reached by send, history and package,
        // and 0 where the service has no such screen. The mixed types force the casts below.
        for ((name, send, history, pack) in listOf(
            listOf("PayFast", R.id.fragmentMobBankRequest, R.id.fragmentMobBankHistory, 0),
            listOf("Bank Transfer", R.id.fragmentBank, R.id.fragmentBankHistory, 0),
            listOf("Bill Pay", R.id.fragmentBillPayRequest, R.id.fragmentBillPayHistories, 0),
            listOf("Flexiload", R.id.FragmentRechargeRequest, R.id.FragmentRechargeHistory, R.id.fragmentPackage),
            listOf("Game Cards", R.id.FragmentCardRequest, R.id.FragmentCardHistory, 0))) {
            for ((button, dest) in listOf(R.id.sendBtn to send, R.id.historyBtn to history, R.id.packageBtn to pack)) {
                val dialog = home.service(name as String)
                // The package button is visible only where a package destination exists, which
                // here is Flexiload alone.
                assertEquals(pack != 0, dialog.findViewById<View>(R.id.packageBtn).visibility == View.VISIBLE)
                // A 0 destination is not tapped, but the visibility check above has still run.
                if (dest == 0) continue
                dialog.tap(button)
                home.at(dest as Int)
                home.back(R.id.fragmentDashboard)
            }
        }

        // Dashboard shortcuts. Receive-balance and balance-transfer both lead to the transaction
        // history.
        for ((button, dest) in listOf(R.id.myProfile to R.id.fragmentProfile, R.id.commonHistory to R.id.fragmentCommonHistory,
                R.id.btnReceiveBalance to R.id.fragmentTransactionHistory, R.id.btnBalanceTransfer to R.id.fragmentTransactionHistory,
                R.id.myMyRate to R.id.fragmentMyRate, R.id.btnResellerList to R.id.fragmentResellerList, R.id.btnDevice to R.id.fragmentDeviceList)) {
            home.tap(button)
            home.at(dest)
            home.back(R.id.fragmentDashboard)
        }
    }

    @Test
    fun expiredSessionShowsBalanceErrorHistoryToastAndServicesRetry() {
        val home = signIn()
        // Opening a dialog first proves the grid loaded while the token was still valid.
        home.service("PayFast")
        ShadowDialog.getLatestDialog().dismiss()
        val token = revokeToken(null)
        home.tap(R.id.btnBalance)
        // With no token, the balance button shows "ERROR." instead of an amount.
        idleUntil { home.text(R.id.btnBalance) == "ERROR." }

        home.service("PayFast").tap(R.id.historyBtn)
        toast("Session expired, please login again")
        home.back(R.id.fragmentDashboard)
        // Back on the dashboard, the error layout shows the same session message as the toast.
        idleUntil { home.view(R.id.error_layout).isShown }
        assertEquals("Session expired, please login again", home.text(R.id.errorMessage))

        // With the token restored, retry reloads the grid, which must then offer "MoneyGo".
        revokeToken(token)
        home.tap(R.id.retryBtn)
        home.service("MoneyGo")
    }

    @Test
    fun mbankRequestReviewResultAndNumberHistory() {
        val home = signIn()
        home.service("PayFast").tap(R.id.sendBtn)
        home.at(R.id.fragmentMobBankRequest)
        home.request("01799999999", "100", 1)
        home.at(R.id.fragmentMobBankReview)
        // The amount 100 plus the 0.50 charge gives the 100.50 total.
        assertTrue(texts(home.window.decorView).containsAll(listOf("01799999999", "100.0", "PayFast", "Agent", "100.50", "0.50")))
        (home.view(R.id.et_pin) as EditText).setText("1234")
        home.tap(R.id.confirmBtn)
        home.at(R.id.fragmentResult)
        home.shows("Success !")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("PayFast 100.00 done. TrxID: TX"))

        home.tap(R.id.btnHistory)
        home.at(R.id.fragmentMobBankHistory)
        home.shows("01799999999")
        home.tap(R.id.bashboardBtn)
        home.at(R.id.fragmentDashboard)
        // Returning to the request screen, the number just used is offered as a suggestion.
        home.service("PayFast").tap(R.id.sendBtn)
        val field = home.view(R.id.etNumber) as AutoCompleteTextView
        // Index of the suggestion for the number, or null while the adapter is not a
        // HistoryAdapter or lacks that entry.
        val offered = { (field.adapter as? HistoryAdapter)?.let { a -> (0 until a.count).firstOrNull { a.getItem(it)!!.phone_number == "01799999999" } } }
        idleUntil { offered() != null }
        (field.adapter as HistoryAdapter).getView(offered()!!, null, FrameLayout(home)).performClick()
        assertEquals("01799999999", field.text.toString())
    }

    @Test
    fun mbankChecksRefusalsAndPinRules() {
        val home = signIn()
        home.service("PayFast").tap(R.id.sendBtn)
        // The same request screen is reused and both fields are overwritten on each pass. "20000"
        // is within the 25000 limit but above the 10000.00 balance, so only the balance check
        // refuses it.
        for ((number, amount, message) in listOf(
            Triple("0171", "100", "Number should be more then 11 digit !"),
            Triple("017111111112", "100", "Number should be less then 11 digit !"),
            Triple("01711111111", "", "Please enter a valid amount"),
            Triple("01711111111", "5", "Minimum amount must be more than 10 "),
            Triple("01711111111", ".", "Please enter a valid amount"),
            Triple("01711111111", "30000", "Maximum amount must be less than 25000 "),
            Triple("01711111111", "20000", "Insufficient balance"))) {
            home.request(number, amount)
            home.shows(message)
        }
        home.request("01711111111", "100")
        home.at(R.id.fragmentMobBankReview)
        home.tap(R.id.confirmBtn)
        // A confirm with an empty PIN is refused before any PIN is checked.
        home.shows("Enter pin to confirm payment !")
        (home.view(R.id.et_pin) as EditText).setText("9999")
        home.tap(R.id.confirmBtn)
        home.shows("Wrong PIN")

        home.back(R.id.fragmentMobBankRequest)
        // With pin_required false, the review hides the PIN field and confirms without one.
        BackendServer.db.getAsJsonArray("users")[0].asJsonObject.addProperty("pin_required", false)
        home.request("01711111111", "100")
        home.at(R.id.fragmentMobBankReview)
        assertEquals(View.GONE, home.view(R.id.et_pin).visibility)
        home.tap(R.id.confirmBtn)
        home.at(R.id.fragmentResult)
        home.tap(R.id.btnDashboard)
        home.at(R.id.fragmentDashboard)
    }

    @Test
    fun mbankHistorySearchInvoiceAndPrint() {
        val home = signIn()
        home.service("PayFast").tap(R.id.historyBtn)
        home.at(R.id.fragmentMobBankHistory)
        val list = home.view(R.id.historyList) as RecyclerView
        idleUntil { list.isShown && list.adapter!!.itemCount == 1 }
        (home.view(R.id.et_query) as EditText).setText("0999")
        idleUntil { list.isShown && list.adapter!!.itemCount == 0 }
        // Refresh brings the single row back even though the query stays typed.
        home.tap(R.id.refreshBtn)
        idleUntil { list.isShown && list.adapter!!.itemCount == 1 }

        list.getChildAt(0).performClick()
        val invoice = ShadowDialog.getLatestDialog()
        settle()
        assertTrue(texts(invoice.window!!.decorView).containsAll(listOf("01711111111", "TX900001", "2024-01-10")))
        // Stores a printer in the printooth preferences so that the print button prints instead of
        // opening the scanner.
        app.getSharedPreferences("printooth", 0).edit().putString("name", "P").putString("address", "00:11").commit()
        invoice.tap(R.id.printBtn)
        // Utility.strFormat builds the expected line exactly as the invoice print lays it out.
        assertTrue(File(app.cacheDir, "printooth-output.txt").readText().contains(Utility.strFormat("Trans Id", "TX900001")))
        home.searchThenLeave()
    }
}
