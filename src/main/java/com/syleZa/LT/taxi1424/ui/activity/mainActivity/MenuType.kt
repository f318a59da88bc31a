/*
 * Lists the menu entry kinds, each constructed with an integer.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity

enum class MenuType(value: Int) {
    MY_ORDERS(0), SETTINGS(1), ABOUT_US(2), FOR_BUSINESS(3), BE_DRIVER(4)
}
