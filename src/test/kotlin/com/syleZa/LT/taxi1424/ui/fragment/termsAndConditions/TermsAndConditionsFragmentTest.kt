package com.syleZa.LT.taxi1424.ui.fragment.termsAndConditions

import android.app.Activity
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.host.AppHost

/** Job 4: a client who has not agreed yet gets the terms on the map; agreeing is stored. */
@RunWith(RobolectricTestRunner::class)
class TermsAndConditionsFragmentTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = AppHost.startBackend()
        AppHost.saveLogin(backend, "+37061234567")
    }

    @After
    fun stopBackend() { backend.stop() }

    private fun startOnTheMap(): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.waitUntil { AppHost.koin<NavigationController>().mainScreen.value == MainScreen.MAP }
        AppHost.settle(1_000)
        return activity
    }

    private fun mustRead() =
        AppHost.koin<ClientDataRepository>().provideGetTermsAndConditions().blockingFirst().result.mustRead

    private fun termsShown(activity: Activity) = AppHost.shownFragments(activity).contains("TermsAndConditionsFragment")

    @Test
    fun termsShownAndAgreeingIsStored() {
        val activity = startOnTheMap()
        assertTrue(AppHost.describe(activity), termsShown(activity))
        AppHost.click(activity, "privacyPolicyText")
        assertTrue(AppHost.describe(activity), AppHost.shownFragments(activity).contains("HtmlTextFragment"))
        AppHost.click(activity, "buttonAgree")
        assertEquals("You must agree to the privacy policy", ShadowToast.getTextOfLatestToast())
        assertTrue(mustRead())
        AppHost.click(activity, "privacyCheckBoxLayout")
        AppHost.click(activity, "buttonAgree")
        AppHost.settle(500)
        assertFalse(mustRead())
        assertFalse(AppHost.describe(activity), termsShown(activity))
    }

    @Test
    fun agreedClientGetsNoTerms() {
        AppHost.koin<ClientDataRepository>().provideSaveAgreeOnTerms().blockingFirst()
        val activity = startOnTheMap()
        assertFalse(AppHost.describe(activity), termsShown(activity))
    }
}
