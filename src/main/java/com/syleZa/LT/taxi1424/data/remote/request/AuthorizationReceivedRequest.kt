/*
 * Gson request body that carries only the order id, for an authorization-received call.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class AuthorizationReceivedRequest(
    @SerializedName("orderId") val orderId: String,
)
