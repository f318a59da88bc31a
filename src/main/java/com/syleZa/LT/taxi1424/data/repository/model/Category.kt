/*
 * Holds one pricing category read from JSON by Gson: start, minimum, scheduled-minimum,
 * per-kilometre and waiting prices, a multiplier, text notes, a logo string, a demand flag and a
 * seat count.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is matched to the JSON key named in its SerializedName annotation, so renaming a
 * Kotlin property leaves parsing unchanged.
 */
data class Category(

    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("minPrice") val minPrice: Double,
    @SerializedName("scheduledMinPrice") val scheduledMinPrice: Double,
    @SerializedName("startPrice") val startPrice: Double,
    @SerializedName("cityKmPrice") val cityKmPrice: Double,
    @SerializedName("districtKmPrice") val districtKmPrice: Double,
    @SerializedName("waitPrice") val waitPrice: Double,
    @SerializedName("multiplier") val multiplier: Double,
    @SerializedName("shortDescription") val shortDescription: String,
    @SerializedName("shortNoteEn") val shortNoteEn: String,
    @SerializedName("shortNoteRu") val shortNoteRu: String,
    @SerializedName("secondClientLogo") val secondClientLogo: String,
    @SerializedName("service") val service: Service?=null,
    @SerializedName("highDemand") val highDemand: Boolean,
    @SerializedName("seats") val seats: Int
)
