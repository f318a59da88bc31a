/*
 * Drives the push-message service through AppHost.push with an id string and an optional JSON
 * body, then reads the shadow NotificationManager. Plain ids map to fixed string resources posted
 * under notification id 1. Id 100 carries a wallet top-up: its sum is formatted into the text, and
 * its tap intent asks for the wallet. Id 101 carries a 3DS request, which is posted under id 2 and
 * also stored in PaymentRepository. Id 33 changes the order state without any notification, and
 * malformed ids or bodies leave nothing posted.
 */
package com.syleZa.LT.taxi1424

import android.app.Notification
import android.app.NotificationManager
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import stubs.host.AppHost

/** Push messages, handed to the service as Firebase hands them. */
@RunWith(RobolectricTestRunner::class)
class SyleZaFireBaseMessagingServiceTest : AppTest() {
    /**
     * A getter, so each read takes the shadow from the application's current NotificationManager.
     */
    private val notifications get() = shadowOf(getApplication().getSystemService(NotificationManager::class.java))

    /** A user logged in before, who chose English. */
    @Before fun loggedIn() = logIn()

    private fun push(id: String?, message: String? = null) = AppHost.push(getApplication(), id, message)

    /**
     * Null when nothing is posted under that id or the notification has no text extra, since every
     * step is a safe call.
     */
    private fun text(id: Int) = notifications.getNotification(id)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun eachMessageTypePostsItsNotification() {
        // Every id here posts under notification id 1 and replaces the previous one, so checking
        // id 1 after each push sees only that push's text.
        mapOf(1 to R.string.notification_arriving, 2 to R.string.push_type_2, 3 to R.string.notification_waiting,
            4 to R.string.push_type_4, 9 to R.string.notification_going, 11 to R.string.notification_finished).forEach { (id, text) ->
            push("$id")
            assertEquals(getApplication().getString(text), text(1))
        }
        push("100", """{"type":3,"sum":"7.50"}""")
        assertEquals("7.50 € was added to your wallet", text(1))
        // The last intent saved by the content PendingIntent is what a tap would send; its
        // "action" extra decides where the app goes.
        val tap = shadowOf(notifications.getNotification(1).contentIntent).savedIntents.last()
        assertEquals("open_wallet", tap.getStringExtra("action"))
        // The body needs orderId, paymentMethod and clientSecret; it posts under id 2 and fills
        // verification3ds with that orderId.
        push("101", """{"orderId":"1001","paymentMethod":"pm_1","clientSecret":"pi_1_secret"}""")
        assertEquals(getApplication().getString(R.string.authorization_message), text(2))
        assertEquals("1001", AppHost.koin<PaymentRepository>().verification3ds.value!!.orderId)
    }

    @Test
    fun noTaxiMessageEndsTheRideAndReturnsToCategories() {
        startRide()
        backend.dropOrder(null)
        push("6")
        shows("CategoriesFragment")
        assertEquals(false, AppHost.koin<NavigationController>().carWasFound.value)
    }

    @Test
    fun cancelledMessageResetsTheOrderWithoutANotification() {
        val orders = AppHost.koin<OrderRepository>().orderInProgress
        orders.value = listOf(Order("1001"), Order("1002"))
        push("33")
        // Only the first order in progress is removed: from "1001" and "1002", just "1002"
        // remains.
        assertEquals(listOf("1002"), orders.value!!.map { it.orderId })
        assertEquals(NoOrderScreen.CATEGORIES, AppHost.koin<NavigationController>().noOrderScreen.value)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun malformedMessagesAreDropped() {
        // Each push below is rejected: a null id, a non-numeric id, an unknown id, broken JSON, a
        // wallet body of type 1 rather than 3, and a 3DS body without paymentMethod and
        // clientSecret.
        push(null, "no id")
        push("abc")
        push("999")
        push("100", "{not json")
        push("100", """{"type":1,"sum":"2.00"}""")
        push("101", """{"orderId":"1001"}""")
        assertTrue(notifications.allNotifications.isEmpty())
        assertNull(AppHost.koin<PaymentRepository>().verification3ds.value)
    }
}
