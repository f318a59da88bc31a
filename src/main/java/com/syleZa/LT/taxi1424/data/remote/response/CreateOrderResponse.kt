/*
 * Gson model for a newly created order, mixing snake_case and camelCase JSON keys.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.google.gson.annotations.SerializedName

data class CreateOrderResponse(

    @SerializedName("prior")
    val scheduled: Int,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("paymentMethod")
    val paymentMethod: Int,
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("remove_after")
    val removeAfter: Int
)
