package com.syleZa.LT.taxi1424

import android.app.Activity
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syleZa.LT.taxi1424.component.LanguageController
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.remote.request.CreateOrderRequest
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.host.AppHost

/**
 * Base of the tests that run the app as a user does: the backend replacement on a free port of
 * this machine, then MainActivity through ClientApp, and the steps that lead to the screens.
 */
abstract class AppTest {
    lateinit var backend: BackendServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val client get() = AppHost.koin<ClientDataRepository>()
    val shown get() = AppHost.shownFragments(activity)
    private var loggedIn = false

    @Before
    fun startBackend() {
        backend = AppHost.startBackend()
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * The user logged in before with [PHONE] (the tokens saved as the app saves them), chose the
     * language (English unless told) and, unless [agreeTerms] is false, agreed to the terms.
     */
    fun logIn(agreeTerms: Boolean = true, language: String = "en") {
        loggedIn = true
        AppHost.saveLogin(backend, PHONE)
        if (agreeTerms) client.provideSaveAgreeOnTerms().blockingFirst()
        // the choice as the app keeps it (read by ClientApp at its start) and tells the backend
        val languages = AppHost.koin<LanguageController>()
        AppHost.koin<EncryptedPreferences>().selectedLanguage = language
        AppHost.koin<AppSettingsRepository>().appContext.value = languages.setNewLocale(RuntimeEnvironment.getApplication(), language)
        client.provideSetAppLanguage(languages.getLanguageByCode(language)).blockingFirst()
    }

    /** Starts MainActivity and waits for its first screen: the phone log-in, or the map for a saved login. */
    fun startApp(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navigation = AppHost.koin<NavigationController>()
        AppHost.waitUntil { navigation.mainScreen.value == MainScreen.LOGIN || navigation.mainScreen.value == MainScreen.MAP }
        AppHost.settle(1_000)
        return activity
    }

    /** Logged in (unless the test did so already): the app starts on the map's address screen. */
    fun startLoggedIn(agreeTerms: Boolean = true): MainActivity {
        if (!loggedIn) logIn(agreeTerms)
        return startApp()
    }

    /** A ride ordered as CategoriesViewModel orders it, shown as searching for a driver. */
    fun orderRide(payment: String = "cash", cardId: String? = null) {
        AppHost.koin<OrderRepository>().provideCreateOrder(CreateOrderRequest("54.6858,25.2877", "Katedros a. 1, Vilnius",
            "54.6704,25.2835", "Geležinkelio g. 16, Vilnius", null, null, null, payment, cardId, null, 0, null, null, "",
            listOf(15), 1.0)).blockingFirst()
        shows("SearchingDriverFragment")
    }

    fun startRide(): MainActivity = startLoggedIn().also { orderRide() }

    /** Starts on the map, closes a just-finished ride's screen, opens the side menu. */
    fun startWithMenu(rideFinished: Boolean = false) {
        startLoggedIn()
        if (rideFinished && AppHost.waitUntil { "FinishedFragment" in shown }) click("close")
        click("menu")
    }

    /** Side menu, payment. */
    fun paymentScreen(): MainActivity {
        startWithMenu()
        click("paymentLayout")
        return activity
    }

    /** Waits for the orders poll (every 5 s) to bring the fragment on screen. */
    fun shows(fragment: String, on: Activity = activity) {
        AppHost.waitUntil(15_000) { AppHost.shownFragments(on).contains(fragment) }
        AppHost.settle(500)
        assertTrue(AppHost.describe(on), AppHost.shownFragments(on).contains(fragment))
    }

    fun click(id: String, index: Int = 0) = AppHost.click(activity, id, index).also { AppHost.settle(700) }

    fun type(id: String, text: String) = AppHost.type(activity, id, text)

    fun text(id: String) = (AppHost.view(activity, id) as TextView).text.toString()

    fun texts(id: String) = AppHost.views(activity, id).map { (it as TextView).text.toString() }

    fun back() = (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed().also { AppHost.settle(700) }

    /** How much of the list's first row's delete button a swipe reveals, in px. */
    fun revealed(list: String) = AppHost.view(activity, "$list/swipeLayout").width - AppHost.view(activity, "$list/delete").left

    /** The order on the backend (null: the newest unfinished one). */
    fun order(id: String? = null): JsonObject = JsonParser.parseString(backend.order(id)).asJsonObject

    companion object {
        const val PHONE = "+37061234567"
    }
}
