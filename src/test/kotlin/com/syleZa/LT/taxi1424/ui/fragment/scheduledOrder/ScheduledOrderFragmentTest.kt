/*
 * Tests the scheduled-order screen by calling its date and time listeners directly instead of
 * driving the pickers, with tomorrow at 09:45 each time. The first test follows the order to the
 * backend and checks its scheduled date, time and preliminary price. The second checks that
 * confirm does nothing until both parts are set, and that leaving the screen stores nothing in
 * OrderRepository.
 */
package com.syleZa.LT.taxi1424.ui.fragment.scheduledOrder

import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.fragment.categories.Ride
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost
import java.util.Calendar

/** A scheduled order; date and time come in through the pickers' listeners. */
@RunWith(RobolectricTestRunner::class)
class ScheduledOrderFragmentTest : Ride() {
    /**
     * Tomorrow by the device clock, so the picked date lies in the future. Calendar.add carries a
     * month or year change.
     */
    private val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
    /**
     * Calendar months start at 0, hence the + 1: month index 2 and day 5 give "-03-05" at the end
     * of the string.
     */
    private val date = "%d-%02d-%02d".format(tomorrow[Calendar.YEAR], tomorrow[Calendar.MONTH] + 1, tomorrow[Calendar.DAY_OF_MONTH])

    private fun pick(fragment: ScheduledOrderFragment, withDate: Boolean = true, withTime: Boolean = true) {
        // The month is passed zero-based, as a date picker reports it, with null for the picker
        // view.
        if (withDate) fragment.onDateSet(null, tomorrow[Calendar.YEAR], tomorrow[Calendar.MONTH], tomorrow[Calendar.DAY_OF_MONTH])
        if (withTime) fragment.onTimeSet(null, 9, 45, 0)
    }

    @Test
    fun scheduledOrderReachesTheBackendWithItsDateTimeAndScheduledPrice() {
        val activity = start()
        toCategories(activity)
        AppHost.click(activity, "scheduledOrder")
        pick(fragment(activity))
        AppHost.click(activity, "confirmLayout")
        assertTrue(AppHost.waitUntil { prices(activity).firstOrNull() == "~%.2f€".format(5.0) }) // Economy's scheduled minimum
        AppHost.click(activity, "noOrderChildFrame/confirm")
        assertTrue(AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })

        assertTrue("$date 09:45|" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        val scheduled = order()["scheduled"].asJsonObject
        assertEquals(date to "09:45", scheduled["scheduledDate"].asString to scheduled["scheduledTime"].asString)
        assertEquals(5.0, order()["preliminaryPrice"].asDouble, 0.001)
    }

    /** Confirm keeps the screen until both a date and a time are picked; leaving it keeps nothing. */
    @Test
    fun confirmNeedsBothDateAndTime() {
        val activity = start()
        val repo = AppHost.koin<OrderRepository>()
        for ((withDate, withTime) in listOf(false to false, false to true, true to false)) {
            AppHost.click(activity, "timeLayout")
            val fragment = fragment<ScheduledOrderFragment>(activity)
            pick(fragment, withDate, withTime)
            AppHost.click(activity, "confirmLayout")
            assertTrue(fragment.isVisible)
            AppHost.click(activity, "dialogLayout")
            // Thanks to the elvis operator, this passes only when both the date and the time are
            // null.
            assertNull(repo.orderScheduledDate.value ?: repo.orderScheduledTime.value)
        }
        AppHost.click(activity, "timeLayout")
        pick(fragment(activity))
        AppHost.click(activity, "confirmLayout")
        assertEquals(date to "09:45", repo.orderScheduledDate.value to repo.orderScheduledTime.value)
    }
}
