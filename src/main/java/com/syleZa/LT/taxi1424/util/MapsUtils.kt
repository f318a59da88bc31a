/*
 * Geometry helpers for LatLng points and polylines. isLocationOnEdgeOrPath walks a polyline's
 * edges and reports whether a point lies within a distance tolerance of any edge. It finds each
 * edge's closest point in Mercator-projected coordinates and then measures with the haversine
 * formula on a sphere. findNearestPointAndIndex picks the segment nearest a point and the closest
 * point on it. getDistance defers to Android's Location. The private helpers work in radians and
 * hold no state.
 */
package com.syleZa.LT.taxi1424.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

object MapsUtils {
    @JvmStatic
    fun isLocationOnEdgeOrPath(
        point: LatLng,
        poly: List<LatLng>?,
        toleranceEarth: Double
    ): Pair<Boolean, Float> {
        if (poly == null) return Pair(false, 0f)
        if (poly.size == 0) return Pair(false, Float.MAX_VALUE)

        // Tolerance in radians on the Earth sphere
        val tolerance = toleranceEarth / 6371009.0

        // Dividing by the Earth radius in metres means toleranceEarth is in metres; e.g. 100 m
        // gives about 1.57e-5 rad.
        val havTolerance = hav(tolerance)

        val lat3 = Math.toRadians(point.latitude)
        val lng3 = Math.toRadians(point.longitude)
        var pIter = 0
        val firstPoint = poly[0]
        var lat1 = Math.toRadians(firstPoint.latitude)
        var lng1 = Math.toRadians(firstPoint.longitude)
        val minimumLatOfPoint = lat3 - tolerance
        val maximumLatOfPoint = lat3 + tolerance
        // Convert latitudes of the edge start and of the tested point to mercator coordinates
        var mercatorLat1 = mercator(lat1)
        val mercatorLat3 = mercator(lat3)
        val xTry = DoubleArray(3)
        // Check every pair of adjacent locations on the poly
        poly.forEach {
            // The count returned on a hit is 1-based. The first pass tests poly[0] against itself
            // as a zero-length edge, so 1 means near poly[0], and k means near the edge ending at
            // poly[k-1].
            pIter++
            val lat2 = Math.toRadians(it.latitude)
            val mercatorLat2 = mercator(lat2)
            val lng2 = Math.toRadians(it.longitude)

            // See if tested point lies within the latitude range of edge
            val latRange = minimumLatOfPoint <= Math.max(lat1, lat2) &&
                    Math.min(lat1, lat2) <= maximumLatOfPoint

            if (latRange) { // If range check passes
                // Wrapping to [-PI, PI) makes an edge across the antimeridian take the short way:
                // e.g. 179° to -179° gives +2°, not -358°.
                val dlng = wrap(lng2 - lng1)

                // relative longitude of test point, then wrap to [-PI, PI)
                val lngDiff = wrap(lng3 - lng1)
                // Trying the relative longitude shifted by plus and minus a full turn lets a point
                // across the antimeridian from the edge still line up with it.
                xTry[0] = lngDiff
                xTry[1] = lngDiff + 2 * Math.PI
                xTry[2] = lngDiff - 2 * Math.PI
                for (x3 in xTry) {
                    val dy = mercatorLat2 - mercatorLat1
                    val len2 = dlng * dlng + dy * dy
                    // t projects the point onto the edge in (longitude, Mercator latitude)
                    // coordinates and is clamped to 0..1 to stay on the segment; a zero-length
                    // edge uses its start.
                    val t = if (len2 <= 0.0) {
                        0.0
                    } else {
                        clamp((x3 * dlng + (mercatorLat3 - mercatorLat1) * dy) / len2)
                    }
                    val xClosest = t * dlng
                    val yClosest = mercatorLat1 + t * dy
                    // Convert mercator closest point back to spherical latitude
                    val closestLat = inverseMercator(yClosest)
                    // Comparing haversine values against hav(tolerance) avoids converting back to
                    // an angle.
                    if (havDistance(lat3, closestLat, x3 - xClosest) < havTolerance) {
                        return Pair(true, pIter.toFloat())
                    }
                }
            }

            // Advance for next iteration
            lng1 = lng2
            lat1 = lat2
            mercatorLat1 = mercatorLat2
        }
        return Pair(false, Float.MAX_VALUE)
    }

    @JvmStatic
    fun findNearestPointAndIndex(
        point: LatLng?,
        polyline: List<LatLng>?
    ): Pair<Int?, LatLng?> {
        if (point == null || polyline == null || polyline.isEmpty()) {
            return Pair(null, point)
        }

        var minDistance = Double.MAX_VALUE
        var nearestPoint: LatLng? = point
        var nearestIndex: Int? = null

        val max = polyline.size - 1

        // i runs up to size-2, so i+1 stays in range. A one-point polyline runs no iterations and
        // returns a null index with the input point.
        for (i in 0 until max) {
            val start = polyline[i]
            val end = polyline[if (i + 1 >= polyline.size) 0 else i + 1]

            // PolyUtil.distanceToLine gives metres to the segment; the strict < keeps the first
            // segment on ties.
            val distance = PolyUtil.distanceToLine(point, start, end)

            if (distance < minDistance) {
                minDistance = distance
                nearestPoint =
                    findNearestPoint(
                        point,
                        start,
                        end
                    )
                nearestIndex = i
            }
        }

        return Pair(nearestIndex, nearestPoint)
    }

    /**
     * Projects the point onto the segment, treating latitude and longitude as flat coordinates
     * with no Mercator or antimeridian wrap, then clamps. E.g. start (0,0), end (0,2) and point
     * (1,1) give t = 0.5 and the result (0,1).
     */
    private fun findNearestPoint(
        point: LatLng,
        start: LatLng,
        end: LatLng
    ): LatLng? {
        // Equal endpoints would make the denominator below zero.
        if (start == end) return start

        val lat3 = Math.toRadians(point.latitude)
        val lng3 = Math.toRadians(point.longitude)
        val lat1 = Math.toRadians(start.latitude)
        val lng1 = Math.toRadians(start.longitude)
        val lat2 = Math.toRadians(end.latitude)
        val lng2 = Math.toRadians(end.longitude)

        val dx = lat2 - lat1
        val dy = lng2 - lng1

        val t = ((lat3 - lat1) * dx + (lng3 - lng1) * dy) / (dx * dx + dy * dy)

        return when {
            t <= 0 -> start
            t >= 1 -> end
            else -> LatLng(
                start.latitude + (end.latitude - start.latitude) * t,
                start.longitude + (end.longitude - start.longitude) * t
            )
        }
    }

    /**
     * A null on either side returns 0f; otherwise Location.distanceTo gives metres.
     */
    @JvmStatic
    fun getDistance(point1: LatLng?, point2: LatLng?): Float {
        if (point1 == null || point2 == null) return 0f
        val loc1 = Location("loc1")
        loc1.latitude = point1.latitude
        loc1.longitude = point1.longitude
        val loc2 = Location("loc2")
        loc2.latitude = point2.latitude
        loc2.longitude = point2.longitude
        return loc1.distanceTo(loc2)
    }

    private fun hav(x: Double): Double {
        val sinHalf = Math.sin(x * 0.5)
        return sinHalf * sinHalf
    }

    private fun havDistance(lat1: Double, lat2: Double, dLng: Double): Double {
        return hav(lat1 - lat2) + hav(dLng) * Math.cos(lat1) * Math.cos(lat2)
    }

    private fun wrap(
        n: Double,
        min: Double = -Math.PI,
        max: Double = Math.PI
    ): Double {
        return if (n >= min && n < max) n else mod(n - min, max - min) + min
    }

    /**
     * Adding m after % makes the result non-negative, since Kotlin's % keeps the dividend's sign;
     * e.g. x = -1, m = 4 gives 3.
     */
    private fun mod(x: Double, m: Double): Double {
        return (x % m + m) % m
    }

    private fun mercator(lat: Double): Double {
        return Math.log(Math.tan(lat * 0.5 + Math.PI / 4))
    }

    private fun inverseMercator(y: Double): Double {
        return 2 * Math.atan(Math.exp(y)) - Math.PI / 2
    }

    /**
     * Returns `x` clamped to the interval `[low, high]`.
     */
    private fun clamp(x: Double, low: Double = 0.0, high: Double = 1.0): Double {
        return when {
            x < low -> low
            x > high -> high
            else -> x
        }
    }
}
