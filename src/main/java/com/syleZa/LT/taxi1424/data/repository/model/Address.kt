/*
 * Holds one address read from JSON through Gson, with every field nullable, and turns its optional
 * Float latitude and longitude into Double-based position objects.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.syleZa.LT.taxi1424.ui.fragment.address.AddressType
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("address") val address: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("local") val local: String? = null,
    @SerializedName("only_name") var onlyName: String? = null,
    @SerializedName("place_id") var placeId: String? = null,
    @SerializedName("lat") var lat: Float? = null,
    @SerializedName("lng") var lng: Float? = null,
    @SerializedName("id") var id: String? = null
) {
    /**
     * Declared in the class body, so equals, hashCode, copy and toString all ignore it.
     */
    var addressType: AddressType? = null
        get() = field

    /**
     * If either coordinate is null, it returns 0.0, 0.0 instead of failing.
     */
    fun getLatLng(): LatLng {
        return if (lat != null && lng != null) {
            LatLng(lat!!.toDouble(), lng!!.toDouble())
        } else LatLng(0.0, 0.0)
    }

    /**
     * Uses the same null fallback to 0.0, 0.0 as getLatLng.
     */
    fun getLocationItem(): Location1424 {
        return if (lat != null && lng != null) {
            Location1424(lat!!.toDouble(), lng!!.toDouble())
        } else Location1424(0.0, 0.0)
    }
}
