/*
 * Carries an edited client place for Gson serialization; id goes out as placeId and location as
 * coordinates.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

data class EditClientPlaceRequest(
    @SerializedName("placeId")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("coordinates")
    val location: Location1424
)
