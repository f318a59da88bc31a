/*
 * Plays a ride from the app's side while the test moves the backend's state, checking which
 * fragment shows, what the screen says and what the backend stored for order 1001. startRide opens
 * a ride, backend.advance steps to the next state, setState jumps to a named one, and shows waits
 * for the expected fragment. The call tests rely on callWhileArriving for the order of permission
 * requests and on loadedCallPage to wait for the WebView. The rotation test rebuilds the activity
 * from saved state through the shared controller.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.ui.fragment.call.CallInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import org.robolectric.shadows.ShadowWebView
import stubs.host.AppHost

/** The ride in progress and its rating, the driver's side played on the backend. */
@RunWith(RobolectricTestRunner::class)
class OrderInProgressTest : AppTest() {
    @Test
    fun rideIsFollowedFromSearchingToFinishedAndRated() {
        val a = startRide()
        // Speed-up with the 50 percent option. The shown price must then read 5.25€, with a comma
        // turned into a point to allow a locale decimal separator.
        listOf("speedUpLayout", "percentage50", "confirmButton").forEach { AppHost.click(a, it) }
        AppHost.waitUntil { text("priceText").replace(',', '.') == "5.25€" }
        // The backend's preliminary price for the order must match, within 0.001.
        assertEquals(5.25, order("1001")["preliminaryPrice"].asDouble, 0.001)
        // Each advance moves one state on, and the screens follow in this order: arriving,
        // waiting, going, finished.
        backend.advance(null)
        shows("ArrivingFragment")
        assertEquals("Jonas Kazlauskas", text("driverName"))
        backend.advance(null)
        shows("WaitingFragment")
        backend.advance(null)
        shows("GoingFragment")
        // The odometer can be opened from the going screen.
        AppHost.click(a, "odometerHolder")
        shows("OdometerFragment")
        backend.advance(null)
        shows("FinishedFragment")
        AppHost.click(a, "star4")
        AppHost.type(a, "comment", "Clean car, calm driving")
        AppHost.click(a, "confirm")
        // The rating is sent asynchronously, so the test waits for the field before reading it.
        AppHost.waitUntil { order("1001").has("orderRate") }
        assertEquals(4, order("1001")["orderRate"].asInt)
        assertEquals("Clean car, calm driving", order("1001")["rateComment"].asString)
        AppHost.click(a, "close")
        shows("NoOrderFragment")
    }

    /** The finished ride's trip time adds its waits, given in seconds: 540 + 60 s are 10 min. */
    @Test
    fun finishedRideShowsItsTripTimeInMinutes() {
        startRide()
        // Jumps straight to FINISHED, skipping the states in between.
        backend.setState(null, "FINISHED")
        shows("FinishedFragment")
        val orders = AppHost.koin<OrderRepository>().orderInProgress
        val ride = orders.value!!.first()
        // The fields are set on the order object already held, and it is posted back as a new list
        // so the observer redraws the finished screen with them.
        ride.odometer!!.apply { waitTime = 540f; waitTimeBeforeOdometer = 60; waitOvertimeDuration = 0 }
        orders.postValue(listOf(ride))
        // Lets the posted value reach the observer before the text is read.
        AppHost.settle(300)
        assertEquals("10 min.", text("waitPriceValue"))
    }

    /** A payment notification shown before (its clear failed) is cleared again, and the next one is shown. */
    @Test
    fun notificationAfterOneShownBeforeIsShown() {
        startRide()
        // With this id already stored, the failed-card notification added next counts as one shown
        // before. The test passes only if the second notification still shows.
        AppHost.koin<EncryptedPreferences>().lastNotificationId = "1" // the backend numbers them from 1
        backend.addNotification(null, "card_payment_failed", "")
        backend.addNotification(null, "change_payment_method_request_approved", "Paid by cash now")
        // Uses a longer wait than the default, since the dialog appears only after the
        // notifications are picked up.
        assertTrue(AppHost.waitUntil(15_000) {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title)?.text?.toString() == "Paid by cash now"
        })
    }

    @Test
    fun statesMapToTheirScreens() {
        val a = startRide()
        backend.setState(null, "FORCED_WAITING")
        // FORCED_WAITING keeps the searching screen but switches its first title to the third
        // searching text.
        AppHost.waitUntil(15_000) { text("searchingAutoTitle1") == a.getString(R.string.searching_auto_title_3) }
        assertTrue(AppHost.shownFragments(a).contains("SearchingDriverFragment"))
        backend.setState(null, "ARRIVED")
        shows("WaitingFragment")
        backend.setState(null, "ONGOING")
        shows("GoingFragment")
    }

    @Test
    fun cancelWithAReasonReachesTheBackendAndReturnsToCategories() {
        val a = startRide()
        backend.advance(null)
        shows("ArrivingFragment")
        AppHost.click(a, "cancelButton")
        // The second reason's title is read before the click, so the stored cancelReason can be
        // compared with exactly what the user saw.
        val reason = (AppHost.views(a, "reasonTitle")[1] as TextView).text.toString()
        AppHost.views(a, "reasonItem")[1].performClick()
        AppHost.click(a, "confirm")
        shows("CategoriesFragment")
        assertTrue(order("1001")["canceled"].asBoolean)
        assertEquals(reason, order("1001")["cancelReason"].asString)
        // After the cancel, the app's in-progress list is empty.
        assertTrue(AppHost.koin<OrderRepository>().orderInProgress.value!!.isEmpty())
    }

    @Test
    fun reasonToBeTypedIsRequiredBeforeCancelling() {
        val a = startRide()
        backend.setState(null, "ARRIVED")
        shows("WaitingFragment")
        AppHost.click(a, "cancelButton")
        // The last reason needs typed text. Confirming without it is refused with a toast and
        // nothing reaches the backend.
        AppHost.views(a, "reasonItem").last().performClick()
        AppHost.click(a, "confirm")
        assertEquals(a.getString(R.string.must_enter_cancel_reason), getTextOfLatestToast())
        assertFalse(order("1001")["canceled"].asBoolean)
        AppHost.type(a, "reasonComment", "Wrong pick-up point")
        AppHost.click(a, "confirm")
        shows("CategoriesFragment")
        assertEquals("Wrong pick-up point", order("1001")["cancelReason"].asString)
    }

    @Test
    fun cancelWhileSearchingClearsTheOrder() {
        val a = startRide()
        AppHost.click(a, "cancelButton")
        // While searching, the cancel is confirmed through a dialog's positive button, android's
        // button1 id.
        AppHost.click(a, "button1")
        shows("CategoriesFragment")
        assertTrue(order("1001")["canceled"].asBoolean)
    }

    /** A cancel that fails (the backend out of reach) keeps the ride and its screen. */
    @Test
    fun failedCancelWhileSearchingKeepsTheRide() = failedCancelKeepsTheRide(null, "SearchingDriverFragment")

    @Test
    fun failedCancelWhileArrivingKeepsTheRide() = failedCancelKeepsTheRide("ARRIVES", "ArrivingFragment")

    @Test
    fun failedCancelWhileWaitingKeepsTheRide() = failedCancelKeepsTheRide("ARRIVED", "WaitingFragment")

    private fun failedCancelKeepsTheRide(state: String?, screen: String) {
        val a = startRide()
        // A null state means staying on the searching screen; otherwise the backend jumps to the
        // named state.
        if (state != null) backend.setState(null, state)
        shows(screen)
        // With the backend stopped, the cancel request fails.
        backend.stop()
        AppHost.click(a, "cancelButton")
        // Searching confirms through the dialog; the other states go through the reason list and
        // confirm.
        if (state == null) AppHost.click(a, "button1")
        else {
            AppHost.views(a, "reasonItem")[1].performClick()
            AppHost.click(a, "confirm")
        }
        // Gives the failing request time to end before checking that nothing changed.
        AppHost.settle(2_000)
        assertTrue(AppHost.describe(a), screen in shown)
        // The ride is still held, as the only one, with the same id.
        assertEquals("1001", AppHost.koin<OrderRepository>().orderInProgress.value!!.single().orderId)
    }

    @Test
    fun driverIsCalledAndPaymentChangedWhileHeArrives() {
        val a = callWhileArriving()
        val web = loadedCallPage()
        // The call page URL is built from the backend's port and the order id.
        assertEquals("http://127.0.0.1:${backend.port()}/call/1001", web.lastLoadedUrl)
        (web.getJavascriptInterface(CallInterface.CALL_INTERFACE) as CallInterface).closeWindow()
        AppHost.settle(500)
        assertFalse(AppHost.shownFragments(a).contains("CallingFragmentDialog"))

        AppHost.click(a, "paymentMethod")
        AppHost.waitUntil { AppHost.views(a, "cardNumber").size > 1 }
        // Picks the payment row whose cardNumber view shows the company name rather than a card.
        AppHost.views(a, "payment").first { it.findViewById<TextView>(R.id.cardNumber).text == "UAB Demo Company" }.performClick()
        // The change has to reach the backend before the title on the going screen is checked.
        AppHost.waitUntil { order("1001")["paymentMethod"].asJsonObject["paymentMethod"].asString == "company" }
        AppHost.settle(500)
        assertEquals("UAB Demo Company", text("paymentTypeTitle"))
    }

    /** The call dialog rebuilt with the activity (a rotation) asks for the same order's call page. */
    @Test
    fun callShownAgainAfterRotationKeepsItsOrder() {
        callWhileArriving()
        loadedCallPage()
        val saved = Bundle()
        // Saving state, tearing down and rebuilding the shared controller with setup(saved)
        // reproduces a rotation, so the rebuilt dialog must restore its order.
        controller.saveInstanceState(saved).pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup(saved)
        assertEquals("http://127.0.0.1:${backend.port()}/call/1001", loadedCallPage().lastLoadedUrl)
    }

    /** A ride whose driver is on his way; the call button tapped and the microphone allowed. */
    private fun callWhileArriving(): MainActivity {
        val a = startRide()
        backend.advance(null)
        shows("ArrivingFragment")
        // Granting location first matters because the microphone grant below has to answer the
        // microphone request.
        AppHost.allowLocation(a) // answered on the map before: the microphone is asked for next
        AppHost.click(a, "call")
        AppHost.allowMicrophone(a)
        return a
    }

    /** The call page's WebView, once it has loaded a page. */
    private fun loadedCallPage(): ShadowWebView {
        // Polled because the page loads after the dialog appears. The view is looked up again for
        // the return value instead of reusing one from before.
        AppHost.waitUntil { shadowOf(AppHost.view(activity, "callWebView") as WebView).lastLoadedUrl != null }
        return shadowOf(AppHost.view(activity, "callWebView") as WebView)
    }
}
