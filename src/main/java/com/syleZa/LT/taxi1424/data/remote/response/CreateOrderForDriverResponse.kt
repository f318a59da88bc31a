/*
 * Gson model holding the single string result code of a create-order-for-driver call.
 */
package com.syleZa.LT.taxi1424.data.remote.response

import com.google.gson.annotations.SerializedName

data class CreateOrderForDriverResponse(@SerializedName("resultCode") val resultCode: String)
