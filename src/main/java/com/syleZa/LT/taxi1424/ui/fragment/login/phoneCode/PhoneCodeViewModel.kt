/*
 * Holds an AppSettingsRepository and adds no members beyond those of BaseViewModel.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.phoneCode

import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel

class PhoneCodeViewModel(val appSettingsRepository: AppSettingsRepository) : BaseViewModel() {

}
