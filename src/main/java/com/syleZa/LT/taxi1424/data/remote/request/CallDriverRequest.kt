package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

/*  Driver */
data class CallDriverRequest(
    @SerializedName("orderId") val orderId: String? = "",
)
