/*
 * Maps one card's id, number, name and scheme from JSON keys spelled the same as the property
 * names.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("cardId") val cardId: String,
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("cardName") val cardName: String,
    @SerializedName("cardScheme") val cardScheme: String,
)
