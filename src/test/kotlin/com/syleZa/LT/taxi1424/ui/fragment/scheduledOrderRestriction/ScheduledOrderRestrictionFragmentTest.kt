/*
 * Schedules an order, moves the pick-up far outside the scheduling zone and chooses a destination,
 * then checks that the restriction screen appears. Cancelling scheduling there must return to the
 * categories screen with the scheduled date cleared and no scheduled mark, so the order is for
 * now.
 */
package com.syleZa.LT.taxi1424.ui.fragment.scheduledOrderRestriction

import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.fragment.categories.Ride
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.fragment.scheduledOrder.ScheduledOrderFragment
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

/** A scheduled order whose pick-up is moved out of the scheduling zone. */
@RunWith(RobolectricTestRunner::class)
class ScheduledOrderRestrictionFragmentTest : Ride() {
    @Test
    fun pickUpOutsideTheZoneShowsTheRestrictionAndTurningSchedulingOffOrdersNow() {
        val activity = start()
        AppHost.click(activity, "timeLayout")
        // The date and time go straight to the fragment's listeners; month 0 is January, as
        // Calendar counts months.
        fragment<ScheduledOrderFragment>(activity).run { onDateSet(null, 2030, 0, 15); onTimeSet(null, 10, 30, 0) }
        AppHost.click(activity, "confirmLayout")
        AppHost.moveMap(activity, 54.8985, 23.9036) // Kaunas, 90 km from the zone
        assertTrue(AppHost.waitUntil { AppHost.views(activity, "timeLayout").isEmpty() }) // no scheduling here

        chooseDestination(activity, "Akropolis")
        // The restriction is checked only after a destination is chosen, following the map move
        // that already hid the time row.
        assertTrue(AppHost.waitUntil { "ScheduledOrderRestrictionFragment" in AppHost.shownFragments(activity) })

        AppHost.click(activity, "cancelScheduledLayout")
        assertTrue(AppHost.waitUntil { AppHost.koin<NavigationController>().noOrderScreen.value == NoOrderScreen.CATEGORIES })
        assertNull(AppHost.koin<OrderRepository>().orderScheduledDate.value)
        assertTrue(AppHost.views(activity, "redScheduled").isEmpty()) // the order is for now
    }
}
