/*
 * Describes one question, whether it takes a free-text answer and whether an answer is required.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

data class Questionnaire(
    @SerializedName("question")
    val question: String,
    @SerializedName("textAnswer")
    val textAnswer: Boolean,
    @SerializedName("required")
    val required: Boolean
)
