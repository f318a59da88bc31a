/*
 * Gson request body that holds the id of the forced order to cancel.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

class CancelForcedOrderRequest(@SerializedName("orderId") val orderId: String)
