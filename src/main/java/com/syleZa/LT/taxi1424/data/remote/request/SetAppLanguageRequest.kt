/*
 * Gson body that selects the app language by its integer id.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class SetAppLanguageRequest(
    @SerializedName("languageId")
    var languageId: Int
)
