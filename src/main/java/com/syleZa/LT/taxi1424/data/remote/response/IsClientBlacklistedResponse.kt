/*
 * Gson reads a numeric blacklist flag and optional minutes text; a derived property turns the flag
 * into a Boolean.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.google.gson.annotations.SerializedName

data class IsClientBlacklistedResponse(
    @SerializedName("isBlacklisted") val isBlacklisted: Int,
    @SerializedName("minutes") val minutes: String? = null,
) {
    /**
     * Only a flag of exactly 1 yields true.
     */
    @get:JvmName("getIsBlackListed")
    val isBlackListed: Boolean get() = isBlacklisted == 1
}
