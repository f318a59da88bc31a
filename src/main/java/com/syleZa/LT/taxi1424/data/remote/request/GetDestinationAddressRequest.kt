/*
 * Gson body for a destination address search: a query string searched from the pickup location,
 * plus an optional destination location.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

data class GetDestinationAddressRequest(
    @SerializedName(value = "fromAddressLocation") val fromAddressLocation: Location1424,
    @SerializedName(value = "query") val query: String,
    @SerializedName(value = "destinationLocation") val destinationLocation: Location1424?
)
