/*
 * Starts a ride and takes the service start that MainActivity requested from the shadow
 * application. It then builds that service with Robolectric from the same intent, since a
 * requested start does not run it. The foreground notification first shows the searching title.
 * After backend.advance, the notification under MainActivityForegroundService.ID shows the
 * arriving text. Dropping the order then stops the service.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity

import android.app.Notification
import android.app.NotificationManager
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ride service: MainActivity starts it while a ride runs; its notification shows the ride. */
@RunWith(RobolectricTestRunner::class)
class MainActivityForegroundServiceTest : AppTest() {
    @Test
    fun rideRunsTheServiceWhoseNotificationFollowsTheOrder() {
        val activity = startRide()
        val started = shadowOf(activity.application).nextStartedService
        assertEquals(MainActivityForegroundService::class.java.name, started.component!!.className)
        // Create and one start command are what the running service would receive first, so it
        // posts its foreground notification.
        val service = Robolectric.buildService(MainActivityForegroundService::class.java, started).create().startCommand(0, 1).get()
        fun title() = shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        assertEquals(activity.getString(R.string.searching_auto_title_1), title())

        backend.advance(null)
        shows("ArrivingFragment")
        val shown = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification(MainActivityForegroundService.ID)
        assertEquals(activity.getString(R.string.notification_arriving), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        backend.dropOrder(null)
        shows("NoOrderFragment")
        assertEquals(MainActivityForegroundService::class.java.name, shadowOf(activity.application).nextStoppedService.component!!.className)
    }
}
