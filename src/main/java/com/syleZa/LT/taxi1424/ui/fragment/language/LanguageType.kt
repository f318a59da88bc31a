/*
 * Gives each of the three languages a fixed integer code.
 */
package com.syleZa.LT.taxi1424.ui.fragment.language

enum class LanguageType(val value: Int) {
    LITHUANIAN(1),
    ENGLISH(2),
    RUSSIAN(3)
}
