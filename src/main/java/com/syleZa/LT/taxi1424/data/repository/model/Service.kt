/*
 * Holds one service's JSON fields, which Gson fills using the serialized names given.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("addressRequired")
    val addressRequired: Boolean,
    @SerializedName("servicePriceDisplay")
    val servicePriceDisplay: String
)
