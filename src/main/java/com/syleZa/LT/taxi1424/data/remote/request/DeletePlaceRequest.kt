/*
 * Request body carrying one place id under the JSON key placeId.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class DeletePlaceRequest(
    @SerializedName("placeId")
    val placeId: String
)
