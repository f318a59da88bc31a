/*
 * Maps a JSON object holding an access token, a refresh token and an Int expiry value for each.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

data class Authorization(
   @SerializedName("token") val token: String,
   @SerializedName("refresh_token") val refreshToken: String,
   @SerializedName("token_expires") val tokenExpires: Int,
   @SerializedName("refresh_token_expires") val refreshTokenExpires: Int,
)
