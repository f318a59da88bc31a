/*
 * Gson model telling whether scheduled orders are allowed in a named zone.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin properties say scheduled where the JSON keys say prior.
 */
data class CheckScheduledOrderRestrictionResponse(
        @SerializedName("priorAllowed") val scheduledAllowed: Boolean,
        @SerializedName("zoneName") val zoneName: String,
        @SerializedName("priorOrderCreationPeriod") val scheduledOrderCreationPeriod: Int?
)
