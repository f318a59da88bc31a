/*
 * Gson model of a routing reply whose getters read only the first route, so each of them throws if
 * routes is empty.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.syleZa.LT.taxi1424.data.repository.model.Route
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class DirectionResponse(@SerializedName("code") var code: String, @SerializedName("routes") var routes: List<Route>) {

    /**
     * Recomputed on every access, since nothing is cached.
     */
    val directions: List<LatLng>
        get() = routes[0].geometry.latLngs


    val totalDistance: Double
        get() = routes[0].distance

    val totalDuration: Double
        get() = routes[0].duration

}
