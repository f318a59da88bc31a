/*
 * Gson body for profile edits: every field is nullable and defaults to null, so under Gson's
 * default settings, which omit null fields, only the values a caller sets are sent.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class SetProfileDataRequest(
    @SerializedName("firstname")
    var firstName: String? = null,
    @SerializedName("lastname")
    var lastName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("pictureUrl")
    var pictureUrl: String? = null
)
