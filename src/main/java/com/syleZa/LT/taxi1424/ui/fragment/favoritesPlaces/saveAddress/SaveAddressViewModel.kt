/*
 * Runs the add and edit requests behind the save-address screen and exposes the navigation and
 * settings LiveData that the screen reads and posts to. Each request posts loading true,
 * subscribes to the repository call on the io scheduler and hands the subscription to
 * addToDisposable. On success it posts a navigation change and a places-changed flag and clears
 * loading. On error it only clears loading and prints the stack trace.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.saveAddress

import com.syleZa.LT.taxi1424.data.repository.AddressRepository
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class SaveAddressViewModel(
    navigationController: NavigationController,
    appSettingsRepository: AppSettingsRepository,
    private val addressRepository: AddressRepository
) : BaseViewModel() {


    val noOrderSecondaryScreen = navigationController.noOrderSecondaryScreen

    val noOrderDialogScreen = navigationController.noOrderDialogScreen

    val settingsScreen = navigationController.settingsScreen

    val selectedAddressToSave = appSettingsRepository.selectedAddressToSave

    val selectedNameToSave = appSettingsRepository.selectedNameToSave

    val selectedAddressIdToSave = appSettingsRepository.selectedAddressIdToSave

    /**
     * Only the success callbacks below post to this value, to leave the settings flow.
     */
    private val onSettingsBack = appSettingsRepository.onSettingsBack

    private val clientPlacesChanged = appSettingsRepository.clientPlacesChanged

    fun addClientPlace(locationItem: Location1424, name: String, address: String) {

        // Loading is set before subscribing, so it covers the whole request.
        isLoading().postValue(true)

        addToDisposable(
            addressRepository
                .provideAddClientPlace(locationItem, name, address)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe(
                    {

                        // After a save from the SAVE_PLACE screen, back navigation is posted; from
                        // any other screen, the no-order dialog is set to NONE.
                        if (settingsScreen.value == SettingsScreen.SAVE_PLACE)
                            onSettingsBack.postValue(true)
                        else
                            noOrderDialogScreen.postValue(NoOrderDialogScreen.NONE)

                        // Tells observers of the saved places that the list changed and may need
                        // reloading.
                        clientPlacesChanged.postValue(true)

                        isLoading().postValue(false)
                    },
                    {
                        // On failure no navigation or change flag is posted, so the screen stays
                        // where it is.
                        isLoading().postValue(false)
                        it.printStackTrace()
                    }
                )
        )
    }

    /**
     * Unlike add, a successful edit always posts back navigation, whatever the current settings
     * screen is.
     */
    fun editClientPlace(placeId: String, name: String, address: String, location: Location1424) {

        isLoading().postValue(true)

        addToDisposable(
            addressRepository
                .provideEditClientPlace(placeId, name, address, location)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe(
                    {
                        onSettingsBack.postValue(true)

                        isLoading().postValue(false)

                        // Here loading is cleared before the places-changed flag is posted, the
                        // reverse of the order used in addClientPlace.
                        clientPlacesChanged.postValue(true)
                    },
                    {
                        isLoading().postValue(false)
                        it.printStackTrace()
                    }
                )
        )
    }

}
