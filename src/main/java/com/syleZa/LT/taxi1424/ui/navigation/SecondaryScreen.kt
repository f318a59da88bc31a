/*
 * Enumerates the secondary screens that NavigationController maps to Fragment classes.
 */
package com.syleZa.LT.taxi1424.ui.navigation

enum class SecondaryScreen constructor(value: String) {
    NONE("none"),
    NO_ORDER("noOrder"),
    ORDER_IN_PROGRESS("order_in_progress")
}
