/*
 * Coordinate with an optional address and a bearing, read from JSON and passed between Android
 * components as a Parcelable; getters convert it to a Maps LatLng or an android Location.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Location1424(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("bearing")
    val bearing: Int = 0
) : Parcelable {
    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Location1424> {
        override fun createFromParcel(parcel: Parcel): Location1424 {
            return Location1424(parcel)
        }

        override fun newArray(size: Int): Array<Location1424?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds a new LatLng on every access.
     */
    val latLng: LatLng
        get() {
            return LatLng(lat, lng)
        }

    val location: Location
        get() {
            // The address is passed in as the Location provider name; the bearing is not copied.
            val location = Location(address)
            location.latitude = lat
            location.longitude = lng
            return location
        }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one order without the
     * other mixes up the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(address)
        parcel.writeInt(bearing)
    }

    override fun describeContents(): Int {
        return 0
    }
}
