/*
 * Screens of the settings area; SETTINGS is the root, with no back target.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation

enum class SettingsScreen(value: Int) {
    SETTINGS(0), PROFILE(1), FAV_PLACES(2), LOCATION_SETTINGS(3), DELETE_ACCOUNT(4), SAVE_PLACE(5), EDIT_PLACE(6),
    ADD_PLACE(7), EDIT_ADDRESS(8)
}
