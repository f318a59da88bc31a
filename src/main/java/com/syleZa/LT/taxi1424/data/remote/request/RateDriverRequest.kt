/*
 * Gson body for rating a driver, with the order id, an integer rate and a comment sent under
 * snake_case keys.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class RateDriverRequest(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("comment")
    val comment: String
)
