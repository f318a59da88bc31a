/*
 * Drives one ride from the categories screen to the arriving state, then changes its payment while
 * the driver is on the way. It checks both the screen and the order the backend holds. The order
 * id is taken from the first entry of OrderRepository's in-progress list, so every later read of
 * the backend targets that same order.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.payment

import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.fragment.categories.Ride
import com.syleZa.LT.taxi1424.ui.fragment.categoryDetails.CategoryDetailsOrderInProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

/** The ride's tariff and its payment method changed while the driver comes. */
@RunWith(RobolectricTestRunner::class)
class ChangePaymentFragmentTest : Ride() {
    @Test
    fun companyPaymentChosenDuringTheRideReachesTheOrder() {
        val activity = start()
        toCategories(activity)
        AppHost.click(activity, "noOrderChildFrame/confirm") // cash, no comment
        AppHost.waitUntil { AppHost.koin<OrderRepository>().orderInProgress.value?.isNotEmpty() == true }
        val id = AppHost.koin<OrderRepository>().orderInProgress.value!![0].orderId
        // Before the change, the order has an empty comment and cash, so the company id checked at
        // the end can only come from the pick made on the arriving screen.
        assertEquals("" to "cash", order(id).let { it["comment"].asString to it["paymentMethod"].asJsonObject["paymentMethod"].asString })
        backend.advance(id)
        AppHost.waitUntil { AppHost.shownFragments(activity).contains("ArrivingFragment") }

        AppHost.click(activity, "odometerHolder")
        val tariff = texts(fragment<CategoryDetailsOrderInProgressFragment>(activity).requireView())
        assertTrue(tariff, "Economy|" in tariff && "%.2f €|".format(3.5) in tariff)
        activity.onBackPressed()
        AppHost.click(activity, "paymentMethod")
        pick(activity, "paymentRecycler", "UAB Demo Company")
        AppHost.settle(1_000)
        assertEquals("701", order(id)["paymentMethod"].asJsonObject["companyPayment"].asJsonObject["companyId"].asString)
    }
}
