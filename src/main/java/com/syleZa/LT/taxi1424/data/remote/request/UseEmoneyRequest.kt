/*
 * Gson body naming an order for e-money use, where orderId defaults to an empty string and an
 * explicit null is left out under Gson's default settings.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class UseEmoneyRequest(
    @SerializedName("orderId")
    val orderId: String? = ""
)
