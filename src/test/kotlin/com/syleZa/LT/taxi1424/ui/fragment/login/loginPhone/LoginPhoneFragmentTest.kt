/*
 * Starts the app on the phone log-in screen and drives number entry, PIN entry and the language
 * choice. Results are read from the navigation controller's main screen, the PINs the backend has
 * issued and the visible texts. sendNumber types a number, taps continue and waits, and must come
 * before any PIN step, because a PIN exists only for a number that was sent. Success is judged by
 * waitUntil reaching the MAP screen, with describe's output as the failure message.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.loginPhone

import android.widget.TextView
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.host.AppHost

/** Phone log-in from the app's start (number, PIN from the backend, language). */
@RunWith(RobolectricTestRunner::class)
class LoginPhoneFragmentTest : AppTest() {
    private val phone = PHONE

    private fun start(): MainActivity = startApp()

    /**
     * Read again on every call, so the waitUntil lambdas see the screen change while polling.
     */
    private fun mainScreen() = AppHost.koin<NavigationController>().mainScreen.value

    private fun sendNumber(activity: MainActivity, number: String) {
        AppHost.type(activity, "phoneNumber", number)
        AppHost.click(activity, "continueLayout")
        AppHost.settle(1_000)
    }

    @Test
    fun typedPinLogsInToTheMap() {
        val activity = start()
        sendNumber(activity, "61234567")
        // The PIN is taken from the backend for the shared number, so the test does not depend on
        // a fixed code.
        AppHost.type(activity, "pinCode", backend.pinFor(phone))
        assertTrue(AppHost.describe(activity), AppHost.waitUntil { mainScreen() == MainScreen.MAP })
    }

    @Test
    fun pinFromTheSmsLogsIn() {
        val activity = start()
        sendNumber(activity, "61234567")
        // Here the PIN arrives inside message text, and the app has to pick it out without the
        // user typing it.
        AppHost.sms(activity, "Your PIN code: ${backend.pinFor(phone)}")
        assertTrue(AppHost.describe(activity), AppHost.waitUntil { mainScreen() == MainScreen.MAP })
    }

    @Test
    fun wrongPinIsRefused() {
        val activity = start()
        sendNumber(activity, "61234567")
        // Chooses a code that differs from the real one either way: 1111 when the backend issued
        // 0000, otherwise 0000.
        val wrong = if (backend.pinFor(phone) == "0000") "1111" else "0000"
        AppHost.type(activity, "pinCode", wrong)
        AppHost.settle(1_000)
        assertEquals("Neteisingas PIN kodas", ShadowToast.getTextOfLatestToast())
        assertEquals(MainScreen.LOGIN, mainScreen())
        // A refused PIN also empties the field so the user can type again.
        assertEquals("", (AppHost.view(activity, "pinCode") as TextView).text.toString())
    }

    /** A pasted number loses its dial code only at its start, not where the digits come again. */
    @Test
    fun pastedNumberLosesOnlyItsDialCode() {
        val activity = start()
        AppHost.type(activity, "phoneNumber", "37061370123")
        // Typing 37061370123 leaves 61370123: the leading 370 is removed once, while the 370
        // inside the remaining digits stays.
        assertEquals("61370123", (AppHost.view(activity, "phoneNumber") as TextView).text.toString())
    }

    @Test
    fun emptyOrMisfitNumberSendsNoPin() {
        val activity = start()
        // An empty number must not leave the number screen, so the next tries start from the same
        // place.
        sendNumber(activity, "")
        sendNumber(activity, "612345678") // +370 takes exactly 8 digits
        // No PIN may exist for the nine-digit form, which the backend would key as phone followed
        // by the extra 8.
        assertNull(backend.pinFor(phone + "8"))
        assertTrue(AppHost.views(activity, "pinCode").isEmpty())
        sendNumber(activity, "6123456") // 7 digits
        // The seven-digit number gets no PIN either, and the PIN field never appears.
        assertNull(backend.pinFor("+3706123456"))
        assertTrue(AppHost.views(activity, "pinCode").isEmpty())
    }

    @Test
    fun languageDialogSwitchesTheTexts() {
        val activity = start()
        // Local helper returning a TextView's current text by view id, read fresh after each
        // language switch.
        fun text(id: String) = (AppHost.view(activity, id) as TextView).text.toString()
        assertEquals("Tęsti", text("continueTitle"))
        AppHost.click(activity, "languageLayout")
        AppHost.click(activity, "englishLayout")
        assertEquals("Continue", text("continueTitle"))
        // Besides the label text, the choice is stored in EncryptedPreferences as the language
        // code.
        assertEquals("en", AppHost.koin<com.syleZa.LT.taxi1424.data.local.EncryptedPreferences>().selectedLanguage)
        AppHost.click(activity, "languageLayout")
        AppHost.click(activity, "russianLayout")
        // After the second switch, a second label is checked as well, so more than the continue
        // title follows the language.
        assertEquals("Продолжить", text("continueTitle"))
        assertEquals("Номер телефона", text("phoneNumberTitle"))
    }
}
