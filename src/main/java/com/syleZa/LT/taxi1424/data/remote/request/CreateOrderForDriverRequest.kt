/*
 * Request body for creating an order addressed to one driver, with each property mapped by
 * @SerializedName to its JSON key. Start point, payment method, comment, subcategories, driver id
 * and multiplier are required, while destination, distance, duration, price, company and card may
 * be null.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Coordinates, distance, duration and price travel as strings; useEMoney defaults to false when
 * callers omit it.
 */
data class CreateOrderForDriverRequest(
    @SerializedName("from")
    val fromCoordinate: String,
    @SerializedName("from_name")
    val fromName: String,
    @SerializedName("to")
    val toCoordinate: String?,
    @SerializedName("to_name")
    val toName: String?,
    @SerializedName("distance")
    val distance: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("paymentMethod")
    val paymentMethod: String,
    @SerializedName("companyId")
    val companyId: String?,
    @SerializedName("cardId")
    val cardId: String?,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("subcategory_id")
    val subcategoryId: List<Int>,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("multiplier")
    val multiplier: Double,
    @SerializedName("useEmoney")
    val useEMoney: Boolean = false
)
