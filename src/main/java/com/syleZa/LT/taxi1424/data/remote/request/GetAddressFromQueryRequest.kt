/*
 * Pairs a text query with a location; Gson sends locationItem under the location key and query
 * under its own name.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

data class GetAddressFromQueryRequest(
    @SerializedName("location")
    val locationItem: Location1424,
    @SerializedName("query")
    val query: String
)
