/*
 * Pairs a cancel reason read from JSON with local selection state and entered text.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

data class CancelReasonItem(
    @SerializedName("reason") val reason: String,
    @SerializedName("textReason") val textReason: Boolean
) {
    /**
     * These are body fields, so equals and copy leave them out.
     */
    var selected: Boolean = false
    var enteredValue: String? = ""
}
