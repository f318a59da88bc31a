package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * The reason the client gives for deleting the account.
 */
data class DeleteClientRequest(
    @SerializedName("reason")
    val reason: String
)
