/*
 * Exposes the terms, HTML text and no-order screen holders taken from the settings repository and
 * navigation controller, and saves the user's agreement. saveAgreeOnTerms sets the loading flag,
 * calls the repository on the IO scheduler, and on success closes the no-order secondary screen.
 */
package com.syleZa.LT.taxi1424.ui.fragment.termsAndConditions

import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class TermsAndConditionsViewModel(
    appSettingsRepository: AppSettingsRepository,
    navigationController: NavigationController,
    val clientDataRepository: ClientDataRepository,
) : BaseViewModel() {

    val termsAndConditions = appSettingsRepository.termsAndConditions
    val htmlText = appSettingsRepository.htmlText
    val noOrderDialogScreen = navigationController.noOrderDialogScreen
    val noOrderSecondaryScreen = navigationController.noOrderSecondaryScreen

    fun saveAgreeOnTerms() {
        // Posted before the request starts, and cleared on both the success and the error path.
        isLoading().postValue(true)

        val disposable = clientDataRepository.provideSaveAgreeOnTerms()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                // Setting NONE on success hides the secondary screen. On error the screen stays
                // open and only loading is cleared.
                noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
                isLoading().postValue(false)
            }, {
                isLoading().postValue(false)
                it.printStackTrace()
            })

        addToDisposable(disposable)
    }
}
