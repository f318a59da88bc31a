/*
 * Gson body naming the order to remove from the client's history, keyed orderId.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class RemoveFromClientHistoryRequest(
    @SerializedName("orderId")
    val orderId: String
)
