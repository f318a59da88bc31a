package com.syleZa.LT.taxi1424.ui.fragment.categories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import stubs.host.AppHost

/** The user's way to the categories, for the ordering tests. */
abstract class Ride : AppTest() {
    /** Logged in, terms agreed, MainActivity started: the address screen on the map. */
    fun start(): MainActivity = startLoggedIn()

    fun chooseDestination(activity: MainActivity, destination: String) {
        AppHost.click(activity, "whereToGoLayout")
        AppHost.type(activity, "toText", destination)
        pick(activity, "addressesRecycler", destination)
    }

    /** Waits for the categories with the route's prices. */
    fun toCategories(activity: MainActivity, destination: String = "Akropolis") {
        chooseDestination(activity, destination)
        AppHost.waitUntil { prices(activity).firstOrNull()?.startsWith("~") == true }
        AppHost.settle(1_500) // a user's glance (the screen drops reloads asked within a second)
    }

    fun prices(activity: MainActivity, id: String = "price") = AppHost.views(activity, id).map { (it as TextView).text.toString() }

    /** Clicks the list's row that shows the text, once there is one. */
    fun pick(activity: MainActivity, list: String, text: String) {
        val row = { (AppHost.view(activity, list) as RecyclerView).children.firstOrNull { text in texts(it) } }
        AppHost.waitUntil { row() != null }
        row()!!.performClick()
        AppHost.settle(300)
    }

    /** The shown texts in a view, each followed by "|". */
    fun texts(view: View): String = when {
        !view.isShown -> ""
        view is TextView -> "${view.text}|"
        view is ViewGroup -> view.children.joinToString("") { texts(it) }
        else -> ""
    }

    inline fun <reified T : Fragment> fragment(activity: MainActivity) = all(activity.supportFragmentManager).filterIsInstance<T>().first { it.isVisible }

    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
