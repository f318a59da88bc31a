/*
 * Starts logged in, grants location, places the device through AppHost and checks the first
 * GoogleMap's camera and markers. driversAround and onMapAt are polled inside waitUntil because
 * markers and the camera update asynchronously after each position. The last test calls
 * MapViewModel directly to check that loading a route again replaces its directions list.
 */
package com.syleZa.LT.taxi1424.ui.fragment.map

import android.Manifest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.util.MapsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.AppHost

/** The map: logged in, the device position set through Android's location service. */
@RunWith(RobolectricTestRunner::class)
class MapFragmentTest : AppTest() {
    private fun start(): MainActivity = startLoggedIn()

    /**
     * Takes the first map AppHost finds in the activity; the helpers below read its markers and
     * camera.
     */
    private fun map(activity: MainActivity): GoogleMap = AppHost.maps(activity).first()

    /** All six free drivers of the backend, each as one marker within 2 km of the point. */
    private fun driversAround(map: GoogleMap, point: LatLng) =
        map.markers.size == 6 && map.markers.all { MapsUtils.getDistance(it.position, point) < 2_000 }

    /**
     * The camera counts as at the point when its target is under 5 by getDistance from it, which
     * allows a small offset instead of exact equality.
     */
    private fun onMapAt(map: GoogleMap, point: LatLng) = MapsUtils.getDistance(map.cameraPosition.target, point) < 5

    @Test
    fun mapAsksForLocationAndShowsDriversAroundTheDevicePosition() {
        val activity = start()
        // The app must ask for fine and then coarse location, in that order, in one request.
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )
        AppHost.allowLocation(activity)
        val device = LatLng(54.7100, 25.2630)
        AppHost.deviceAt(activity, device.latitude, device.longitude)

        val map = map(activity)
        assertTrue(AppHost.waitUntil { onMapAt(map, device) && driversAround(map, device) })
        // Once permission is granted, the map's own location layer is switched on as well.
        assertTrue(map.isMyLocationEnabled)
    }

    @Test
    fun aNewDevicePositionMovesTheSameDriversAlong() {
        val activity = start()
        AppHost.allowLocation(activity)
        AppHost.deviceAt(activity, 54.7100, 25.2630)
        val map = map(activity)
        assertTrue(AppHost.waitUntil { driversAround(map, LatLng(54.7100, 25.2630)) })
        // A snapshot of the marker objects, compared as a set after the move.
        val first = map.markers.toSet()

        val moved = LatLng(54.6400, 25.2880)
        AppHost.deviceAt(activity, moved.latitude, moved.longitude)
        assertTrue(AppHost.waitUntil { onMapAt(map, moved) && driversAround(map, moved) })
        // The same set of markers must remain, so a new position moves the existing markers
        // instead of creating new ones.
        assertEquals(first, map.markers.toSet())
    }

    @Test
    fun myLocationButtonShowsAwayFromTheDeviceAndBringsTheMapBack() {
        val activity = start()
        AppHost.allowLocation(activity)
        val device = LatLng(54.7100, 25.2630)
        AppHost.deviceAt(activity, device.latitude, device.longitude)
        val map = map(activity)
        // While the camera is on the device, the button is hidden.
        assertTrue(AppHost.views(activity, "myLocation").isEmpty())
        // Moving the camera away from the device makes the button appear, which can lag, so its
        // appearance is polled.
        AppHost.moveMap(activity, 54.6900, 25.2800)
        assertTrue(AppHost.waitUntil { AppHost.views(activity, "myLocation").isNotEmpty() })
        AppHost.click(activity, "myLocation")
        assertTrue(AppHost.waitUntil { onMapAt(map, device) && AppHost.views(activity, "myLocation").isEmpty() })
    }

    /** A route through a stop, loaded again, shows its two legs alone, not after the legs shown before. */
    @Test
    fun routeThroughAStopLoadedAgainReplacesTheOneShown() {
        start()
        val model = AppHost.koin<MapViewModel>()
        val (from, stop, to) = listOf(LatLng(54.7100, 25.2630), LatLng(54.6900, 25.2700), LatLng(54.6704, 25.2835))
        // The arguments go origin, destination, then the stop.
        model.loadRoute(from, to, stop)
        assertTrue(AppHost.waitUntil { model.directionsList.value != null })
        val legs = model.directionsList.value!!
        model.loadRoute(from, to, stop)
        // The identity check (!==) waits for a new list object, and the equality check then
        // requires its content to match the first load.
        assertTrue(AppHost.waitUntil { model.directionsList.value !== legs })
        assertEquals(legs, model.directionsList.value)
    }
}
