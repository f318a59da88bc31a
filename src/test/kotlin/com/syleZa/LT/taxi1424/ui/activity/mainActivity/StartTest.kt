/*
 * Starts MainActivity with startApp against the backend replacement and checks where the user
 * lands. With no saved login, or a saved one the backend revoked, that is the phone login. With an
 * accepted login, it is the map with NoOrderFragment. From the map it covers the side menu, then
 * the move to NoInternetActivity when connectivity drops and the return once it is back.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity

import android.app.Activity
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.ui.activity.noInternetActivity.NoInternetActivity
import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

/**
 * The app's start: MainActivity through ClientApp against the backend replacement; from it
 * the side menu and the no-internet screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    private fun start(): MainActivity = startApp()

    @Test
    fun loggedOutUserLandsOnPhoneLogin() {
        val activity = start()
        assertTrue(AppHost.describe(activity), AppHost.shownFragments(activity).contains("LoginPhoneFragment"))
    }

    @Test
    fun savedLoginTheBackendAcceptsLandsOnTheMap() {
        AppHost.saveLogin(backend, "+37061234567")
        val activity = start()
        assertTrue(AppHost.describe(activity), AppHost.shownFragments(activity).contains("MapFragment"))
        assertTrue(AppHost.describe(activity), AppHost.shownFragments(activity).contains("NoOrderFragment"))
    }

    @Test
    fun savedLoginTheBackendRevokedLandsOnPhoneLoginWithoutTheMap() {
        AppHost.saveLogin(backend, "+37061234567")
        backend.revokeTokens("+37061234567", true)
        val screens = mutableListOf<MainScreen?>()
        // Observing mainScreen before the start records every value set, which shows that MAP was
        // never set, not merely left.
        AppHost.koin<NavigationController>().mainScreen.observeForever { screens += it }
        val activity = start()
        assertTrue(AppHost.describe(activity), AppHost.shownFragments(activity).contains("LoginPhoneFragment"))
        assertTrue(screens.toString(), MainScreen.MAP !in screens)
    }

    @Test
    fun menuButtonOnTheMapOpensTheSideMenu() {
        AppHost.saveLogin(backend, "+37061234567")
        val activity = start()
        AppHost.click(activity, "menu")
        assertTrue(AppHost.waitUntil { activity.binding.drawer.isDrawerOpen(GravityCompat.START) })
        // The side menu's list holds 5 items.
        assertEquals(5, (AppHost.view(activity, "menuRecycler") as RecyclerView).adapter?.itemCount)
    }

    @Test
    fun offlineShowsNoInternetAndTryAgainOnlineReturns() {
        val stack = mutableListOf<Activity>(start())
        AppHost.setOnline(stack[0], false)
        // The connectivity loss is noticed only after time passes; 3.5 s of simulated time is
        // enough to open NoInternetActivity.
        AppHost.settle(3_500)
        assertTrue(AppHost.describe(AppHost.top(stack)), AppHost.top(stack) is NoInternetActivity)
        (AppHost.top(stack) as NoInternetActivity).onBackPressed() // a first Back asks for a second one
        assertTrue(AppHost.describe(AppHost.top(stack)), AppHost.top(stack) is NoInternetActivity)
        AppHost.settle(1_500) // still offline: the screen checks again and stays
        AppHost.setOnline(stack[0], true)
        // Once online again, confirm brings MainActivity back to the top.
        AppHost.click(AppHost.top(stack), "confirm")
        assertTrue(AppHost.describe(AppHost.top(stack)), AppHost.top(stack) is MainActivity)
    }
}
