/*
 * Resolves string resources through the app context held in AppSettingsRepository, returning an
 * empty string while that context has no value.
 */
package com.syleZa.LT.taxi1424.ui.base

import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository

class BaseTranslationViewModel(
    val appSettingsRepository: AppSettingsRepository,
) : BaseViewModel() {

    fun getTranslation(resId: Int): String {
        var translation = ""
        appSettingsRepository.appContext.value?.let {
            translation = it.resources.getString(resId)
        }
        return translation
    }
}
