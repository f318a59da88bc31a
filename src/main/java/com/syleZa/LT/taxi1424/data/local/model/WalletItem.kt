/*
 * Carries a nullable title plus an optional money amount and color; as a data class, equality
 * compares all three.
 */
package com.syleZa.LT.taxi1424.data.local.model

data class WalletItem(
        var title: String?,
        var money: Float? = null,
        var color: Int? = null
) {
}
