/*
 * Runs address searches for the add-address screen and exposes shared state for its navigation.
 * Each getAddressFromQuery call sends the last known location and the query to the address
 * repository. It marks every result as a GOOGLE address and posts the list, raising and clearing
 * the loading flag around the request. The other properties come straight from the settings
 * repository and navigation controller, so values posted to them reach every other observer of
 * those objects.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.addAddress

import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.component.LocationController
import com.syleZa.LT.taxi1424.data.repository.AddressRepository
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.address.AddressType
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import io.reactivex.schedulers.Schedulers

/**
 * @suppress
 * we have [appContext], [settingsScreen], [noOrderSecondaryScreen] and [noOrderDialogScreen]
 * navigation
 * [NoOrderSecondaryScreen] - no order secondary screen
 * [NoOrderDialogScreen] - no order dialog screen
 * repositories
 * [AppSettingsRepository] -  app settings repository
 * [AddressRepository]  -  address repository
 *
 * flow
 * [selectedAddressToSave]
 */
class AddAddressViewModel(
    navigationController: NavigationController,
    private val addressRepository: AddressRepository,
    private val locationController: LocationController,
    appSettingsRepository: AppSettingsRepository
) : BaseViewModel() {
    /**
     * Stays null until the first search succeeds; the fragment skips null values.
     */
    val addressFromQueryList = MutableLiveData<List<Address>?>(null)

    val selectedAddressToSave = appSettingsRepository.selectedAddressToSave
    val onSettingsBack = appSettingsRepository.onSettingsBack
    val appContext = appSettingsRepository.appContext

    val settingsScreen = navigationController.settingsScreen
    val noOrderSecondaryScreen = navigationController.noOrderSecondaryScreen
    val noOrderDialogScreen = navigationController.noOrderDialogScreen

    /**
     * Each call starts an independent subscription. Overlapping searches may each post a list, and
     * the one that finishes last is what stays shown.
     */
    fun getAddressFromQuery(query: String) {
        isLoading().postValue(true)
        val disposable = addressRepository.provideGetAddressFromQuery(locationController.lastLocationItem, query)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({ response ->
                val list = response.result
                list.forEach { it.addressType = AddressType.GOOGLE }
                // postValue is needed because, with subscribeOn(io) and no observeOn, this
                // callback runs off the main thread.
                addressFromQueryList.postValue(list)
                isLoading().postValue(false)
            }, { e ->
                isLoading().postValue(false)
                // On error the loading flag is cleared, but the list keeps its previous value.
                e.printStackTrace()
            })
        addToDisposable(disposable)
    }
}
