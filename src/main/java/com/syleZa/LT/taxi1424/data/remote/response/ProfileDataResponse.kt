/*
 * Pairs the object under the response's profile key with its separate picture string.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.syleZa.LT.taxi1424.data.repository.model.ProfileData
import com.google.gson.annotations.SerializedName

data class ProfileDataResponse(
    @SerializedName("profile") val profileData: ProfileData,
    @SerializedName("picture") val picture: String,
)
