/*
 * Sends a marker location and a text query, plus a nullable destination location; all three keep
 * their property names as JSON keys.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

data class GetAddressFromRequest(
    @SerializedName("markerLocation")
    val markerLocation: Location1424,
    @SerializedName("query")
    val query: String,
    @SerializedName("destinationLocation")
    val destinationLocation: Location1424?
)
