/*
 * Enumerates the top-level screens, which NavigationController maps to Fragment classes.
 */
package com.syleZa.LT.taxi1424.ui.navigation

enum class MainScreen constructor(value: String) {
    NONE("none"),
    LOADER("loader"),
    LOGIN("login"),
    MAP("map"),
}
