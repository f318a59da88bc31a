/*
 * Gson-mapped reply with a single flag saying whether access is authorized.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

data class CheckAuth (
    @SerializedName("authorized") val authorized:Boolean
)
