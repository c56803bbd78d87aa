/*
 * Drives the game-card flows of the home activity under Robolectric: buying a card through the
 * request, review and preview screens, the refusals met on that path, the card history with
 * search, invoice and print, and the all-transactions history. Each test signs in and then works
 * through the private extension helpers, which tap, pick spinner items and wait on the navigation
 * destination or on visible text, so every action is followed by a wait before the next assertion.
 * Tests edit BackendServer.db in place (the first user's balance and token, the cards array) to
 * provoke the server's refusals. realSpinners sets a system property before each test and
 * shadowSpinners clears it afterwards, so the setting stays inside this class.
 */
package com.android.v5recharge

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.android.v5recharge.ui.activites.ActivityHome
import com.google.gson.JsonArray
import com.mazenrashed.printooth.ui.ScanningActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Card sale, card history, all-transactions history. */
class CardSaleTest : AppTest() {
    // Robolectric's own spinner selection hands the listener a null view, which no device does.
    @Before fun realSpinners() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }
    /**
     * Cleared after each test so that other test classes run with Robolectric's default spinner
     * selection.
     */
    @After fun shadowSpinners() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    /**
     * The first entry of the backend's "users" array, looked up again on every access. Tests
     * change its balance and token to steer the server's answers.
     */
    private val demo get() = BackendServer.db.getAsJsonArray("users")[0].asJsonObject
    private fun ActivityHome.view() = fragment().requireView()
    /**
     * Waits until the nav controller's current destination is [dest], then settles, so the new
     * screen's views can be read.
     */
    private fun ActivityHome.at(dest: Int) = idleUntil { navController().currentDestination?.id == dest }.also { settle() }
    /**
     * view() searches only the current fragment, so [id] must belong to the screen on show and not
     * to the activity around it.
     */
    private fun ActivityHome.tap(id: Int) = view().findViewById<View>(id).performClick().also { settle() }
    /**
     * Substring match over every text in the activity window, so a longer message that contains
     * [text] also passes.
     */
    private fun ActivityHome.shows(text: String) = idleUntil { texts(window.decorView).any { text in it } }
    private fun ActivityHome.list() = view().findViewById<RecyclerView>(R.id.historyList)
    /**
     * Gives -1 instead of the item count while the list is hidden. This lets a test tell a list
     * hidden after an error apart from one shown with no rows (0).
     */
    private fun ActivityHome.rows() = list().run { if (visibility == View.VISIBLE) adapter!!.itemCount else -1 }

    /** Taps the "Game Cards" service on the dashboard grid, then [button] in its dialog. */
    private fun ActivityHome.cardService(button: Int) {
        // The service grid is read from the activity, not from the fragment's view.
        val grid = findViewById<RecyclerView>(R.id.itemListView)
        // Waiting for at least one cell keeps first{} from throwing on a grid that is not laid out
        // yet.
        idleUntil { grid.childCount > 0 }
        (0 until grid.childCount).map(grid::getChildAt).first { "Game Cards" in texts(it) }.performClick()
        // The dialog opened by the cell is taken as the latest one Robolectric recorded, and
        // [button] is looked up inside it.
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        settle()
    }

    private fun ActivityHome.pick(id: Int, pos: Int) {
        val spinner = view().findViewById<Spinner>(id)
        // Waits until the spinner is shown and has an adapter, so that the selection lands on
        // filled data.
        idleUntil { spinner.visibility == View.VISIBLE && spinner.adapter != null }
        spinner.setSelection(pos)
        settle()
    }

    /** Types [query] into the history search and waits for [count] rows. */
    private fun ActivityHome.search(query: String, count: Int) {
        view().findViewById<EditText>(R.id.et_query).setText(query)
        // Waits on the row count rather than checking at once, because the search does not apply
        // immediately (see the pending search in the last test).
        idleUntil { rows() == count }
    }

    /** Taps the first history row and returns the invoice dialog it opens. */
    private fun ActivityHome.invoice() = list().getChildAt(0).performClick().let { settle(); ShadowDialog.getLatestDialog() }

    /**
     * Full purchase: operator 1 and price 2 lead to a review and then to a preview. On the review,
     * 485.00 plus 15.00 makes up the 500.0 price.
     */
    @Test
    fun cardSaleShowsSerialPinAndExpiryThenDashboard() {
        val home = signIn()
        home.cardService(R.id.sendBtn)
        home.at(R.id.FragmentCardRequest)
        assertTrue("Card : Game Cards" in texts(home.view()))
        home.pick(R.id.spinnerOperator, 1)
        home.pick(R.id.spinnerPrice, 2)
        home.tap(R.id.sendBtn)
        home.at(R.id.FragmentCardReview)
        assertTrue(texts(home.view()).containsAll(listOf("GameZone", "500.0", "485.00", "15.00")))
        home.tap(R.id.confirmBtn)
        home.at(R.id.FragmentCardPreview)
        assertTrue(texts(home.view()).containsAll(listOf("GZ-500-0001", "1175-8842-3309", "2031-06-30")))
        home.tap(R.id.btnDashboard)
        home.at(R.id.fragmentDashboard)
    }

    /**
     * Walks the refusals in order: no price, low balance, no stock. Each refusal leaves the
     * current screen in place.
     */
    @Test
    fun cardSaleNeedsPriceAndShowsRefusals() {
        val home = signIn()
        home.cardService(R.id.sendBtn)
        // the price picked for another operator is not sent
        home.pick(R.id.spinnerOperator, 1)
        home.pick(R.id.spinnerPrice, 2)
        // Changing the operator drops the price picked for operator 1, so the send is refused as
        // having no amount.
        home.pick(R.id.spinnerOperator, 2)
        idleUntil { home.view().findViewById<View>(R.id.sendBtn).visibility == View.VISIBLE }
        home.tap(R.id.sendBtn)
        home.shows("Please enter a valid amount")
        // Lowering the balance to 100 makes the server refuse the price at position 1 as
        // unaffordable.
        demo.addProperty("balance", 100)
        home.pick(R.id.spinnerPrice, 1)
        home.tap(R.id.sendBtn)
        home.shows("Insufficient balance")
        assertEquals(R.id.FragmentCardRequest, home.navController().currentDestination?.id)
        // With the balance restored, the same selection now passes to the review.
        demo.addProperty("balance", 10000)
        home.tap(R.id.sendBtn)
        home.at(R.id.FragmentCardReview)
        // JsonObject.add replaces the existing "cards" member with an empty array, so the
        // confirmation finds nothing to sell.
        BackendServer.db.add("cards", JsonArray())
        home.tap(R.id.confirmBtn)
        home.shows("Out of stock")
        assertEquals(R.id.FragmentCardReview, home.navController().currentDestination?.id)
    }

    @Test
    fun cardHistoryListsSearchesAndPrintsInvoice() {
        val home = signIn()
        home.cardService(R.id.historyBtn)
        home.at(R.id.FragmentCardHistory)
        // The seeded card history holds exactly one row.
        idleUntil { home.rows() == 1 }
        assertTrue("SL : GZ-100-0000" in texts(home.list()))
        home.search("nothing-like-it", 0)
        // The lower-case query still matches "GZ-100-0000", so the search ignores case.
        home.search("gz-100", 1)
        val invoice = home.invoice()
        assertTrue(texts(invoice.window!!.decorView).containsAll(listOf("3301-5512-8870", "Rule : Redeem at gamezone.example")))
        // Building ScanningActivity pairs a printer, as PrintingTest.scan does, so the print
        // button then writes to the output file.
        Robolectric.buildActivity(ScanningActivity::class.java).setup()
        invoice.findViewById<View>(R.id.printBtn).performClick()
        settle()
        // Printed text lands in printooth-output.txt in the app cache dir.
        assertTrue(File(app.cacheDir, "printooth-output.txt").readText().contains("3301-5512-8870"))
        // Without a token the refresh is refused. The session-expired toast appears and the list
        // is hidden, which rows() reports as -1.
        demo.remove("token")
        home.tap(R.id.refreshBtn)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Session expired, please login again" }
        assertEquals(-1, home.rows())
        home.searchThenLeave()
    }

    @Test
    fun allTransactionsHistoryListsSearchesAndShowsInvoice() {
        val home = signIn()
        home.findViewById<View>(R.id.commonHistory).performClick()
        home.at(R.id.fragmentCommonHistory)
        // The all-transactions history is seeded with five rows, and "river" matches one of them.
        idleUntil { home.rows() == 5 }
        home.search("river", 1)
        val invoice = home.invoice()
        assertTrue(texts(invoice.window!!.decorView).containsAll(listOf("2001234567", "River Bank", "TX900003")))
        invoice.findViewById<View>(R.id.btnExit).performClick()
        // a search still waiting when the screen is left must not run
        home.edit(R.id.et_query).setText("0")
        home.tap(R.id.bashboardBtn)
        home.at(R.id.fragmentDashboard)
        settle(900)
    }
}
