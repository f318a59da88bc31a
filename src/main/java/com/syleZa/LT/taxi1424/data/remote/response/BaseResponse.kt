/*
 * Generic Gson envelope: the payload of type T sits under the result key, beside an integer error
 * code, optional notifications and two boolean flags.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.syleZa.LT.taxi1424.data.repository.model.Notification
import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
        @SerializedName("error") val error: Int,
        @SerializedName("result") val result: T,
        @SerializedName("notifications") val notifications: List<Notification>? = null,
        @SerializedName("appUpdated") val appUpdated: Boolean,
        @SerializedName("blacklisted") val blacklisted: Boolean
)
