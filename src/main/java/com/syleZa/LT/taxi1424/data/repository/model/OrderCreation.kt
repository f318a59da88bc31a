/*
 * Carries a new ride order to be sent through Gson, which writes each field under the key in its
 * @SerializedName annotation.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Only the origin, payment method, scheduled flag, comment and subcategory list are non-null, and
 * the scheduled property goes out under the key prior.
 */
data class OrderCreation(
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
    val paymentMethod: Int,
    @SerializedName("cardId")
    val cardId: String?,
    @SerializedName("prior")
    val scheduled: Int,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("subcategory_id")
    val subcategoryId: List<Int>
)
