package com.syleZa.LT.taxi1424.ui.fragment

import android.app.Activity
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import stubs.host.AppHost

/** Base of tests of the screens a logged-in user (terms agreed) opens from the side menu. */
abstract class LoggedInScreens {
    lateinit var backend: BackendServer
    lateinit var activity: Activity
    val client get() = AppHost.koin<ClientDataRepository>()
    val shown get() = AppHost.shownFragments(activity)

    @Before
    fun logIn() {
        backend = AppHost.startBackend()
        AppHost.saveLogin(backend, PHONE)
        client.provideSaveAgreeOnTerms().blockingFirst()
    }

    @After
    fun stopBackend() = backend.stop()

    /** Starts the app on the map, closes a just-finished ride's screen, opens the side menu. */
    fun startWithMenu(rideFinished: Boolean = false) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.waitUntil { AppHost.koin<NavigationController>().mainScreen.value == MainScreen.MAP }
        AppHost.settle(1_000)
        if (rideFinished && AppHost.waitUntil { "FinishedFragment" in shown }) click("close")
        click("menu")
    }

    fun click(id: String, index: Int = 0) = AppHost.click(activity, id, index).also { AppHost.settle(700) }

    fun type(id: String, text: String) = AppHost.type(activity, id, text)

    fun texts(id: String) = AppHost.views(activity, id).map { (it as TextView).text.toString() }

    fun back() = (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed().also { AppHost.settle(700) }

    /** How much of the list's first row's delete button a swipe reveals, in px. */
    fun revealed(list: String) = AppHost.view(activity, "$list/swipeLayout").width - AppHost.view(activity, "$list/delete").left

    companion object {
        const val PHONE = "+37061234567"
    }
}
