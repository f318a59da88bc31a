package com.syleZa.LT.taxi1424.ui.activity.mainActivity

import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.host.AppHost

/**
 * The app's start (job 1): MainActivity through ClientApp against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = AppHost.startBackend()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = AppHost.koin<NavigationController>()
        AppHost.waitUntil { navigation.mainScreen.value == MainScreen.LOGIN || navigation.mainScreen.value == MainScreen.MAP }
        AppHost.settle(1_000)
        return activity
    }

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
}
