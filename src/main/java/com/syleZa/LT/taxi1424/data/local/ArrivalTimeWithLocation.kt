package com.syleZa.LT.taxi1424.data.local

import com.syleZa.LT.taxi1424.data.remote.response.GetArrivalTimeResponse
import com.syleZa.LT.taxi1424.data.repository.model.Location1424

/**
 * An arrival time together with the location it was asked for; the location is null when the
 * time comes from a chosen driver.
 */
data class ArrivalTimeWithLocation(
    val location: Location1424?,
    val arrivalTimeResponse: GetArrivalTimeResponse?
)
