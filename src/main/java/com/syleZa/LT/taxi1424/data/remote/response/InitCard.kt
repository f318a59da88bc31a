/*
 * Gson maps the JSON customerId and clientSecret fields onto this immutable pair.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.google.gson.annotations.SerializedName

data class InitCard(
    @SerializedName("customerId") val customerId: String,
    @SerializedName("clientSecret") val clientSecret: String
)
