/*
 * Gson body for the blacklist check, where getMinutes defaults to true.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class IsClientBlacklistedRequest(
    @SerializedName("getMinutes")
    val getMinutes: Boolean = true
)
