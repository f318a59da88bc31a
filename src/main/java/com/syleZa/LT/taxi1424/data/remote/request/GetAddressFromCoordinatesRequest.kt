/*
 * Wraps a single location, which Gson sends under the location key, for an address lookup.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

data class GetAddressFromCoordinatesRequest(
    @SerializedName("location")
    val locationItem: Location1424
)
