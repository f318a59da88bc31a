package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

/**
 * Request for the categories available between the pick up and destination
 * locations
 * */
data class GetAllCategoriesByFromAndTo(
    @SerializedName("locationFrom")
    val locationFrom: Location1424,
    @SerializedName("locationTo")
    val locationTo: Location1424,
    @SerializedName("prior")
    val scheduled: Boolean,
    @SerializedName("pricingType")
    val pricingType: String
)
