/*
 * Gson request body that cancels an order with a temp flag and a reason; unlike the other
 * requests, it sends the id under the key order_id rather than orderId.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

class CancelOrderRequest(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("temp") val temp: Boolean,
    @SerializedName("reason") val reason: String
)
