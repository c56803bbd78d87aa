/*
 * Drives the reseller's account screens end to end under Robolectric, against the backend whose
 * stored data the tests read and edit directly through BackendServer.db. Each test signs in, opens
 * a screen by tapping a home button and waiting until a fragment of the expected class is current,
 * then types, taps and waits for rows, on-screen text or toasts. Rows are read by laying out each
 * RecyclerView at a fixed size and joining every child's texts, so assertions compare whole rows
 * as single space-joined strings. Several tests then check the backend's user records to show that
 * a change reached it.
 */
package com.android.v5recharge

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.activites.ActivityLogin
import com.android.v5recharge.ui.activites.ActivityPinLogin
import com.android.v5recharge.ui.fragments.FragmentAddBalance
import com.android.v5recharge.ui.fragments.FragmentDeviceList
import com.android.v5recharge.ui.fragments.FragmentMyRate
import com.android.v5recharge.ui.fragments.FragmentPassPin
import com.android.v5recharge.ui.fragments.FragmentProfile
import com.android.v5recharge.ui.fragments.FragmentResellerList
import com.android.v5recharge.ui.fragments.FragmentTransactionHistory
import com.android.v5recharge.util.SharedPref
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Profile, my rates, resellers (add balance, password/PIN, devices), devices, balance lists. */
class ResellerAccountTest : AppTest() {
    /**
     * Waits until the current fragment is an instance of the wanted class, so the caller gets the
     * new screen and not the one it replaced; the result is typed only as Fragment.
     */
    private fun ActivityHome.open(button: Int, screen: Class<out Fragment>): Fragment {
        click(button)
        idleUntil { screen.isInstance(fragment()) }
        return fragment()
    }

    /**
     * shows() matches any text in the window, so snackbarsGone runs before every click to keep an
     * earlier step's message from passing the next check; let drops its result and returns
     * performClick's Boolean.
     */
    private fun Activity.click(id: Int) = snackbarsGone().let { findViewById<View>(id).performClick() }
    /**
     * Fields are set in the order given, and setText replaces a field's content rather than adding
     * to it.
     */
    private fun Activity.type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> edit(id).setText(text) }
    /**
     * A substring match over every text in the window, so a label, field error or snackbar all
     * count, and a message with more text after it still matches.
     */
    private fun Activity.shows(text: String) = texts(window.decorView).any { text in it }
    /**
     * Returns the live user object from the backend's array, so edits here change the backend and
     * reads see the app's changes; first() throws if no user has that name.
     */
    private fun user(name: String) = BackendServer.db.getAsJsonArray("users").map { it as JsonObject }.first { it["username"].asString == name }

    /**
     * RecyclerView adds its row views during layout, so the list is measured and laid out in a
     * 1080 by 5000 px box before its children are read; rows below that height are not returned.
     */
    private fun rowViews(list: RecyclerView): List<View> {
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A list that is not VISIBLE counts as empty, which is how the session-refusal test sees its
     * hidden list; the default id is the list every list screen here uses.
     */
    private fun Fragment.rows(id: Int = R.id.historyList): List<String> =
        requireView().findViewById<RecyclerView>(id).takeIf { it.visibility == View.VISIBLE }?.let { l -> rowViews(l).map { texts(it).joinToString(" ") } } ?: emptyList()

    /**
     * Returns the first laid-out row with a text containing the given text, so a button inside it
     * can be tapped; throws if none matches and ignores the list's visibility.
     */
    private fun Fragment.row(text: String): View =
        rowViews(requireView().findViewById(R.id.historyList)).first { v -> texts(v).any { text in it } }

    /**
     * Also waits until updatePinLayout is VISIBLE, taken here as the profile having loaded, before
     * any field is typed into.
     */
    private fun ActivityHome.profile(): Fragment = open(R.id.myProfile, FragmentProfile::class.java).also {
        idleUntil { findViewById<View>(R.id.updatePinLayout).visibility == View.VISIBLE }
    }

    @Test
    fun profileShowsAndUpdatesDetails() {
        val home = signIn()
        val profile = home.profile()
        // Total Reseller : 1 is sub1, the one reseller under demo that the reseller tests also
        // list.
        assertTrue(profile.rows(R.id.profileInfoList).containsAll(listOf("Username : demo", "Name : Demo Reseller", "Main Balance : 10000.00", "Total Reseller : 1")))
        home.type(R.id.etName to "Dana Demo", R.id.etPhone to "01799999999", R.id.etEmail to "dana@demo.tenant.example")
        home.click(R.id.updateProfile)
        // The new values show only after the profile reloads, so this waits for them instead of
        // asserting at once.
        idleUntil { profile.rows(R.id.profileInfoList).containsAll(listOf("Name : Dana Demo", "Mobile No : 01799999999", "Email : dana@demo.tenant.example")) }
        // A successful update clears the name field.
        assertEquals("", home.edit(R.id.etName).text.toString())
    }

    @Test
    fun passwordChangeEndsSessionAndNewPasswordSignsIn() {
        val home = signIn()
        home.profile()
        // The first tap lacks the old password and the second lacks the new one; each error is set
        // during the click, so it is asserted without waiting.
        home.click(R.id.updatePassword)
        assertNotNull(home.edit(R.id.etOldPass).error)
        home.type(R.id.etOldPass to "demo123")
        home.click(R.id.updatePassword)
        assertNotNull(home.edit(R.id.etNewPassword).error)
        // A wrong old password passes the field checks and is refused by the backend, whose
        // message arrives later.
        home.type(R.id.etOldPass to "wrong12", R.id.etNewPassword to "newpass1")
        home.click(R.id.updatePassword)
        idleUntil { home.shows("Old password is wrong") }
        home.type(R.id.etOldPass to "demo123")
        home.click(R.id.updatePassword)
        // The correct change ends the session: the app moves to the password login and saves
        // state_password, the state that routes a fresh start to ActivityLogin.
        val login = next(home)
        assertTrue(login is ActivityLogin)
        assertEquals("state_password", SharedPref.getString(app, "appx_appstate"))
        // The old password now fails, showing the backend stored the new one.
        login.type(R.id.editTxtUsername to "demo", R.id.editTxtPassword to "demo123")
        login.click(R.id.SignInButton)
        idleUntil { login.shows("Wrong username or password") }
        login.type(R.id.editTxtPassword to "newpass1")
        login.click(R.id.SignInButton)
        val pin = next(login)
        // Only after this login succeeds is the new password saved locally.
        assertEquals("newpass1", SharedPref.getString(app, "appx_password"))
        // The PIN was not changed, so 1234 still completes the sign-in.
        pin.type(R.id.etPin to "1234")
        pin.click(R.id.btnSubmit)
        assertTrue(next(pin) is ActivityHome)
    }

    @Test
    fun pinChangeEndsSessionAndNewPinSignsIn() {
        val home = signIn()
        home.profile()
        home.click(R.id.updatePin)
        assertNotNull(home.edit(R.id.etOldPin).error)
        home.type(R.id.etOldPin to "1234")
        home.click(R.id.updatePin)
        assertNotNull(home.edit(R.id.etNewPin).error)
        home.type(R.id.etOldPin to "9999", R.id.etNewPin to "5678")
        home.click(R.id.updatePin)
        idleUntil { home.shows("Old pin is wrong") }
        home.type(R.id.etOldPin to "1234")
        home.click(R.id.updatePin)
        // A PIN change leads to the PIN screen, not the password login, and saves state_pin.
        val pin = next(home)
        assertTrue(pin is ActivityPinLogin)
        assertEquals("state_pin", SharedPref.getString(app, "appx_appstate"))
        // The old PIN 1234 is refused now, showing the backend holds 5678.
        pin.type(R.id.etPin to "1234")
        pin.click(R.id.btnSubmit)
        idleUntil { pin.shows("Wrong PIN") }
        pin.type(R.id.etPin to "5678")
        pin.click(R.id.btnSubmit)
        assertTrue(next(pin) is ActivityHome)
        // The new PIN is saved locally once it has signed in.
        assertEquals("5678", SharedPref.getString(app, "appx_pin"))
    }

    @Test
    fun myRatesShowCommissionAndChargeAndSessionRefusal() {
        val home = signIn()
        val rates = home.open(R.id.myMyRate, FragmentMyRate::class.java)
        // Rows arrive after a request, so the wait is for all six before one is checked.
        idleUntil { rates.rows().size == 6 }
        // Each row joins a service name with its commission and charge percentages.
        assertTrue("PayFast Commission : 0.5% Charge : 1.0%" in rates.rows())
        assertEquals("Username : demo", home.findViewById<TextView>(R.id.tvUserName).text.toString())
        user("demo").remove("token") // the server ends the session
        // The refresh carries a token the backend no longer holds, so it is refused and the
        // message shows as a toast.
        home.click(R.id.refreshBtn)
        idleUntil { ShadowToast.showedToast("Session expired, please login again") }
        // On that refusal the list is hidden (GONE) rather than keeping its old rows.
        assertEquals(View.GONE, home.findViewById<View>(R.id.historyList).visibility)
    }

    @Test
    fun resellersListSearchAndAddBalance() {
        val home = signIn()
        val list = home.open(R.id.btnResellerList, FragmentResellerList::class.java)
        // singleOrNull keeps the wait failing while there are zero rows or several.
        idleUntil { list.rows().singleOrNull()?.contains("sub1 Active 01810000002 Main Bal : 500.00") == true }
        // There is no search button: the list follows the query text, and a query that matches
        // nothing empties it.
        home.type(R.id.et_query to "nobody")
        idleUntil { list.rows().isEmpty() }
        // 0181 matches sub1's mobile number, 01810000002.
        home.type(R.id.et_query to "0181")
        idleUntil { list.rows().size == 1 }
        // leaves with a search still waiting: it must not run on the gone list
        home.type(R.id.et_query to "0181")
        // The add-balance button sits inside the sub1 row, so the row is found first and the click
        // goes to its child view.
        list.row("sub1").findViewById<View>(R.id.btnAddBalance).performClick()
        idleUntil { home.fragment() is FragmentAddBalance }
        val add = home.fragment()
        // The add-balance screen lists what sub1 has received, one row per transfer.
        idleUntil { add.rows() == listOf("Received : 200.00 2024-01-09 By : demo Pre Balance : 300.00 Balance : 500.00") }
        // An empty amount and then an empty PIN are refused in their fields during the click; only
        // the wrong PIN reaches the backend.
        home.click(R.id.sendBtn)
        assertNotNull(home.edit(R.id.etAmount).error)
        home.type(R.id.etAmount to "100")
        home.click(R.id.sendBtn)
        assertNotNull(home.edit(R.id.etPin).error)
        home.type(R.id.etPin to "9999")
        home.click(R.id.sendBtn)
        idleUntil { home.shows("Wrong PIN") }
        home.type(R.id.etPin to "1234", R.id.etNote to "Top up")
        home.click(R.id.sendBtn)
        // The success message begins with the amount and receiver, so the substring match passes
        // whatever follows; the list reloads to two rows.
        idleUntil { home.shows("100.00 sent to sub1") && add.rows().size == 2 }
        // The newest transfer comes first: the 100.00 row sits above the opening 200.00.
        assertTrue(add.rows()[0].startsWith("Received : 100.00"))
        // The balance is stored as a Double and reads back as 9900.0: the 10000 shown on the
        // profile less the 100 sent.
        assertEquals("9900.0", user("demo")["balance"].asString)
        // A sent transfer clears the amount field.
        assertEquals("", home.edit(R.id.etAmount).text.toString())
    }

    @Test
    fun resellerPasswordAndPinChange() {
        val home = signIn()
        val list = home.open(R.id.btnResellerList, FragmentResellerList::class.java)
        idleUntil { list.rows().size == 1 }
        list.row("sub1").findViewById<View>(R.id.btnPinPass).performClick()
        idleUntil { home.fragment() is FragmentPassPin }
        // The screen names the reseller being edited, not the signed-in user.
        assertEquals("Reseller : sub1", home.findViewById<TextView>(R.id.tvUserName).text.toString())
        // An empty password is refused in its field before any message check.
        home.click(R.id.updatePassword)
        assertNotNull(home.edit(R.id.etPassword).error)
        home.type(R.id.etPassword to "subpass1", R.id.etConPassword to "subpass2")
        home.click(R.id.updatePassword)
        idleUntil { home.shows("Password & Confirm Password should be matched !") }
        // abc matches its confirmation, so this step shows the length rule is checked after the
        // match rule.
        home.type(R.id.etPassword to "abc", R.id.etConPassword to "abc")
        home.click(R.id.updatePassword)
        idleUntil { home.shows("Password must have at least 6 characters") }
        home.type(R.id.etPassword to "subpass1", R.id.etConPassword to "subpass1")
        home.click(R.id.updatePassword)
        idleUntil { home.shows("Password changed") }
        // sub1's backend record now holds the new password.
        assertEquals("subpass1", user("sub1")["password"].asString)
        home.type(R.id.etPin to "5678", R.id.etConfirmPin to "5679")
        home.click(R.id.updatePin)
        idleUntil { home.shows("Pin & Confrim Password should be matched !") }
        // Only the confirmation is retyped; the PIN field still holds 5678.
        home.type(R.id.etConfirmPin to "5678")
        home.click(R.id.updatePin)
        idleUntil { home.shows("PIN changed") }
        assertEquals("5678", user("sub1")["pin"].asString)
        // A successful PIN change clears the PIN field.
        assertEquals("", home.edit(R.id.etPin).text.toString())
    }

    @Test
    fun ownDevicesListAndDelete() {
        val home = signIn()
        val devices = home.open(R.id.btnDevice, FragmentDeviceList::class.java)
        // Two devices: the one this session runs on and Demo Phone.
        idleUntil { devices.rows().size == 2 }
        // On one's own device list the delete-all button stays GONE; a reseller's list shows it,
        // as the next test checks.
        assertEquals(View.GONE, home.findViewById<View>(R.id.btnDeleteAllDevice).visibility)
        // The row of the device this session runs on has an INVISIBLE delete button, while Demo
        // Phone's can be tapped.
        assertEquals(View.INVISIBLE, devices.row("Device: robolectric").findViewById<View>(R.id.btnDelete).visibility)
        devices.row("Demo Phone").findViewById<View>(R.id.btnDelete).performClick()
        idleUntil { devices.rows().size == 1 }
        // The deletion reached the backend, leaving one device.
        assertEquals(1, user("demo").getAsJsonArray("devices").size())
    }

    @Test
    fun resellerDevicesActivateDeleteAllAndFailure() {
        val home = signIn()
        val list = home.open(R.id.btnResellerList, FragmentResellerList::class.java)
        idleUntil { list.rows().size == 1 }
        list.row("sub1").findViewById<View>(R.id.btnDevice).performClick()
        idleUntil { home.fragment() is FragmentDeviceList }
        val devices = home.fragment()
        idleUntil { devices.rows().size == 2 }
        // The status text appears twice, once as the status and once as the toggle button's label.
        assertEquals("Device: Old Phone Inactive 2023-06-01 Inactive Delete", devices.rows()[1])
        // The toggle flips Old Phone's status, and the reloaded row shows Active in both places.
        devices.row("Old Phone").findViewById<View>(R.id.btnActive).performClick()
        idleUntil { devices.rows().getOrNull(1) == "Device: Old Phone Active 2023-06-01 Active Delete" }
        // With the backend stopped the delete request fails, and the app shows a generic failure
        // toast instead of a backend message.
        BackendServer.stop()
        devices.row("Old Phone").findViewById<View>(R.id.btnDelete).performClick()
        idleUntil { ShadowToast.showedToast("Failed ! Please try again.") }
        BackendServer.start()
        home.click(R.id.refreshBtn)
        // After the restart a refresh reloads the list; the wait is for the delete-all button that
        // a reseller's list shows.
        idleUntil { home.findViewById<View>(R.id.btnDeleteAllDevice).visibility == View.VISIBLE }
        home.click(R.id.btnDeleteAllDevice)
        // Both sub1's device array in the backend and the screen's list must end empty.
        idleUntil { user("sub1").getAsJsonArray("devices").size() == 0 && devices.rows().isEmpty() }
    }

    @Test
    fun transferListAndSearch() {
        val home = signIn()
        val transfers = home.open(R.id.btnBalanceTransfer, FragmentTransactionHistory::class.java)
        // The same fragment class serves the transfer and the receive lists; this label tells
        // which one is open.
        assertEquals("Transfer List", home.findViewById<TextView>(R.id.tvLevel).text.toString())
        // In the transfer list the receiver (Rec) comes before the adder (Add); the receive list
        // below has them the other way round.
        idleUntil { transfers.rows() == listOf("Amt : 200.00 2024-01-09 Rec : sub1 Add : demo Pre Bal : 300.00 Bal : 500.00 Note : Opening stock") }
        home.type(R.id.et_query to "nothing")
        idleUntil { transfers.rows().isEmpty() }
        // The search ignores case: opening matches Opening stock.
        home.type(R.id.et_query to "opening")
        idleUntil { transfers.rows().size == 1 }
        home.searchThenLeave()
    }

    @Test
    fun receiveListOfSubReseller() {
        // Signs in as sub1 with its own password and PIN, so the same transfer is seen from the
        // receiving side.
        val home = signIn(user = "sub1", password = "sub123", pin = "4321")
        val received = home.open(R.id.btnReceiveBalance, FragmentTransactionHistory::class.java)
        // The same 200.00 opening transfer as in demo's transfer list, with Add before Rec.
        idleUntil { received.rows() == listOf("Amt : 200.00 2024-01-09 Add : demo Rec : sub1 Pre Bal : 300.00 Bal : 500.00 Note : Opening stock") }
    }
}
