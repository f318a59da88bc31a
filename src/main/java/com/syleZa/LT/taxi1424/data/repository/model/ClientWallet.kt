/*
 * Gson-mapped wallet summary with money and spent amounts, a raw JSON translations object, and the
 * "lastThreeOrders" array.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ClientWallet (
    @SerializedName("money") val money:Float,
    @SerializedName("spent") val spent:Float,
    @SerializedName("translations") val translations:JsonObject,
    @SerializedName("lastThreeOrders") val walletList:List<Wallet>
){
    /**
     * Entry from "lastThreeOrders"; its type is nullable, unlike sum.
     */
    data class Wallet(
        @SerializedName("sum") var sum: Float,
        @SerializedName("type") var type: Int?
    )
}
