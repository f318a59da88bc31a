/*
 * Gson request body that pairs a payment method with a card name.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class AddCardRequest(
    @SerializedName("paymentMethod") val paymentMethod: String,
    @SerializedName("cardName") val cardName: String,
)
