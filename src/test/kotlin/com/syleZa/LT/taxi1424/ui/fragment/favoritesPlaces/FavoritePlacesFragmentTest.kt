/*
 * Drives the saved-addresses settings through the UI and checks each change against the address
 * repository the app reads from. openNewPlaceForm has to run first to reach the add form.
 * pickAddress then fills the address from the search results. The places property queries the
 * stored list again on every read, so each assertion sees the state left by the step before it.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces

import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.data.repository.AddressRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

/** Favourite places, in Settings > Saved addresses: added, edited, deleted by swiping. */
@RunWith(RobolectricTestRunner::class)
class FavoritePlacesFragmentTest : AppTest() {
    /**
     * This is a getter, not a stored value: each read blocks on the first emission of a new
     * repository call, so it reflects the backend after the latest click.
     */
    private val places get() = AppHost.koin<AddressRepository>().provideGetClientPlaces().blockingFirst().result

    private fun openNewPlaceForm() {
        startWithMenu()
        click("menuTitle", 1)
        click("itemSetting", 1)
        click("settingsFrame/title") // "Add a new address"
    }

    /** Picks the first place the address search finds for "Gedim": Lukiškės Square. */
    private fun pickAddress() {
        click("addressLayout")
        type("settingsFrame/address", "Gedim")
        // Search results arrive after a delay, and without this wait the recycler item clicked
        // next may not exist yet.
        AppHost.settle(1_500)
        click("addAddressRecycler/rootItemAddress")
    }

    @Test
    fun placeAddedEditedAndDeletedBySwipe() {
        openNewPlaceForm()
        pickAddress()
        type("addressNameET", "Home")
        click("settingsFrame/save")
        assertEquals(listOf("Home"), texts("favPlacesRecycler/name"))
        assertEquals("Home" to "Lukiškės Square, Gedimino pr. 40, Vilnius", places.single().let { it.name to it.address })

        click("favPlacesRecycler/rootItemAddress")
        type("addressNameET", "Work")
        click("settingsFrame/save")
        assertEquals(listOf("Work"), texts("favPlacesRecycler/name"))
        assertEquals("Work", places.single().name)

        AppHost.swipe(activity, "favPlacesRecycler/swipeLayout", to = 0.8f) // too short: springs back
        assertEquals(0, revealed("favPlacesRecycler"))
        // Without the to argument the swipe uses its default distance, which has to open the row
        // far enough to expose the delete button.
        AppHost.swipe(activity, "favPlacesRecycler/swipeLayout")
        assertEquals(64, revealed("favPlacesRecycler"))
        click("favPlacesRecycler/delete")
        assertTrue(places.isEmpty())
        assertTrue(texts("favPlacesRecycler/name").isEmpty())
    }

    @Test
    fun placeNeedsANameAndAnAddress() {
        openNewPlaceForm()
        type("addressNameET", "Home")
        // Saving with a name but no address must store nothing. The address is picked next and the
        // name cleared, to check the other missing field.
        click("settingsFrame/save")
        pickAddress()
        type("addressNameET", "")
        // The address text proves the pick went through, so the refused save below can only be due
        // to the empty name.
        assertEquals(listOf("Lukiškės Square, Gedimino pr. 40, Vilnius"), texts("addressTV"))
        click("settingsFrame/save")
        assertTrue(places.isEmpty())
        // After the refused save the form stays open instead of returning to the list.
        assertTrue("SaveAddressFragment" in shown)
    }
}
