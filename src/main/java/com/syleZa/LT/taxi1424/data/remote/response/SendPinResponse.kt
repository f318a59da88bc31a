/*
 * Reports whether the PIN was sent; a missing pinLength arrives as null.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.google.gson.annotations.SerializedName

data class SendPinResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("pinLength") val pinLength: Int?,
)
