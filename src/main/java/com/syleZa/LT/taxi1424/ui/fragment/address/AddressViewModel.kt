/*
 * Backs the address-selection screen by running address searches, favourite and nearby place
 * lookups, scheduled-order restriction checks and arrival-time lookups through the repositories,
 * and publishing each result into LiveData. Most exposed fields are references to LiveData held by
 * the repositories, the navigation controller or the location controller, captured once at
 * construction, so their values are shared with whatever else reads those holders. Each request
 * subscribes on the io scheduler, is registered through addToDisposable, and reports back with
 * postValue, which is safe to call from the background thread the callbacks run on.
 */
package com.syleZa.LT.taxi1424.ui.fragment.address

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.component.LocationController
import com.syleZa.LT.taxi1424.data.local.ArrivalTimeWithLocation
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AddressRepository
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class AddressViewModel(
    navigationController: NavigationController,
    val appPrefs: EncryptedPreferences,
    val orderRepo: OrderRepository,
    val appSettingsRepo: AppSettingsRepository,
    private val addressRepository: AddressRepository,
    private val locationController: LocationController
) : BaseViewModel() {

    /**
     * These references let the screen observe and write order, settings and navigation state
     * directly instead of through a method on this class.
     */
    val orderScheduledDate = orderRepo.orderScheduledDate
    val orderScheduledTime = orderRepo.orderScheduledTime
    val bottomMapPadding = appSettingsRepo.bottomMapPadding
    val addressFromCoordinates = addressRepository.addressFromCoordinates
    val isCameraMoved = appSettingsRepo.isCameraMoved
    val selectedAddressFrom = appSettingsRepo.selectedAddressFrom
    val addressChangedOnCategoriesScreen = appSettingsRepo.addressChangedOnCategoriesScreen
    val noOrderScreen = navigationController.noOrderScreen
    val noOrderSecondaryScreen = navigationController.noOrderSecondaryScreen
    val noOrderThirdScreen = navigationController.noOrderThirdScreen
    val noOrderDialogScreen = navigationController.noOrderDialogScreen
    /**
     * Unlike most fields, these two lists belong to this view model and start as null until the
     * first successful search or nearby lookup posts a list.
     */
    val addressFromQueryList: MutableLiveData<List<Address>> = MutableLiveData(null)
    val nearestPlacesList: MutableLiveData<List<Address>> = MutableLiveData(null)
    val favoritesPlacesList = addressRepository.favoritesPlacesList
    val selectedFavoriteAddress = appSettingsRepo.selectedFavoriteAddress
    val menuLocked = appSettingsRepo.menuLocked
    val addressMotionLayoutOpened = appSettingsRepo.addressMotionLayoutOpened
    val clientPlacesChanged = appSettingsRepo.clientPlacesChanged
    val arrivalTime = appSettingsRepo.arrivalTime
    val checkScheduledOrderRestrictionResponse = appSettingsRepo.checkScheduledOrderRestrictionResponse
    /**
     * Private because it is written only by checkScheduledOrderRestriction, copied from the
     * restriction response.
     */
    private val scheduledOrderCreationPeriod = appSettingsRepo.scheduledOrderCreationPeriod
    val cancelScheduledAfterRestriction = appSettingsRepo.cancelScheduledAfterRestriction
    val addressFromMap = appSettingsRepo.addressFromMap
    val startAddressInMapSelection = appSettingsRepo.startAddressInMapSelection
    val addressFromMapDestinationFocus = appSettingsRepo.addressFromMapDestinationFocus
    val appContext = appSettingsRepo.appContext
    val comment = orderRepo.comment
    val animateToMyLocation = appSettingsRepo.animateToMyLocation
    val showMyLocationButton = appSettingsRepo.showMyLocationButton
    val isGpsOn = locationController.isGpsOn
    /**
     * Time in milliseconds of the last restriction check that was allowed through, used as a
     * one-second throttle; zero lets the first call pass.
     */
    private var checkPriorOrderRestriction = 0L
    val distancePrice=orderRepo.distancePrice

    /**
     * With isFromSelected, searches pickup addresses around markerLocationNotChecked, or a fixed
     * coordinate when that is null; otherwise searches destinations around selectedLocationFrom
     * and, if that is null, only clears the loading flag without a request. Both branches mark
     * every result as GOOGLE before posting it to addressFromQueryList.
     */
    fun getAddressFromQuery(query: String, isFromSelected: Boolean,selectedLocationFrom: Location1424? = null,selectedLocationTo: Location1424? = null,markerLocationNotChecked: Location1424?=null) {
        // The loading flag is cleared on every path: success, error, or the missing-origin case.
        isLoading().postValue(true)
        if (isFromSelected) {
            addToDisposable(
                addressRepository.provideGetFromAddress(markerLocationNotChecked?:Location1424(54.6873439,25.2770559) , query,selectedLocationTo)
                    .subscribeOn(Schedulers.io())
                    .onBackpressureDrop()
                    .subscribe({ response ->
                        response.result!!.apply { forEach { it.addressType = AddressType.GOOGLE } }
                        addressFromQueryList.postValue(response.result)
                        isLoading().postValue(false)
                    }, { e ->
                        isLoading().postValue(false)
                        e.printStackTrace()
                    })
            )
        } else {
            selectedLocationFrom?.let {
                addToDisposable(
                    addressRepository.provideGetDestinationAddress(it, query,selectedLocationTo)
                        .subscribeOn(Schedulers.io())
                        .onBackpressureDrop()
                        .subscribe({ response ->
                            response.result!!.apply { forEach { it.addressType = AddressType.GOOGLE } }
                            addressFromQueryList.postValue(response.result)
                            isLoading().postValue(false)
                        }, { e ->
                            isLoading().postValue(false)
                            e.printStackTrace()
                        })
                )
            } ?: isLoading().postValue(false)
        }
    }

    /**
     * Results are marked FAVOURITES and posted into the repository's favoritesPlacesList, so every
     * observer of that repository list sees the refresh.
     */
    fun getClientPlaces() {
        isLoading().postValue(true)
        addToDisposable(
            addressRepository.provideGetClientPlaces()
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({ response ->
                    response.result!!.apply { forEach { it.addressType = AddressType.FAVOURITES } }
                    favoritesPlacesList.postValue(response.result)
                    isLoading().postValue(false)
                }, { e ->
                    isLoading().postValue(false)
                    e.printStackTrace()
                })
        )
    }

    /**
     * Does nothing, and leaves the loading flag untouched, until addressFromCoordinates holds a
     * value to search around.
     */
    fun getNearestPlaces() {
        addressRepository.addressFromCoordinates.value?.let {
            isLoading().postValue(true)
            addToDisposable(
                addressRepository.provideGetNearestPlaces(it)
                    .subscribeOn(Schedulers.io())
                    .onBackpressureDrop()
                    .subscribe({ response ->
                        response.result!!.apply { forEach { it.addressType = AddressType.NEAREST } }
                        // Each nearby place is marked NEAREST before the list is posted.
                        nearestPlacesList.postValue(response.result)
                        isLoading().postValue(false)
                    }, { e ->
                        isLoading().postValue(false)
                        e.printStackTrace()
                    })
            )
        }
    }

    /**
     * Calls within one second of the last accepted call are dropped: with an accepted call at 5000
     * ms, a call at 5600 ms returns early and one at 6100 ms goes ahead.
     */
    fun checkScheduledOrderRestriction(location: Location1424) {
        if (System.currentTimeMillis() - checkPriorOrderRestriction < 1000) return
        checkPriorOrderRestriction = System.currentTimeMillis()
        isLoading().postValue(true)
        addToDisposable(
            orderRepo.provideCheckScheduledOrderRestriction(location)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({ response ->
                    isLoading().postValue(false)
                    // The full response and its creation period are posted separately, so
                    // observers of either value get an update from the same response.
                    checkScheduledOrderRestrictionResponse.postValue(response.result)
                    scheduledOrderCreationPeriod.postValue(response.result.scheduledOrderCreationPeriod)
                }, { e ->
                    e.printStackTrace()
                    isLoading().postValue(false)
                })
        )
    }

    /**
     * Does not touch the loading flag, so it can run alongside the other requests without showing
     * progress.
     */
    fun getArrivalTime(location: Location1424) {
        Timber.e("asdasd getArrivalTime called")
        addToDisposable(
            orderRepo.provideGetArrivalTime(location)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({ response ->
                    // An empty time for the already stored location is not posted again
                    if (response.result.time != null || (arrivalTime.value?.location?.lat != location.lat || arrivalTime.value?.location?.lng != location.lng)) {
                        // When nothing is stored yet, the stored lat and lng read as null, which
                        // never equals the requested ones, so even a response with a null time is
                        // posted for the first location.
                        arrivalTime.postValue(ArrivalTimeWithLocation(location, response.result))
                    }
                }, { e ->
                    e.printStackTrace()
                })
        )
    }
}
