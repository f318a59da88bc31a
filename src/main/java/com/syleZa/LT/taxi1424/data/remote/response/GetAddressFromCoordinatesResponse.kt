/*
 * Gson model that reads the formatted_address key into a single address string.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetAddressFromCoordinatesResponse(@SerializedName("formatted_address") var address: String) {

}
