/*
 * Request body for a client's wallet, serialized by Gson under the given JSON keys, with details
 * on unless the caller sets it false.
 */
package com.syleZa.LT.taxi1424.data.remote.request

import com.google.gson.annotations.SerializedName

data class GetClientWalletRequest(

    @SerializedName("details")
    val details: Boolean = true,

    @SerializedName("pagination")
    val pagination: Pagination,

) {
    /**
     * Paging values are mutable, and the defaults ask for the first 20 entries.
     */
    data class Pagination(
        @SerializedName("limit")
        var limit: Int = 20,

        @SerializedName("offset")
        var offset: Int = 0,
    )
}
