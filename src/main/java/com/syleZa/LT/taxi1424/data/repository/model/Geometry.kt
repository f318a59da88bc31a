/*
 * Turns a JSON coordinate list into a list of map LatLng points.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Geometry (
    @SerializedName("coordinates") var coordinates:List<List<Double>>
){
    // Coordinates are stored as [longitude, latitude] pairs
    val latLngs: List<LatLng> get() {
        val list = mutableListOf<LatLng>()
        coordinates.forEach {
            // Pair [25.3, 54.7] yields LatLng(54.7, 25.3); a pair with fewer than two entries
            // throws an index error.
            list.add(LatLng(it[1], it[0]))
        }
        return list
    }
}
