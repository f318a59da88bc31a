/*
 * Gson request body that sends one location as coordinates, to check restrictions on scheduled
 * orders.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.google.gson.annotations.SerializedName

data class CheckScheduledOrderRestrictionRequest(
    @SerializedName("coordinates") val coordinates: Location1424
)
