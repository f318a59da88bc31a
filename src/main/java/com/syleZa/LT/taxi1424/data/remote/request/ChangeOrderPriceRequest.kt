/*
 * Gson request body that asks to change an order's price by an integer multiplier.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

class ChangeOrderPriceRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("multiplier") val multiplier: Int,
)
