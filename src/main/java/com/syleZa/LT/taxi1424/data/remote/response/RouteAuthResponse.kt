package com.syleZa.LT.taxi1424.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The route service's access token.
 */
data class RouteAuthResponse(@SerializedName("token") val token: String)
