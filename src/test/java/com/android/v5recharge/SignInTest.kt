/*
 * Tests the way into the app under Robolectric: how a fresh start is routed by the saved app
 * state, the shop lookup, the password and PIN logins with their field and backend errors, then
 * the home drawer, its menu page, logout and reset. Tests either walk the screens from the start
 * or write SharedPref keys such as base_url and appx_appstate first and launch straight into a
 * later screen. Backend messages are checked as Snackbar text found by walking the whole view
 * tree, and progress is checked through SharedPref and the backend's stored token.
 */
package com.android.v5recharge

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.v5recharge.ui.activites.ActivityDomainCheck
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.activites.ActivityLogin
import com.android.v5recharge.ui.activites.ActivityPinLogin
import com.android.v5recharge.ui.activites.ActivityWebView
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Start routing, shop check, password and PIN login, home drawer, logout and reset. */
class SignInTest : AppTest() {
    /**
     * Saved with a trailing slash, as a prior session is seeded here; the shop check itself stores
     * the URL without one.
     */
    private val shop = "https://demo.tenant.example/"

    private fun pref(key: String) = SharedPref.getString(app, key)

    /**
     * Lists a view tree depth first, each view before its children; a view that is not a ViewGroup
     * gives only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Waits for [msg] in a Snackbar (Utility.showErrorMessage) on [a]. */
    private fun snack(a: Activity, msg: String) = idleUntil {
        // The message must equal the snackbar text exactly, not just contain it; the id is the
        // Material library's own snackbar text view.
        views(a.window.decorView).any { it.id == com.google.android.material.R.id.snackbar_text && (it as TextView).text.toString() == msg }
    }

    /**
     * Clicks at once, with no wait for earlier snackbars to leave.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Null while the field has no error, so assertEquals against the expected message fails until
     * one is set.
     */
    private fun Activity.error(id: Int) = edit(id).error?.toString()

    /** The remote logo replaced the placeholder (a shape). */
    private fun logoLoaded(a: Activity, id: Int) = idleUntil { a.findViewById<ImageView>(id).drawable is BitmapDrawable }

    /** Runs the drawer's slide (draw passes would) until it is [open]. */
    private fun slide(d: DrawerLayout, open: Boolean) = idleUntil { d.computeScroll(); d.isDrawerOpen(GravityCompat.START) == open }

    /** The backend's session token of demo, "" when signed out. */
    private fun token() = backend.BackendServer.db.getAsJsonArray("users")[0].asJsonObject["token"]?.asString ?: ""

    /**
     * Writes each key and value to SharedPref before a launch, so a test can start from any stored
     * session.
     */
    private fun saved(vararg kv: Pair<String, String>) = kv.forEach { SharedPref.putString(app, it.first, it.second) }

    @Test
    fun startRoutesBySavedState() {
        // With nothing saved, a fresh start opens the shop check.
        assertTrue(launch() is ActivityDomainCheck)
        // Username, session and token are saved once; only appx_appstate changes between launches,
        // so the screen chosen depends on that key alone.
        saved("base_url" to shop, "appx_username" to "demo", "appx_session" to "seed-session", "appx_token" to "seed-token")
        // A state that is none of the three known ones falls back to the shop check.
        for ((state, cls) in listOf("state_password" to ActivityLogin::class.java, "state_pin" to ActivityPinLogin::class.java,
                "state_dashboard" to ActivityHome::class.java, "other" to ActivityDomainCheck::class.java)) {
            saved("appx_appstate" to state)
            val a = launch()
            assertEquals(cls, a.javaClass)
            // opened without the "domain" extra, the login keeps the stored shop and shows its branding
            if (a is ActivityLogin) {
                assertEquals(shop, pref("base_url"))
                idleUntil { a.text(R.id.companyName) == "Demo Telecom" }
            }
        }
    }

    @Test
    fun shopCheck() {
        val domain = launch()
        domain.click(R.id.signInButton)
        // An empty field is refused during the click, with no request sent.
        assertEquals(domain.getString(R.string.empty_textfield_error), domain.error(R.id.etIdDomain))
        domain.edit(R.id.etIdDomain).setText("nosuch")
        domain.click(R.id.signInButton)
        // The typed id is looked up with the tenant domain appended, as the message names
        // nosuch.tenant.example.
        snack(domain, "Shop not found: nosuch.tenant.example")
        // Spaces around the id are trimmed before the lookup.
        domain.edit(R.id.etIdDomain).setText(" demo ")
        domain.click(R.id.signInButton)
        assertTrue(next(domain) is ActivityLogin)
        // The shop is stored as base_url without a trailing slash.
        assertEquals("https://demo.tenant.example", pref("base_url"))
    }

    @Test
    fun shopLookupEndingAfterRecreationOpensTheShop() {
        val screen = Robolectric.buildActivity(ActivityDomainCheck::class.java).setup()
        screen.get().edit(R.id.etIdDomain).setText("demo")
        screen.get().click(R.id.signInButton)
        // The activity is recreated while the lookup may still be running; its result must still
        // reach the new instance and open the login.
        screen.recreate()
        assertTrue(next(screen.get()) is ActivityLogin)
        assertEquals("https://demo.tenant.example", pref("base_url"))
    }

    @Test
    fun passwordLogin() {
        val domain = launch()
        domain.edit(R.id.etIdDomain).setText("demo")
        domain.click(R.id.signInButton)
        val login = next(domain)
        idleUntil { login.text(R.id.companyName) == "Demo Telecom" }
        logoLoaded(login, R.id.Logoplace)
        val empty = login.getString(R.string.empty_textfield_error)
        // The username is checked before the password, each error set during the click.
        login.click(R.id.SignInButton)
        assertEquals(empty, login.error(R.id.editTxtUsername))
        login.edit(R.id.editTxtUsername).setText("demo")
        login.click(R.id.SignInButton)
        assertEquals(empty, login.error(R.id.editTxtPassword))
        login.edit(R.id.editTxtPassword).setText("demo1")
        login.click(R.id.SignInButton)
        // demo1 has 5 characters and is refused in the field; wrong12 has 7, passes, and is
        // refused by the backend.
        assertEquals("Password should be greater then 6 characters !", login.error(R.id.editTxtPassword))
        login.edit(R.id.editTxtPassword).setText("wrong12")
        login.click(R.id.SignInButton)
        snack(login, "Wrong username or password")
        // sub1 has this device blocked
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "old-device")
        login.edit(R.id.editTxtUsername).setText("sub1")
        login.edit(R.id.editTxtPassword).setText("sub123")
        login.click(R.id.SignInButton)
        snack(login, "This device is not allowed")
        // Back on test-device, demo signs in, reaches the PIN screen and state_pin is saved.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        login.edit(R.id.editTxtUsername).setText("demo")
        login.edit(R.id.editTxtPassword).setText("demo123")
        login.click(R.id.SignInButton)
        assertTrue(next(login) is ActivityPinLogin)
        assertEquals("state_pin", pref("appx_appstate"))
    }

    @Test
    fun brandingFailureIsNoLoginError() {
        // A host the backend does not know makes the branding request fail.
        saved("base_url" to "https://nowhere.example/", "appx_appstate" to "state_password")
        val vm = (launch() as ActivityLogin).viewModel
        idleUntil { vm.brandingResponse.value is Resource.Error }
        // The branding failure stays on brandingResponse; loginResponse stays unset, so no login
        // error appears.
        assertNull(vm.loginResponse.value)
    }

    @Test
    fun pinLogin() {
        // Seeds what a finished password login leaves: username, password, session and state_pin.
        saved("base_url" to shop, "appx_username" to "demo", "appx_password" to "demo123", "appx_session" to "seed-session", "appx_appstate" to "state_pin")
        val pin = launch()
        idleUntil { pin.text(R.id.companyName) == "Demo Telecom" }
        pin.click(R.id.btnSubmit)
        assertEquals(pin.getString(R.string.empty_textfield_error), pin.error(R.id.etPin))
        pin.edit(R.id.etPin).setText("9999")
        pin.click(R.id.btnSubmit)
        snack(pin, "Wrong PIN")
        pin.edit(R.id.etPin).setText("1234")
        pin.click(R.id.btnSubmit)
        assertTrue(next(pin) is ActivityHome)
        assertEquals("state_dashboard", pref("appx_appstate"))
        // The token the backend issued at PIN login is saved locally.
        assertEquals(token(), pref("appx_token"))
    }

    @Test
    fun homeDrawerAndMenuPage() {
        val home = signIn()
        idleUntil { home.text(R.id.tvCompanyName) == "Demo Telecom" }
        assertEquals("demo", home.text(R.id.tvUserName))
        logoLoaded(home, R.id.resellerLogo)
        val drawer = home.findViewById<DrawerLayout>(R.id.drawerLayout)
        home.click(R.id.navigationToggle)
        slide(drawer, true)
        val menu = home.findViewById<RecyclerView>(R.id.navMenuList)
        // The menu fills after a request, so the wait is for both backend pages to be bound.
        idleUntil { menu.childCount == 2 }
        assertEquals(listOf("About Us", "Help"), texts(menu))
        menu.getChildAt(0).performClick()
        val web = next(home) as ActivityWebView
        assertEquals("About Us", web.text(R.id.tvTitle))
        val view = web.findViewById<WebView>(R.id.webview)
        // The chosen page is loaded from the shop's page path.
        assertEquals(shop + "page/about", shadowOf(view).lastLoadedUrl)
        // reload loads the page last finished
        shadowOf(view).webViewClient.onPageFinished(view, shop + "page/help")
        web.click(R.id.btnReload)
        assertEquals(shop + "page/help", shadowOf(view).lastLoadedUrl)
        // a tapped link is loaded once, by the app: the WebView is told to leave it
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(shop + "page/about")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true tells the WebView not to load the link itself; lastLoadedUrl then shows the app
        // loaded it.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, link))
        assertEquals(shop + "page/about", shadowOf(view).lastLoadedUrl)
        web.click(R.id.btnBack)
        // Back finishes the web page screen.
        assertTrue(web.isFinishing)
        home.click(R.id.navigationToggle)
        slide(drawer, false)
    }

    @Test
    fun logoutAndReset() {
        val home = signIn()
        // Opened without animation, so the logout button can be clicked at once.
        home.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        home.click(R.id.btnLogout)
        val pin = next(home)
        assertTrue(pin is ActivityPinLogin)
        assertEquals("state_pin", pref("appx_appstate"))
        // Logout removes the backend's token, leaving the old one invalid, while the PIN screen
        // still signs in.
        assertEquals("", token())
        pin.edit(R.id.etPin).setText("1234")
        pin.click(R.id.btnSubmit)
        val again = next(pin) as ActivityHome
        settle()
        // The reset button on the home fragment opens a dialog, whose own resetBtn confirms the
        // reset.
        again.fragment().requireView().findViewById<View>(R.id.resetBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.resetBtn).performClick()
        assertTrue(next(again) is ActivityDomainCheck)
        // Reset clears the saved username and state, so the app returns to the shop check.
        assertEquals("", pref("appx_username"))
        assertEquals("", pref("appx_appstate"))
    }
}
