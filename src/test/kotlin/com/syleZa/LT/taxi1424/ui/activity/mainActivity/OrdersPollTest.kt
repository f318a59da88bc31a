/*
 * Sets backend flags for the logged-in phone before MainActivity starts, so the poll already
 * carries them when the activity comes up. It then waits for the latest dialog and reads its
 * views. The blocked case checks only the title. The update case also clicks yes and checks that
 * an ACTION_VIEW intent opens url_market.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity

import android.content.Intent
import android.widget.TextView
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost

/**
 * MainViewModel's orders-in-progress poll: the backend's blacklisted and appUpdated flags lead
 * to MainActivity's blocked and mandatory-update dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersPollTest : AppTest() {
    private val phone = PHONE

    @Before
    fun loggedIn() = logIn()

    /** Starts the app on the map and answers it once the poll's dialog shows. */
    private fun startUntilDialog(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Returns only once a dialog is showing; getLatestDialog is null before any dialog exists.
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return activity
    }

    /**
     * Looks the id up in the latest dialog's views, not in the activity's.
     */
    private fun dialogView(id: Int): TextView = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun blacklistedClientIsShownTheBlockedDialog() {
        backend.setBlacklisted(phone, true)
        val activity = startUntilDialog()
        assertEquals(activity.getString(R.string.blocked_description), dialogView(R.id.title).text.toString())
    }

    @Test
    fun outdatedAppIsShownTheMandatoryUpdateThatOpensTheStore() {
        // A minimum of 2 against version 1 is enough to bring up the mandatory-update dialog.
        backend.setMinAppVersion(2) // the app is version 1
        val activity = startUntilDialog()
        assertEquals(activity.getString(R.string.mandatory_update_description), dialogView(R.id.title).text.toString())
        dialogView(R.id.yes).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(activity.getString(R.string.url_market), store.dataString)
    }
}
