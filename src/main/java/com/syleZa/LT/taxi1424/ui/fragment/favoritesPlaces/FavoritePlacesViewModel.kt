/*
 * Loads and deletes the client's saved places on the IO scheduler and exposes navigation and
 * settings state to the favorite places screen. Each LiveData property holds the same object as
 * the NavigationController, AddressRepository or AppSettingsRepository property it is assigned
 * from, so a value posted here reaches every other holder of it. Each request sets the loading
 * flag at its start and clears it in both its success and error callbacks. A successful delete
 * reloads the places and sets clientPlacesChanged.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.repository.AddressRepository
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.address.AddressType
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class FavoritePlacesViewModel(
    navigationController: NavigationController,
    private val addressRepository: AddressRepository,
    appSettingsRepository: AppSettingsRepository,
    private val clientDataRepository: ClientDataRepository
) : BaseViewModel() {

    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigationController.noOrderSecondaryScreen
    val noOrderDialogScreen: MutableLiveData<NoOrderDialogScreen> = navigationController.noOrderDialogScreen
    val settingsScreen: MutableLiveData<SettingsScreen> = navigationController.settingsScreen

    val favoritesPlacesList: MutableLiveData<List<Address?>?> = addressRepository.favoritesPlacesList
    val selectedAddressToSave: MutableLiveData<Address?> = appSettingsRepository.selectedAddressToSave
    val selectedNameToSave: MutableLiveData<String?> = appSettingsRepository.selectedNameToSave
    val selectedAddressIdToSave: MutableLiveData<String?> = appSettingsRepository.selectedAddressIdToSave
    val selectedFavoriteAddress: MutableLiveData<Address?> = appSettingsRepository.selectedFavoriteAddress

    val clientPlacesChanged: MutableLiveData<Boolean?> = appSettingsRepository.clientPlacesChanged
    val appContext: MutableLiveData<Context?> = appSettingsRepository.appContext

    fun getClientPlaces() {
        isLoading().postValue(true)
        val disposable = addressRepository.provideGetClientPlaces()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                { response ->
                    response.result.forEach {
                        // Every returned place is tagged as a favourite before posting, so
                        // observers of favoritesPlacesList receive that type already set.
                        it.addressType = AddressType.FAVOURITES
                    }
                    favoritesPlacesList.postValue(response.result)
                    isLoading().postValue(false)
                },
                {
                    // On error only the loading flag is cleared, so favoritesPlacesList keeps
                    // whatever value it last had.
                    isLoading().postValue(false)
                    it.printStackTrace()
                }
            )
        // The subscription is handed to the base view model's disposables so it does not stay
        // unowned.
        addToDisposable(disposable)
    }

    fun deletePlace(placeId: String) {
        isLoading().postValue(true)
        val disposable = addressRepository.provideDeleteClientPlace(placeId)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                {
                    // The list is fetched again through getClientPlaces rather than having the
                    // deleted entry removed from the current value.
                    getClientPlaces()
                    isLoading().postValue(false)
                    // Observers of the shared clientPlacesChanged flag are told the saved places
                    // changed.
                    clientPlacesChanged.postValue(true)
                },
                {
                    isLoading().postValue(false)
                    it.printStackTrace()
                }
            )
        addToDisposable(disposable)
    }
}
