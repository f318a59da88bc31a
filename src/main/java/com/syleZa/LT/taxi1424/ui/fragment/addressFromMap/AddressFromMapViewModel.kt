/*
 * Resolves a location picked on the map into an Address and exposes it through LiveData for the
 * screen to observe. getAddressFromCoordinates runs a repository lookup on the IO scheduler and
 * posts the result, so observers receive it on the main thread. The remaining LiveData fields come
 * straight from the navigation controller and the settings repository, so any write to them is
 * seen by every other holder of those objects.
 */
package com.syleZa.LT.taxi1424.ui.fragment.addressFromMap

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.component.LocationController
import com.syleZa.LT.taxi1424.data.remote.response.GetAddressFromCoordinatesResponse
import com.syleZa.LT.taxi1424.data.repository.AddressRepository
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class AddressFromMapViewModel (
    navigationController: NavigationController,
    private val addressRepository: AddressRepository,
    val locationController: LocationController,
    appSettingsRepository: AppSettingsRepository
): BaseViewModel() {

    /**
     * Starts as null until the first successful lookup, so observers must handle that initial
     * null.
     */
    val addressFromCoordinatesResponse = MutableLiveData<Address>(null)
    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigationController.noOrderSecondaryScreen
    val addressFromMap = appSettingsRepository.addressFromMap
    val startAddressInMapSelection = appSettingsRepository.startAddressInMapSelection

    fun getAddressFromCoordinates(locationItem: Location1424) {
        val disposable = addressRepository.provideGetAddressFromCoordinates(locationItem)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                // The response result is cast to GetAddressFromCoordinatesResponse. The
                // coordinates are taken from the request rather than the response and converted to
                // Float.
                addressFromCoordinatesResponse.postValue(Address(description = (it.result as GetAddressFromCoordinatesResponse).address, lat = locationItem.lat.toFloat(), lng = locationItem.lng.toFloat()))
                isLoading().postValue(false)
            },{
                isLoading().postValue(false)
                it.printStackTrace()
            })

        addToDisposable(disposable)
    }
}
