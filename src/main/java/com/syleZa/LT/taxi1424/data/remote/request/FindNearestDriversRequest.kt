/*
 * Body for a nearest-drivers lookup: a location sent as coordinates, a forDriverSelect flag, and a
 * nullable category list sent as subcategory_id.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

data class FindNearestDriversRequest(
    @SerializedName("forDriverSelect")
    val forDriverSelect: Boolean,
    @SerializedName("coordinates")
    val locationItem: Location1424,
    @SerializedName("subcategory_id")
    val categories: List<String>?
)
