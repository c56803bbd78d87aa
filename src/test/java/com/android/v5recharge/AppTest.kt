package com.android.v5recharge

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.activites.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Base of the job tests: the backend stand-in, the app's start and the waits that OkHttp's threads need. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()

    private val snackbarManager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
    private val snackbars = listOf("currentSnackbar", "nextSnackbar").map { snackbarManager.javaClass.getDeclaredField(it).apply { isAccessible = true } }

    /**
     * Idles until no snackbar shows or waits. Under Robolectric a snackbar that replaces a showing one is at times
     * dismissed unseen, so a test waits for one message to go before it asks for the next.
     */
    fun snackbarsGone() = idleUntil(30_000) {
        snackbars.all { it.get(snackbarManager) == null }.also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    /** Uncaught exceptions on other threads: on a device each one ends the app. */
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun startBackend() {
        BackendServer.start()
        BackendServer.reset()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // Snackbars queue in a process-wide manager: one left showing by an earlier test would hold back the next.
        for (field in snackbars) field.set(snackbarManager, null)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
    }

    @After
    fun noCrash() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes.toList())
    }

    /** Idles the main looper until [cond] holds: results from OkHttp's threads arrive only then. */
    fun idleUntil(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue("condition not met in time", cond())
    }

    /** Idles for [ms] of looper time and at least as much real time. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun next(from: Activity): Activity {
        var intent = shadowOf(from).nextStartedActivity
        idleUntil { intent != null || shadowOf(from).nextStartedActivity.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The app's start: SplashActivity, then the screen it routes to. */
    fun launch(): Activity = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())

    /** Shop check, password login and PIN login as a user does them, ending on the home screen. */
    fun signIn(shop: String = "demo", user: String = "demo", password: String = "demo123", pin: String = "1234"): ActivityHome {
        val domain = launch()
        domain.edit(R.id.etIdDomain).setText(shop)
        domain.findViewById<View>(R.id.signInButton).performClick()
        val login = next(domain)
        login.edit(R.id.editTxtUsername).setText(user)
        login.edit(R.id.editTxtPassword).setText(password)
        login.findViewById<View>(R.id.SignInButton).performClick()
        val pinLogin = next(login)
        pinLogin.edit(R.id.etPin).setText(pin)
        pinLogin.findViewById<View>(R.id.btnSubmit).performClick()
        return next(pinLogin) as ActivityHome
    }

    fun Activity.edit(id: Int): EditText = findViewById(id)

    /** Types in the history search and leaves before the search runs: it must not run on the gone view. */
    fun ActivityHome.searchThenLeave() {
        edit(R.id.et_query).setText("0")
        navController().popBackStack()
        settle(900)
    }

    fun ActivityHome.navController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun ActivityHome.fragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The visible texts under [view], hints of empty fields included. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? TextView)?.let { listOfNotNull(it.text?.toString()?.takeIf(String::isNotBlank) ?: it.hint?.toString()) }
        return (own ?: emptyList()) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
    }
}
