package com.syleZa.LT.taxi1424.data.local.model

/**
 * The "add" row of the payment list.
 */
data class AddItem(val title: String)
