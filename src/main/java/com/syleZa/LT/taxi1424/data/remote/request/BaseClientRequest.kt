/*
 * Gson envelope that pairs an action name with params of any type.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class BaseClientRequest(
    @SerializedName("action") var action: String,
    @SerializedName("params") var params: Any?,
){
    /**
     * These are fixed private defaults outside the constructor, so every instance sends them
     * unchanged.
     */
    @SerializedName("source")
    private var source: String = "2"

    @SerializedName("pwKey")
    private var pwKey: String = "PW_KEY_PLACEHOLDER"
}
