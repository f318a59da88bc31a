/*
 * Gson model of a notification; body stays an unparsed JsonObject, user_id maps to driverId, and
 * createdOn defaults to zero.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("id")
    var id: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("body")
    val body: JsonObject,
    @SerializedName("user_id")
    val driverId: String,
    @SerializedName("created_on")
    var createdOn: Int = 0
)
