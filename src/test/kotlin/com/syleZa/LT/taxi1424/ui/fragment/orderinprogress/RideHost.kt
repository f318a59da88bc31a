package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress

import android.app.Activity
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syleZa.LT.taxi1424.data.remote.request.CreateOrderRequest
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import stubs.host.AppHost

// A ride for the tests: logged in, on the map, ordered as CategoriesViewModel orders it.
fun startRide(backend: BackendServer): MainActivity {
    AppHost.saveLogin(backend, "+37061234567")
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AppHost.waitUntil { AppHost.koin<NavigationController>().mainScreen.value == MainScreen.MAP }
    AppHost.koin<OrderRepository>().provideCreateOrder(CreateOrderRequest("54.6858,25.2877", "Katedros a. 1, Vilnius",
        "54.6704,25.2835", "Geležinkelio g. 16, Vilnius", null, null, null, "cash", null, null, 0, null, null, "",
        listOf(15), 1.0)).blockingFirst()
    shows(activity, "SearchingDriverFragment")
    return activity
}

// Waits for the orders poll (every 5 s) to bring the fragment on screen.
fun shows(activity: Activity, fragment: String) {
    AppHost.waitUntil(15_000) { AppHost.shownFragments(activity).contains(fragment) }
    AppHost.settle(500)
    assertTrue(AppHost.describe(activity), AppHost.shownFragments(activity).contains(fragment))
}

fun text(activity: Activity, id: String) = (AppHost.view(activity, id) as TextView).text.toString()

fun order(backend: BackendServer): JsonObject = JsonParser.parseString(backend.order("1001")).asJsonObject
