/*
 * Gson request body that switches an order's payment method; the card id and company id are
 * nullable, so either can be left null.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class ChangePaymentMethodRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("paymentMethod") val paymentMethod: String,
    @SerializedName("cardId") val cardId: String?,
    @SerializedName("companyId") val companyId: String?,
)
