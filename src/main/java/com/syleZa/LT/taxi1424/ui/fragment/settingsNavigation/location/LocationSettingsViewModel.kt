/*
 * Empty view model obtained through Koin by the location settings fragment.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.location

import com.syleZa.LT.taxi1424.ui.base.BaseViewModel

class LocationSettingsViewModel : BaseViewModel() {
}
