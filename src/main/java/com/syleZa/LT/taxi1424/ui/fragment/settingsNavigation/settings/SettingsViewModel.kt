/*
 * Exposes the navigation controller's no-order secondary and settings screen holders and the app
 * context to the settings UI, and sends the user's chosen language to the client data repository.
 * The language code is read from encrypted preferences and mapped through the language controller
 * before the repository call.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.settings

import com.syleZa.LT.taxi1424.component.LanguageController
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class SettingsViewModel(
    appSettingsRepository: AppSettingsRepository,
    val navigationController: NavigationController,
    val languageController: LanguageController,
    val prefs: EncryptedPreferences,
    val clientDataRepository: ClientDataRepository,
) : BaseViewModel() {
    val noOrderSecondaryScreen = navigationController.noOrderSecondaryScreen
    val settingsScreen = navigationController.settingsScreen
    val appContext = appSettingsRepository.appContext

    /**
     * Subscribes on the IO scheduler and posts false to the loading flag whether the call succeeds
     * or fails, so the caller does not need to clear it. Errors are only printed.
     */
    fun setAppLanguage() {
        val disposable =
            clientDataRepository.provideSetAppLanguage(languageController.getLanguageByCode(prefs.selectedLanguage))
                .subscribeOn(Schedulers.io()).onBackpressureDrop().subscribe({
                    isLoading().postValue(false)
                }, {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })

        // Registers the subscription with the base view model's disposable collection instead of
        // dropping it.
        addToDisposable(disposable)
    }
}
