/*
 * Lists the main no-order screens, with NONE(0) as the empty state.
 */
package com.syleZa.LT.taxi1424.ui.fragment.noOrder

enum class NoOrderScreen(value: Int) {
    NONE(0), ADDRESS(1), CATEGORIES(2), CAR_SELECTION(3), CONFIRM_ADDRESS(4)
}
