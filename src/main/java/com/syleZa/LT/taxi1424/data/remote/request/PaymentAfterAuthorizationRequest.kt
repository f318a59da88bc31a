/*
 * Gson body that reports, for one order id, whether payment after authorization succeeded.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class PaymentAfterAuthorizationRequest(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("success")
    val success: Boolean
)
