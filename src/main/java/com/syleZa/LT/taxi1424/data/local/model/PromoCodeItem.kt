package com.syleZa.LT.taxi1424.data.local.model

/**
 * The promo code row of the payment list.
 */
data class PromoCodeItem(val title: String)
