package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress

import android.Manifest
import android.webkit.WebView
import android.widget.TextView
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.fragment.call.CallInterface
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import stubs.backend.BackendServer
import stubs.host.AppHost

/** The ride in progress (job 10) and its rating (job 11), the driver's side played on the backend. */
@RunWith(RobolectricTestRunner::class)
class OrderInProgressTest {
    private lateinit var backend: BackendServer

    @Before fun startBackend() { backend = AppHost.startBackend() }

    @After fun stopBackend() { backend.stop() }

    @Test
    fun rideIsFollowedFromSearchingToFinishedAndRated() {
        val a = startRide(backend)
        listOf("speedUpLayout", "percentage50", "confirmButton").forEach { AppHost.click(a, it) }
        AppHost.waitUntil { text(a, "priceText").replace(',', '.') == "5.25€" }
        assertEquals(5.25, order(backend)["preliminaryPrice"].asDouble, 0.001)
        backend.advance(null)
        shows(a, "ArrivingFragment")
        assertEquals("Jonas Kazlauskas", text(a, "driverName"))
        backend.advance(null)
        shows(a, "WaitingFragment")
        backend.advance(null)
        shows(a, "GoingFragment")
        AppHost.click(a, "odometerHolder")
        shows(a, "OdometerFragment")
        backend.advance(null)
        shows(a, "FinishedFragment")
        AppHost.click(a, "star4")
        AppHost.type(a, "comment", "Clean car, calm driving")
        AppHost.click(a, "confirm")
        AppHost.waitUntil { order(backend).has("orderRate") }
        assertEquals(4, order(backend)["orderRate"].asInt)
        assertEquals("Clean car, calm driving", order(backend)["rateComment"].asString)
        AppHost.click(a, "close")
        shows(a, "NoOrderFragment")
    }

    @Test
    fun statesMapToTheirScreens() {
        val a = startRide(backend)
        backend.setState(null, "FORCED_WAITING")
        AppHost.waitUntil(15_000) { text(a, "searchingAutoTitle1") == a.getString(R.string.searching_auto_title_3) }
        assertTrue(AppHost.shownFragments(a).contains("SearchingDriverFragment"))
        backend.setState(null, "ARRIVED")
        shows(a, "WaitingFragment")
        backend.setState(null, "ONGOING")
        shows(a, "GoingFragment")
    }

    @Test
    fun cancelWithAReasonReachesTheBackendAndReturnsToCategories() {
        val a = startRide(backend)
        backend.advance(null)
        shows(a, "ArrivingFragment")
        AppHost.click(a, "cancelButton")
        val reason = (AppHost.views(a, "reasonTitle")[1] as TextView).text.toString()
        AppHost.views(a, "reasonItem")[1].performClick()
        AppHost.click(a, "confirm")
        shows(a, "CategoriesFragment")
        assertTrue(order(backend)["canceled"].asBoolean)
        assertEquals(reason, order(backend)["cancelReason"].asString)
        assertTrue(AppHost.koin<OrderRepository>().orderInProgress.value!!.isEmpty())
    }

    @Test
    fun reasonToBeTypedIsRequiredBeforeCancelling() {
        val a = startRide(backend)
        backend.setState(null, "ARRIVED")
        shows(a, "WaitingFragment")
        AppHost.click(a, "cancelButton")
        AppHost.views(a, "reasonItem").last().performClick()
        AppHost.click(a, "confirm")
        assertEquals(a.getString(R.string.must_enter_cancel_reason), getTextOfLatestToast())
        assertFalse(order(backend)["canceled"].asBoolean)
        AppHost.type(a, "reasonComment", "Wrong pick-up point")
        AppHost.click(a, "confirm")
        shows(a, "CategoriesFragment")
        assertEquals("Wrong pick-up point", order(backend)["cancelReason"].asString)
    }

    @Test
    fun cancelWhileSearchingClearsTheOrder() {
        val a = startRide(backend)
        AppHost.click(a, "cancelButton")
        AppHost.click(a, "button1")
        shows(a, "CategoriesFragment")
        assertTrue(order(backend)["canceled"].asBoolean)
    }

    @Test
    fun driverIsCalledAndPaymentChangedWhileHeArrives() {
        val a = startRide(backend)
        backend.advance(null)
        shows(a, "ArrivingFragment")
        shadowOf(a.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        AppHost.click(a, "call")
        AppHost.waitUntil { shadowOf(AppHost.view(a, "callWebView") as WebView).lastLoadedUrl != null }
        val web = shadowOf(AppHost.view(a, "callWebView") as WebView)
        assertEquals("http://127.0.0.1:${backend.port()}/call/1001", web.lastLoadedUrl)
        (web.getJavascriptInterface(CallInterface.CALL_INTERFACE) as CallInterface).closeWindow()
        AppHost.settle(500)
        assertFalse(AppHost.shownFragments(a).contains("CallingFragmentDialog"))

        AppHost.click(a, "paymentMethod")
        AppHost.waitUntil { AppHost.views(a, "cardNumber").size > 1 }
        AppHost.views(a, "payment").first { it.findViewById<TextView>(R.id.cardNumber).text == "UAB Demo Company" }.performClick()
        AppHost.waitUntil { order(backend)["paymentMethod"].asJsonObject["paymentMethod"].asString == "company" }
        AppHost.settle(500)
        assertEquals("UAB Demo Company", text(a, "paymentTypeTitle"))
    }
}
