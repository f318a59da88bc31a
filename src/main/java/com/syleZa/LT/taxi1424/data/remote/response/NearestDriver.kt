/*
 * Holds one nearby driver as Gson parses it from snake_case JSON: car details, rating text,
 * arrival time, bearing and position, with latitude and longitude merged into a map LatLng.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class NearestDriver(
    @SerializedName("user_id") val driverId: String,
    @SerializedName("car_name") val carModel: String,
    @SerializedName("car_plates") val carPlates: String,
    @SerializedName("car_color") val carColor: String,
    @SerializedName("car_category") val carCategory: Int,
    @SerializedName("car_photo_type_1") val carPhotoUrl: String,
    @SerializedName("driver_lat") val driverLat: Double,
    @SerializedName("driver_lon") val driverLng: Double,
    @SerializedName("arrival_time") val arrivalTime: Int,
    @SerializedName("driverRating") val driverRating: String,
    @SerializedName("bearing") val bearing: Float,
) {
    /**
     * A new LatLng is created on every read.
     */
    val latLng: LatLng get() = LatLng(driverLat, driverLng)
}
