/*
 * Coordinate pair read from JSON as Float, widened to Double when converted to a Maps LatLng.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class LocationItem(
    @SerializedName("lat")
    val lat: Float,
    @SerializedName("lng")
    val lng: Float
) {
    fun getLatLng(): LatLng {
        return LatLng(this.lat.toDouble(), this.lng.toDouble())
    }
}
