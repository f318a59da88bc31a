/*
 * Gson body asking for a distance-based price between two string locations across a list of
 * categories.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class GetDistancePriceRequest(

    @SerializedName("from")
    val from: String,

    @SerializedName("to")
    val to: String,

    @SerializedName("isPrior")
    val isScheduled: Boolean,

    @SerializedName("category_id")
    val categories: List<String>,

    @SerializedName("separateCategoryPrices")
    val separateCategoryPrices: Boolean,

    @SerializedName("pricingType")
    val pricingType: String? = null,

    @SerializedName("paymentMethod")
    val paymentMethod: String? = null

)
