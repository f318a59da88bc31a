/*
 * Gson body asking for places near a single location, sent under the JSON key location.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

data class GetNearestPlacesRequest(
    @SerializedName(value = "location") val locationItem: Location1424,
)
