/*
 * Gson body requesting the questionnaire for a numeric language id.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class GetQuestionnaireRequest(
    @SerializedName(value = "languageId")
    val languageId: Int
)
