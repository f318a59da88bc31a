/*
 * Logs in without agreeing to the terms, starts the app and checks that the terms screen shows.
 * Agreeing is refused with a toast until the privacy checkbox is ticked. After agreeing, the
 * backend's mustRead flag is false and the screen is gone. A client who agreed beforehand sees no
 * terms, and a Russian login gets the Russian texts.
 */
package com.syleZa.LT.taxi1424.ui.fragment.termsAndConditions

import android.app.Activity
import android.widget.TextView
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.host.AppHost

/** A client who has not agreed yet gets the terms on the map; agreeing is stored. */
@RunWith(RobolectricTestRunner::class)
class TermsAndConditionsFragmentTest : AppTest() {
    @Before
    fun notAgreedYet() = logIn(agreeTerms = false)

    private fun startOnTheMap(): Activity = startApp()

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
        // The refused agree must leave mustRead true on the backend.
        assertTrue(mustRead())
        AppHost.click(activity, "privacyCheckBoxLayout")
        AppHost.click(activity, "buttonAgree")
        // Gives the agree request time to finish before the flag is read again.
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

    @Test
    fun termsShowInTheChosenLanguage() {
        // Logs in again over the @Before login, now with Russian, so the button and the toast are
        // compared in Russian.
        logIn(agreeTerms = false, language = "ru")
        val activity = startOnTheMap()
        assertEquals("Согласен", (AppHost.view(activity, "buttonAgree") as TextView).text.toString())
        AppHost.click(activity, "buttonAgree")
        assertEquals("Необходимо согласиться с политикой конфиденциальности", ShadowToast.getTextOfLatestToast())
    }
}
