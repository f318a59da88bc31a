/*
 * Gson model of a trip quote that holds per-category prices as JSON objects keyed by category id
 * strings.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class DistancePrice(

        @SerializedName("distance")
        var distance: Double,
        @SerializedName("duration")
        var duration: Double,
        @SerializedName("selectCharge")
        var selectCharge: Double,
        @SerializedName("price")
        var price: JsonObject,
        @SerializedName("priceBeforeDiscount")
        var priceBeforeDiscount: JsonObject?
) {

    /**
     * Looks up the price by the id's decimal string, so 3 becomes "3", and a missing key gives
     * 0.0.
     */
    fun getPrice(categoryId: Int): Double {
        val `object` = price[categoryId.toString()]
        return `object`?.asDouble ?: 0.0
    }

    fun getPriceBeforeDiscount(categoryId: Int): Double {
        val `object` = priceBeforeDiscount?.get(categoryId.toString())
        // Unlike getPrice, this also gives 0.0 when the value is an explicit JSON null or the
        // whole map is absent.
        return if (`object` != null && !`object`.isJsonNull) {
            `object`.asDouble
        } else {
            0.0
        }
    }
}
