/*
 * Gson body naming the card to remove by its id, under the key cardId.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class RemoveCardRequest(
    @SerializedName("cardId")
    val cardId: String
)
