/*
 * Gson body for refreshing a token, always sent with the client role.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refresh_token")
    val refreshToken: String
) {
    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it, but Gson still
     * writes it.
     */
    @SerializedName("role")
    val role: String = "client"
}
