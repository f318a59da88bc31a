/*
 * Identifies one order, sent as orderId; prior defaults to false when the caller omits it.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class GetClientOrderHistoryRequest(
    @SerializedName("orderId")
    val id: String,
    @SerializedName("prior")
    val prior: Boolean = false
)
