/*
 * Checks MapsUtils' route geometry on a short L-shaped route. It covers whether a point lies
 * within a tolerance in metres of some leg, how a leg crossing 180° longitude is measured, and
 * which leg is nearest along with the point's foot on it.
 */
package com.syleZa.LT.taxi1424.util

import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The route helpers the map uses to tell whether a driver is still on the drawn route. */
@RunWith(RobolectricTestRunner::class)
class MapsUtilsTest {
    // North 1.1 km, then east 1.3 km.
    private val route = listOf(LatLng(54.68, 25.28), LatLng(54.69, 25.28), LatLng(54.69, 25.30))
    /**
     * One metre in degrees of longitude at latitude 54.69, where a degree spans 111 320 m times
     * the cosine: about 1 / 64 300, so 20 m is roughly 0.00031°.
     */
    private val metreLng = 1 / (111_320 * Math.cos(Math.toRadians(54.69)))
    private val metreLat = 1 / 111_320.0

    @Test
    fun aPointCountsAsOnTheRouteOnlyWithinTheToleranceOfAnyLeg() {
        val firstLeg = LatLng(54.685, 25.28 + 20 * metreLng)
        val secondLeg = LatLng(54.69 - 30 * metreLat, 25.29)
        assertTrue(MapsUtils.isLocationOnEdgeOrPath(firstLeg, route, 40.0).first)
        assertTrue(MapsUtils.isLocationOnEdgeOrPath(secondLeg, route, 40.0).first)
        // 60 m east of the first leg is past the 40 m tolerance, while the points 20 m and 30 m
        // off the legs pass.
        assertFalse(MapsUtils.isLocationOnEdgeOrPath(LatLng(54.685, 25.28 + 60 * metreLng), route, 40.0).first)
        assertFalse(MapsUtils.isLocationOnEdgeOrPath(firstLeg, null, 40.0).first)
    }

    @Test
    fun aLegAcrossTheAntimeridianIsTheShortOne() {
        val leg = listOf(LatLng(0.0, 179.99), LatLng(0.0, -179.99))
        // Both ends lie 0.01° from 180°, so the point at 180° is on the short leg, and longitude
        // 0, on the long way round, is not.
        assertTrue(MapsUtils.isLocationOnEdgeOrPath(LatLng(0.0, 180.0), leg, 10.0).first)
        assertFalse(MapsUtils.isLocationOnEdgeOrPath(LatLng(0.0, 0.0), leg, 10.0).first)
    }

    @Test
    fun theNearestLegGivesItsStartIndexAndTheFootOfThePoint() {
        val (index, foot) = MapsUtils.findNearestPointAndIndex(LatLng(54.6903, 25.295), route)
        // The point is 0.0003° north of the second leg, which starts at index 1, so its foot lies
        // straight south at 54.69.
        assertEquals(1, index)
        assertEquals(54.69, foot!!.latitude, 1e-9)
        assertEquals(25.295, foot.longitude, 1e-9)
        // Beyond the route's end the foot is the last point.
        assertEquals(route[2], MapsUtils.findNearestPointAndIndex(LatLng(54.69, 25.31), route).second)
        // A one-point route has no leg, so no index is found.
        assertNull(MapsUtils.findNearestPointAndIndex(LatLng(54.69, 25.31), route.take(1)).first)
    }
}
