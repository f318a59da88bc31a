/*
 * Lists the secondary screens of the order flow, each tagged with an integer from 0 to 4.
 */
package com.syleZa.LT.taxi1424.data.repository.model

enum class OrderSecondaryScreen(value: Int) {
    NONE(0),
    PAYMENT(1),
    CATEGORY_DETAILS(2),
    ADD_CARD(3),
    PROFILE(4)
}
