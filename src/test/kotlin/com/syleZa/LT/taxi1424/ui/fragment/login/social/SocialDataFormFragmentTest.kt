/*
 * Signs in with Google through AppHost and follows the app's social registration: when the backend
 * asks for a phone, the data form collects it, and a PIN then links the account. startAndSignIn
 * must run first. signUp then expects the form and drives the number and PIN steps. It takes the
 * PIN as a lambda so each test chooses a right or wrong code only after the number is sent.
 * Results are read from the navigation controller, the profile repository and toasts.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.social

import android.app.Activity
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.host.AppHost

/**
 * Google sign-in, the 409 "Phone required" answer opening the data form, "Pin required"
 * the PIN field, the PIN linking the account.
 */
@RunWith(RobolectricTestRunner::class)
class SocialDataFormFragmentTest : AppTest() {
    private val phone = PHONE

    private fun mainScreen() = AppHost.koin<NavigationController>().mainScreen.value

    private fun startAndSignIn(): Activity {
        val activity = startApp()
        AppHost.click(activity, "google")
        AppHost.googleSignIn(activity, "google-token-1", "ann@example.com", "Ann", "Smith")
        AppHost.settle(1_000)
        return activity
    }

    /** Through the form: "Phone required", the number, "Pin required", the PIN. */
    private fun signUp(activity: Activity, pin: () -> String) {
        // Fails with the list of shown fragments as its message if the form did not open.
        assertTrue(AppHost.shownFragments(activity), AppHost.shownFragments(activity).contains("SocialDataFormFragment"))
        AppHost.type(activity, "secondaryFrame/phoneNumber", "61234567")
        AppHost.click(activity, "secondaryFrame/continueTitle")
        AppHost.settle(1_000)
        // pin is called only here, after the number was sent, because the backend issues the PIN
        // for that number at that point.
        AppHost.type(activity, "pinCode", pin())
        AppHost.click(activity, "continueLayout")
        AppHost.settle(1_000)
    }

    @Test
    fun formDataReachTheBackendAndTheUserIsLoggedIn() {
        val activity = startAndSignIn()
        signUp(activity) { backend.pinFor(phone) }
        assertTrue(AppHost.describe(activity), AppHost.waitUntil { mainScreen() == MainScreen.MAP })
        // The stored profile must carry the names and email from the Google sign-in plus the phone
        // typed on the form.
        val profile = AppHost.koin<ClientDataRepository>().provideGetProfileData("").blockingFirst().result.profileData
        assertEquals(listOf("Ann", "Smith", "ann@example.com", phone),
            listOf(profile.firstName, profile.lastName, profile.email, profile.phone))
    }

    @Test
    fun linkedAccountLogsInWithoutTheForm() {
        val auth = AppHost.koin<AuthorizationRepository>()
        // Links the account straight through the repository. The first call, without a PIN, is
        // expected to fail, and runCatching swallows that so the second call with the PIN can
        // finish the link.
        runCatching { auth.provideSocialRegistration(auth.getAuthBase64(phone).blockingGet(), "google", "google-token-1").blockingGet() }
        // The PIN is read from the backend only after the first call.
        auth.provideSocialRegistration(auth.getAuthBase64(phone, backend.pinFor(phone)).blockingGet(), "google", "google-token-1").blockingGet()
        AppHost.settle(100)
        // The held answer is reset before startApp, so the sign-in below reacts only to the answer
        // to its own request.
        AppHost.koin<AppSettingsRepository>().socialAuthResponse.value = null // the setup's own 409 answer
        val activity = startAndSignIn()
        assertTrue(AppHost.describe(activity), AppHost.waitUntil { mainScreen() == MainScreen.MAP })
    }

    @Test
    fun wrongPinKeepsTheUserOnThePinField() {
        val activity = startAndSignIn()
        // A code that differs from the issued one: 1111 when the backend's is 0000, otherwise
        // 0000.
        signUp(activity) { if (backend.pinFor(phone) == "0000") "1111" else "0000" }
        assertEquals("Neteisingas PIN kodas", ShadowToast.getTextOfLatestToast())
        assertEquals(MainScreen.LOGIN, mainScreen())
        // The PIN field stays usable after the refusal, and typing the right PIN then finishes the
        // log-in.
        AppHost.type(activity, "pinCode", backend.pinFor(phone))
        AppHost.click(activity, "continueLayout")
        assertTrue(AppHost.describe(activity), AppHost.waitUntil { mainScreen() == MainScreen.MAP })
    }
}
