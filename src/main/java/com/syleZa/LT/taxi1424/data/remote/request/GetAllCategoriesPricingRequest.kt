/*
 * Request body for fetching the pricing of all categories at a location; Gson writes scheduled
 * under the JSON key prior.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

data class GetAllCategoriesPricingRequest(
        @SerializedName("location") val locationItem: Location1424,
        @SerializedName("prior") val scheduled: Boolean,
        @SerializedName("pricingType") val pricingType: String)
