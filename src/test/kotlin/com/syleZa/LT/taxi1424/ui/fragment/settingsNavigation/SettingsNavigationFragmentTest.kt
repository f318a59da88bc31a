/*
 * Walks the side menu into settings and the profile. It covers changing the name and the email,
 * switching the language, uploading a photo, deleting the account and logging out. Each step is
 * checked against the profile the client then returns, or against the screen reached.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation

import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** Settings and profile: from the side menu's Settings, or its account header. */
@RunWith(RobolectricTestRunner::class)
class SettingsNavigationFragmentTest : AppTest() {
    /**
     * A getter, so each read calls provideGetProfileData afresh and sees what the step before it
     * saved.
     */
    private val profile get() = client.provideGetProfileData("").blockingFirst().result
    private val mainScreen get() = AppHost.koin<NavigationController>().mainScreen.value

    /**
     * With a row index it also opens that settings row; without one it stops on the settings list.
     * Menu title 1 is Settings, as the Lithuanian "Nustatymai" read there in
     * languageSwitchChangesTheTexts shows.
     */
    private fun openSettings(row: Int? = null) {
        startWithMenu()
        click("menuTitle", 1)
        row?.let { click("itemSetting", it) }
    }

    @Test
    fun nameChangedOnTheBackendThenBackStepsOut() {
        openSettings(row = 0)
        click("profileRecycler/title", 0)
        type("settingsDialogFrame/value", "Jonas")
        click("settingsDialogFrame/save")
        assertEquals("Jonas", profile.profileData.firstName)
        assertEquals("Jonas", texts("profileRecycler/value").first())
        back()
        assertTrue("SettingsFragment" in shown)
        back()
        assertFalse("SettingsNavigationFragment" in shown)
    }

    @Test
    fun emptyFieldAndBadEmailRefused() {
        startWithMenu()
        click("accountLayout")
        click("profileRecycler/title", 0)
        click("noOrderDialogChildFrame/save")
        assertTrue("ProfileEditFragment" in shown)
        back()
        click("profileRecycler/title", 2)
        type("noOrderDialogChildFrame/value", "jonas@")
        click("noOrderDialogChildFrame/save")
        // The incomplete address "jonas@" is refused, so the stored email stays empty until a full
        // address is saved.
        assertEquals("", profile.profileData.email)
        type("noOrderDialogChildFrame/value", "jonas@example.com")
        click("noOrderDialogChildFrame/save")
        assertEquals("jonas@example.com", profile.profileData.email)
        assertFalse("ProfileEditFragment" in shown)
    }

    @Test
    fun languageSwitchChangesTheTexts() {
        openSettings()
        // Row 2 of the settings titles is the language row. Reading it before and after choosing
        // Lithuanian, and then the side menu, shows that both screens follow the switch.
        assertEquals("Language", texts("settingsFrame/title")[2])
        click("itemSetting", 2)
        click("lithuanianLayout")
        assertEquals("Kalba", texts("settingsFrame/title")[2])
        click("menu")
        assertEquals("Nustatymai", texts("menuTitle")[1])
    }

    @Test
    fun photoPickedIsUploaded() {
        startWithMenu()
        click("accountLayout")
        click("addPhoto")
        // A real 40 by 30 JPEG written by ImageIO to a temp file, so the upload gets decodable
        // image bytes.
        val jpeg = File.createTempFile("face", ".jpg").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        AppHost.pickImage(activity, jpeg)
        assertTrue(AppHost.waitUntil { profile.picture.isNotEmpty() })
        // The picture must also be fetchable at its URL, not just set.
        assertTrue(URL(profile.picture).readBytes().isNotEmpty())
    }

    @Test
    fun accountDeletedOnlyWithTheRequiredComment() {
        logIn()
        // A name is saved first, so the final check can tell a new, empty account from the deleted
        // one.
        client.provideSetProfileData("Jonas").blockingFirst()
        openSettings(row = 0)
        click("profileRecycler/title", 4)
        click("settingsFrame/save") // no reason chosen
        click("question", 0) // a reason that needs a comment
        click("settingsFrame/save")
        // While the comment that the chosen reason needs is empty, no "yes" button appears.
        assertTrue(texts("yes").isEmpty())
        type("reasonComment", "Moving away")
        click("settingsFrame/save")
        click("no") // labelled "Yes"
        assertEquals(MainScreen.LOGIN, mainScreen)
        // Logging in again with the same phone after the deletion must give a profile with an
        // empty first name.
        AppHost.saveLogin(backend, PHONE)
        assertEquals("", profile.profileData.firstName) // a new account
    }

    @Test
    fun logoutReturnsToTheLogin() {
        startWithMenu()
        click("accountLayout")
        click("confirm")
        click("no") // labelled "Yes"
        assertEquals(MainScreen.LOGIN, mainScreen)
        // Logout also clears the stored token, not only the screen.
        assertEquals("", AppHost.koin<EncryptedPreferences>().token)
    }
}
