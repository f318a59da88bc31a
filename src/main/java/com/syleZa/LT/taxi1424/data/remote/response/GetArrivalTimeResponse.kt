/*
 * Gson model pairing an integer category with an optional integer time.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.google.gson.annotations.SerializedName

data class GetArrivalTimeResponse(@SerializedName("category") var category: Int, @SerializedName("time") var time: Int? = null)
