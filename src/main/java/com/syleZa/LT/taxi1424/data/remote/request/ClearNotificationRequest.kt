/*
 * Gson request body that holds the id of the one notification to clear.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class ClearNotificationRequest(@SerializedName("notificationId") val notificationId: String)
