/*
 * Lists the third-level no-order screens; only the map address picker exists besides NONE.
 */
package com.syleZa.LT.taxi1424.ui.fragment.noOrder

enum class NoOrderThirdScreen(value: Int) {
    NONE(0), ADDRESS_SELECTION_MAP(1)
}
