package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

/**
 * Request for the taxi arrival time
 * */
data class GetArrivalTimeRequest(
    @SerializedName("location")
    val location: Location1424,
    @SerializedName("categoryId")
    val category: String = "91"
)
