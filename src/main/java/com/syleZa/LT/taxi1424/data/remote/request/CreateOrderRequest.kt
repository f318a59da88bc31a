/*
 * Request body for creating an order without a target driver, carrying the same route, payment and
 * subcategory fields as the driver request plus scheduling.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Category
import com.google.gson.annotations.SerializedName

/**
 * The scheduled Int is sent under the key prior, with nullable date and time strings beside it.
 */
data class CreateOrderRequest(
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
    @SerializedName("cardId")
    val cardId: String?,
    @SerializedName("companyId")
    val companyId: String?,
    @SerializedName("prior")
    val scheduled: Int,
    @SerializedName("date")
    val scheduledDate: String?,
    @SerializedName("time")
    val scheduledTime: String?,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("subcategory_id")
    val subcategoryId: List<Int>,
    @SerializedName("multiplier")
    val multiplier: Double,
    @SerializedName("useEmoney")
    val useEMoney: Boolean = false
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copy starts with null.
     */
    var category: Category? = null
}
