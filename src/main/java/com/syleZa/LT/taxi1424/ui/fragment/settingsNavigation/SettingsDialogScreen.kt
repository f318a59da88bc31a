/*
 * Edit dialogs over the settings screens; NONE hides the dialog frame.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation

enum class SettingsDialogScreen(value: Int) {
    NONE(0), NAME(1), LAST_NAME(2), EMAIL(3)
}
