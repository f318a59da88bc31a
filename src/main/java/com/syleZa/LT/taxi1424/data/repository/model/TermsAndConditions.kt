/*
 * Carries terms text and its mustRead flag, filled from JSON by Gson.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

data class TermsAndConditions(
    @SerializedName("mustRead")
    val mustRead: Boolean,
    @SerializedName("text")
    val text: String
)
