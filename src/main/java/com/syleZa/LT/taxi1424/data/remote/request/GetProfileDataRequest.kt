/*
 * Gson body requesting profile data for one regId string.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class GetProfileDataRequest(

    @SerializedName(value = "regId")
    val regId: String

)
