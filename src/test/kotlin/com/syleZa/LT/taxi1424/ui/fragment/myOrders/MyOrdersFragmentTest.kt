/*
 * Creates orders through OrderRepository after logIn, sets their state on the backend, then opens
 * My orders from the side menu to check the history and scheduled lists. order has to run after
 * logIn and before startWithMenu, so the lists already hold the ride when the screen loads.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders

import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.data.remote.request.CreateOrderRequest
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

/** My orders: past rides listed, opened and removed; a scheduled ride cancelled. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersFragmentTest : AppTest() {
    /**
     * A getter that queries the client repository on every read, so it sees the cancel done
     * through the UI.
     */
    private val scheduled get() = client.provideGetActiveScheduledOrders().blockingFirst().result

    /** A ride from the cathedral to the Gates of Dawn, now or on 2030-05-01 at 10:30. */
    private fun order(later: Boolean) = AppHost.koin<OrderRepository>().provideCreateOrder(CreateOrderRequest(
        "54.6858,25.2877", "Katedros a. 1", "54.6741,25.2894", "Aušros Vartų g. 12", null, null, null, "cash", null, null,
        if (later) 1 else 0, "2030-05-01".takeIf { later }, "10:30".takeIf { later }, "", listOf(15), 0.0
    )).blockingFirst().result!!.orderId

    @Test
    fun finishedRideListedOpenedAndRemovedBySwipe() {
        logIn()
        // The ride belongs in the history list only once the backend marks it FINISHED.
        backend.setState(order(later = false), "FINISHED")
        startWithMenu(rideFinished = true)
        click("menuTitle", 0)
        assertEquals(listOf("Katedros a. 1"), texts("ordersHistoryRecycler/addressFrom"))
        click("rootHistoryOrder")
        // Opening a history row shows its details, including the destination.
        assertEquals(listOf("Aušros Vartų g. 12"), texts("noOrderDialogChildFrame/addressTo"))
        back()

        AppHost.swipe(activity, "ordersHistoryRecycler/swipeLayout")
        assertEquals(64, revealed("ordersHistoryRecycler"))
        click("delete")
        // The delete removes the ride on the backend too, checked through the repository.
        assertTrue(client.provideGetClientOrdersHistory().blockingFirst().result.isEmpty())
        assertTrue(texts("ordersHistoryRecycler/addressFrom").isEmpty())
    }

    @Test
    fun scheduledRideCancelledOnlyWhenConfirmed() {
        logIn()
        order(later = true)
        startWithMenu()
        click("menuTitle", 0)
        click("scheduledLayout")
        assertEquals(listOf("2030-05-01, 10:30"), texts("scheduledOrdersRecycler/dateTime"))
        // The dialog's ids and labels are swapped, so the id yes keeps the ride and no cancels it.
        click("cancelLayout")
        click("yes") // labelled "No"
        // Still one scheduled ride after the refused cancel.
        assertEquals(1, scheduled.size)
        click("cancelLayout")
        click("no") // labelled "Yes"
        assertTrue(scheduled.isEmpty())
        assertTrue(texts("scheduledOrdersRecycler/dateTime").isEmpty())
    }
}
