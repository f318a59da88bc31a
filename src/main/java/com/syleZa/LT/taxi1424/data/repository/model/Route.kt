/*
 * Holds a route's Geometry with its distance and duration, both 0.0 when not given.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

data class Route(
    @SerializedName("geometry")
    var geometry: Geometry,
    @SerializedName("distance")
    var distance: Double = 0.0,
    @SerializedName("duration")
    var duration: Double = 0.0
)
