/*
 * Gson body carrying a username and password, both preset and mutable so callers can overwrite
 * them.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

class RouteAuthRequest {

    @SerializedName("username")
    var userName = "customer"

    @SerializedName("password")
    var password = "YOUR_ROUTE_PASSWORD"
}
