/*
 * Names the kinds of settings rows that the adapter and fragment branch on.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.settings

enum class SettingsType(value: Int) {
    PROFILE(0), ADDRESS_CONTROL(1), LOCATION(2), LANGUAGE(3)
}
