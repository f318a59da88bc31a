package com.syleZa.LT.taxi1424.ui.fragment.categories

import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.fragment.categoryDetails.CategoryDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

/** Categories with the route's prices, their details, and an order placed from them. */
@RunWith(RobolectricTestRunner::class)
class CategoriesFragmentTest : Ride() {
    /** Comfort, the company payment and a comment chosen on their screens go with the order. */
    @Test
    fun orderNowCarriesTheChosenCategoryPaymentAndComment() {
        val activity = start()
        toCategories(activity)
        // arrival times: the selected (first) slot's and the second slot's, none on the third
        assertEquals(listOf(1, 1, 0), listOf("first", "second", "third").map { AppHost.views(activity, "${it}Category/categoryTime").size })
        // the whole list, pulled up: 3 km is each category's minimum, as the backend prices the route
        AppHost.click(activity, "expand")
        AppHost.waitUntil { prices(activity, "categoriesLong/price").size == 4 }
        assertEquals(listOf(3.5, 4.5, 6.0, 10.0).map { "~%.2f€".format(it) }, prices(activity, "categoriesLong/price"))
        AppHost.click(activity, "close")
        AppHost.click(activity, "secondCategory")
        AppHost.click(activity, "paymentLayout")
        pick(activity, "paymentRecycler", "UAB Demo Company")
        AppHost.click(activity, "noOrderSecondaryChildFrame/back")
        AppHost.click(activity, "commentLayout")
        AppHost.type(activity, "comment", "Green gate")
        AppHost.click(activity, "save")
        AppHost.click(activity, "noOrderChildFrame/confirm")
        AppHost.waitUntil { AppHost.koin<OrderRepository>().orderInProgress.value?.isNotEmpty() == true }

        val order = order(AppHost.koin<OrderRepository>().orderInProgress.value!![0].orderId)
        assertEquals(31, order["category"].asJsonObject["id"].asInt)
        assertEquals("701", order["paymentMethod"].asJsonObject["companyPayment"].asJsonObject["companyId"].asString)
        assertEquals("Green gate", order["comment"].asString)
        assertEquals(4.5, order["preliminaryPrice"].asDouble, 0.001)
    }

    /** Before the route is priced, a category shows its minimum price where its service asks for it, else its per-km rate. */
    @Test
    fun unpricedCategoriesShowTheirServicePrice() {
        val activity = start()
        toCategories(activity)
        AppHost.koin<OrderRepository>().distancePrice.postValue(null)
        AppHost.settle(300)
        val perKm = listOf(0.75, 0.95, 1.2).map { "%.2f€/km".format(it) } // Economy, Comfort, Minivan
        assertEquals(perKm, prices(activity))
        AppHost.click(activity, "expand")
        AppHost.waitUntil { prices(activity, "categoriesLong/price").size == 4 }
        assertEquals(perKm + "%.2f€".format(10.0), prices(activity, "categoriesLong/price"))
    }

    /** Tapping the selected category opens its tariff with the route's estimate. */
    @Test
    fun selectedCategoryOpensItsTariffWithTheRouteEstimate() {
        val activity = start()
        toCategories(activity, "Santaros klinikos") // 6 km: above Economy's minimum
        val estimate = prices(activity)[0].removePrefix("~").removeSuffix("€")
        AppHost.click(activity, "firstCategory")
        AppHost.click(activity, "preliminaryPriceHolder")

        val details = texts(fragment<CategoryDetailsFragment>(activity).requireView())
        for (value in listOf("Economy|", "%.2f €/km|".format(0.75), "%.2f €|".format(3.5), "$estimate €|"))
            assertTrue("$value in $details", value in details)
    }
}
