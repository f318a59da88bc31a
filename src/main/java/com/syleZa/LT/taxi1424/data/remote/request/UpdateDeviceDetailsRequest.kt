/*
 * Gson body reporting the app and OS versions, both as integers rather than version strings.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class UpdateDeviceDetailsRequest(
    @SerializedName("appVersion")
    var appVersion: Int,
    @SerializedName("osVersion")
    var osVersion: Int
)
