package com.syleZa.LT.taxi1424.ui.fragment.payment

import com.syleZa.LT.taxi1424.data.remote.request.CreateOrderRequest
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import stubs.host.AppHost

/** The start of the payment tests: the app started logged in (terms agreed), on the map. */
object PaymentHost {
    fun onTheMap(): ActivityController<MainActivity> {
        AppHost.koin<ClientDataRepository>().provideSaveAgreeOnTerms().blockingFirst()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also {
            AppHost.waitUntil { AppHost.koin<NavigationController>().mainScreen.value == MainScreen.MAP }
            AppHost.settle(1_000)
        }
    }

    /** Side menu, payment. */
    fun paymentScreen(): MainActivity = onTheMap().get().also {
        AppHost.click(it, "menu")
        AppHost.click(it, "paymentLayout")
    }

    /** A ride ordered (as the categories screen orders it), shown as searching for a driver. */
    fun ride(activity: MainActivity, payment: String, cardId: String? = null) {
        AppHost.koin<OrderRepository>().provideCreateOrder(CreateOrderRequest("54.6858,25.2877", "Katedros a. 1",
            "54.6704,25.2835", "Geležinkelio g. 16", null, null, null, payment, cardId, null, 0, null, null, "", listOf(15), 1.0)).blockingFirst()
        AppHost.waitUntil(15_000) { AppHost.shownFragments(activity).contains("SearchingDriverFragment") }
    }
}
