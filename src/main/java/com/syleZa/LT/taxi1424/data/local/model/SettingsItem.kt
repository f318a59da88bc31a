/*
 * Mutable model pairing a SettingsType and title with an optional language string that defaults to
 * null.
 */
package com.syleZa.LT.taxi1424.data.local.model

import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.settings.SettingsType

data class SettingsItem(
    var type: SettingsType,
    var title: String,
    var language: String? = null
)
