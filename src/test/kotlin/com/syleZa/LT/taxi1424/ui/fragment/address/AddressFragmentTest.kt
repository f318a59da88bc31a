/*
 * Drives the address screen of a logged-in MainActivity against the backend replacement. Text
 * typed into toText searches places, and a chosen row or a pin confirmed from the map sets
 * OrderRepository's selectedLocationTo and leads to CategoriesFragment. The first case also checks
 * the pick-up info window and that a map polyline joins the pick-up point to the station. The last
 * case builds AddressAdapter directly, without an activity, to check the row types it lays out for
 * a full list and a short one.
 */
package com.syleZa.LT.taxi1424.ui.fragment.address

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.FavoriteSection
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import com.syleZa.LT.taxi1424.util.MapsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.host.AppHost

/** Pick-up and destination: logged in, on the map's address screen. */
@RunWith(RobolectricTestRunner::class)
class AddressFragmentTest : AppTest() {
    private val orders get() = AppHost.koin<OrderRepository>()

    private fun start(): MainActivity = startLoggedIn()

    /** The names on the full list's place rows. */
    private fun placeNames(activity: MainActivity): List<String> {
        val list = AppHost.view(activity, "addressesRecycler") as RecyclerView
        // Only rows attached at this moment count. Rows without a name view give null and are
        // dropped by mapNotNull.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString() }
    }

    private fun waitForCategories(activity: MainActivity) =
        assertTrue(AppHost.describe(activity), AppHost.waitUntil { AppHost.shownFragments(activity).contains("CategoriesFragment") })

    @Test
    fun typedTextFindsTheDestinationThatLeadsToTheCategoriesAndItsRoute() {
        val activity = start()
        AppHost.click(activity, "whereToGoLayout")
        AppHost.type(activity, "toText", "railway")
        // Search results arrive asynchronously, so this waits until exactly one row, the station,
        // is listed.
        assertTrue(AppHost.waitUntil { placeNames(activity) == listOf("Vilnius Railway Station") })
        AppHost.click(activity, "rootItemAddress")

        waitForCategories(activity)
        // The chosen result's placeId is what selectedLocationTo keeps.
        assertEquals("vln-05", orders.selectedLocationTo.value?.placeId)
        val fromWindow = activity.findViewById<TextView>(R.id.infoWindowFrom)
        assertTrue(AppHost.waitUntil { fromWindow.text.toString() == "Katedros a. 1, Vilnius" })
        val map = AppHost.maps(activity).first()
        val station = LatLng(54.6704, 25.2835)
        val from = orders.selectedLocationFrom.value!!.getLatLng()
        // One polyline must start within 1 of the pick-up point and end within 1 of the station,
        // as MapsUtils.getDistance measures.
        assertTrue(AppHost.waitUntil {
            map.polylines.any { MapsUtils.getDistance(it.points.first(), from) < 1 && MapsUtils.getDistance(it.points.last(), station) < 1 }
        })
    }

    @Test
    fun textShorterThanThreeLettersShowsTheNearestPlacesAgain() {
        val activity = start()
        AppHost.click(activity, "whereToGoLayout")
        // Before any typing, the list shows 5 nearest places; they are kept so they can be
        // compared with the list shown later.
        assertTrue(AppHost.waitUntil { placeNames(activity).size == 5 })
        val nearest = placeNames(activity)
        AppHost.type(activity, "toText", "railway")
        assertTrue(AppHost.waitUntil { placeNames(activity).size == 1 })
        // "ra" has two letters, fewer than three, so no search runs and the nearest places must
        // come back exactly as before.
        AppHost.type(activity, "toText", "ra")
        // Simulated time passes so that any late list change would show before the comparison.
        AppHost.settle(1_000)
        assertEquals(nearest, placeNames(activity))
    }

    @Test
    fun aPinMovedOnTheMapGivesTheDestination() {
        val activity = start()
        AppHost.click(activity, "whereToGoLayout")
        AppHost.click(activity, "chooseFromMap")
        assertTrue(AppHost.waitUntil { AppHost.shownFragments(activity).contains("AddressFromMapFragment") })
        // Gives the map screen time to come up before its camera is moved.
        AppHost.settle(500)
        AppHost.moveMap(activity, 54.7102, 25.2633)
        // The address under the pin is looked up after the move, so this waits until the text
        // shows it.
        assertTrue(AppHost.waitUntil { (AppHost.view(activity, "noOrderThirdChildFrame/address") as TextView).text == "Ozo g. 25, Vilnius" })
        AppHost.click(activity, "confirm")

        waitForCategories(activity)
        assertEquals("Ozo g. 25, Vilnius", orders.selectedLocationTo.value?.description)
        // The stored latitude must match the pin within 1e-4 degrees.
        assertEquals(54.7102, orders.selectedLocationTo.value!!.lat!!.toDouble(), 1e-4)
    }

    @Test
    fun theFullListPutsSavedPlacesOnTopAndTitlesAnEmptyList() {
        val listener = object : ListItemClickedListener<Any> { override fun onItemClicked(item: Any) {} }
        val place = Address(name = "Home", address = "Ozo g. 1")
        // The full adapter gets false and the short one true. The full list then always starts
        // with a FAVORITE_SECTION row of its own.
        val full = AddressAdapter(RuntimeEnvironment.getApplication(), emptyList(), false, listener)
        val short = AddressAdapter(RuntimeEnvironment.getApplication(), emptyList(), true, listener)
        fun AddressAdapter.types() = (0 until itemCount).map { getItemViewType(it) }

        full.updateList(emptyList())
        // An empty full list still shows its section row, followed by a TITLE row.
        assertEquals(listOf(AddressAdapter.FAVORITE_SECTION, AddressAdapter.TITLE), full.types())
        full.updateList(listOf(place, place))
        // Equal places are not merged: two of them give two REGULAR_ITEM rows.
        assertEquals(listOf(AddressAdapter.FAVORITE_SECTION, AddressAdapter.REGULAR_ITEM, AddressAdapter.REGULAR_ITEM), full.types())
        short.updateList(listOf(FavoriteSection(), place))
        // A FavoriteSection passed in the list becomes the FAVORITE_SECTION row; the short adapter
        // adds no row of its own.
        assertEquals(listOf(AddressAdapter.FAVORITE_SECTION, AddressAdapter.REGULAR_ITEM), short.types())
        short.updateList(emptyList())
        // An empty short list shows no rows, not even a title.
        assertEquals(0, short.itemCount)
    }
}
