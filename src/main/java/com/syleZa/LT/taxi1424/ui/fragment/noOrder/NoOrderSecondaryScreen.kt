/*
 * Lists the secondary screens that open over the no-order flow, each paired with a distinct
 * integer.
 */
package com.syleZa.LT.taxi1424.ui.fragment.noOrder

enum class NoOrderSecondaryScreen(value: Int) {
    NONE(0), SCHEDULED_ORDER(1), PAYMENT(2), SETTINGS(3), ABOUT_US(4), MY_ORDERS(5), PROFILE(6), TERMS_AND_CONDITIONS(7),
    SCHEDULED_ORDER_RESTRICTION(8), ADDRESS_SELECTION(9)
}
