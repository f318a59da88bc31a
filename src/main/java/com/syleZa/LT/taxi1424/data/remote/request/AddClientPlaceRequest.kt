/*
 * Gson request body that names a client place with its coordinates, name and address.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

data class AddClientPlaceRequest(
    @SerializedName("coordinates") val locationItem: Location1424,
    @SerializedName("name")        val name: String,
    @SerializedName("address")     val address: String,
)
