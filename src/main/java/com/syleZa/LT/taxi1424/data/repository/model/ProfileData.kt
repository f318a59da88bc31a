/*
 * Maps a user profile read through Gson, turning the firstname and lastname keys into camelCase
 * properties and keeping the email verification flag.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

data class ProfileData(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("lastname")
    val lastName: String,
    @SerializedName("isEmailVerified")
    val isEmailVerified: Boolean
)
