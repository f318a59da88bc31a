/*
 * Enumerates the map flow states, each with an Int code that is readable through value and runs 0
 * to 10 in declaration order.
 */
package com.syleZa.LT.taxi1424.ui.navigation

enum class MapState(val value: Int) {
    NONE(0),
    SELECTING_ADDRESS(1),
    SELECTING_CATEGORY(2),
    SEARCHING_DRIVER(3),
    WAITING_FOR_CONFIRM(4),
    DRIVER_ARRIVES(5),
    DRIVER_WAITS(6),
    GOING(7),
    FINISHED(8),
    SELECTING_CAR(9),
    CONFIRMING_ADDRESS(10),
}
