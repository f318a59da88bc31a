/*
 * MapViewModel holds the map screen's state and runs the Rx requests behind it. Most of its
 * LiveData fields are read once at construction from the repositories and the navigation
 * controller. Requests for routes, addresses, arrival times, scheduled-order limits and nearby
 * drivers run on the io scheduler, sit in the base class's disposables, and post their results
 * back into that LiveData. Construction starts a ten-second nearby-driver poll. screenTracker
 * folds navigation screens and order states into a single MapState integer.
 */
package com.syleZa.LT.taxi1424.ui.fragment.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.component.LocationController
import com.syleZa.LT.taxi1424.data.local.ArrivalTimeWithLocation
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.remote.response.DirectionResponse
import com.syleZa.LT.taxi1424.data.remote.response.GetAddressFromCoordinatesResponse
import com.syleZa.LT.taxi1424.data.repository.AddressRepository
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.RouteRepository
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.Geometry
import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.syleZa.LT.taxi1424.data.repository.model.Route
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.navigation.MapState
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import com.google.android.gms.maps.model.LatLng

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class MapViewModel(
    val appSettingsRepo: AppSettingsRepository,
    val orderRepo: OrderRepository,
    val locationController: LocationController,
    val prefs: EncryptedPreferences,
    val navigation: NavigationController,
    val addressRepository: AddressRepository,
    private val routeRepo: RouteRepository,
    private val authRepo: AuthorizationRepository
) : BaseViewModel() {

    /**
     * Route polyline points: null until a route loads, then replaced by each successful loadRoute.
     */
    val directionsList: MutableLiveData<List<LatLng>?> = MutableLiveData(null)
    /**
     * Last route response; a merged one when an intermediate point was given.
     */
    val directionsResponse = MutableLiveData<DirectionResponse?>(null)

    /**
     * Fields from here down are taken from the collaborators when the view model is built, so
     * posting to them updates state the repositories also hold.
     */
    val selectedLocationFrom = orderRepo.selectedLocationFrom
    val selectedLocationTo = orderRepo.selectedLocationTo
    val bottomMapPadding = appSettingsRepo.bottomMapPadding
    val addressChangedOnCategoriesScreen = appSettingsRepo.addressChangedOnCategoriesScreen
    val noOrderScreen = navigation.noOrderScreen
    val isCameraMoved = appSettingsRepo.isCameraMoved
    val selectedAddressFrom = appSettingsRepo.selectedAddressFrom
    val addressFromCoordinates = addressRepository.addressFromCoordinates
    val noOrderSecondaryScreen = navigation.noOrderSecondaryScreen
    val addressFromMapDestinationFocus = appSettingsRepo.addressFromMapDestinationFocus
    private val checkScheduledOrderRestrictionResponse = appSettingsRepo.checkScheduledOrderRestrictionResponse
    private val scheduledOrderCreationPeriod = appSettingsRepo.scheduledOrderCreationPeriod
    val animateToMyLocation = appSettingsRepo.animateToMyLocation
    val showMyLocationButton = appSettingsRepo.showMyLocationButton
    val arrivalTime = appSettingsRepo.arrivalTime
    val distancePrice = orderRepo.distancePrice
    val activeNearestDriversList = appSettingsRepo.activeNearestDriversList
    val selectedNearestDriver = appSettingsRepo.selectedNearestDriver
    val lastRouteDuration = routeRepo.lastRouteDuration
    /**
     * Millisecond timestamps of the last accepted call, used as one-second throttles; starting at
     * 0 lets the first call always pass.
     */
    private var checkPriorOrderRestriction: Long = 0
    private var lastArrivalTime: Long = 0

    init {
        // The poll's first tick fires at once, so a driver lookup can run as soon as the view
        // model exists.
        findNearestDriversRepeatable()
    }

    /**
     * With an intermediate point, both legs are requested in parallel and zipped, so nothing is
     * posted until each leg has emitted.
     */
    fun loadRoute(from: LatLng, to: LatLng, otherDestination: LatLng?) {
        if (otherDestination != null) {
            // Route through the intermediate point, then merge both legs into one response
            disposables.add(
                Flowable.zip(
                    routeRepo.getRoute(from, otherDestination).subscribeOn(Schedulers.io()),
                    routeRepo.getRoute(otherDestination, to).subscribeOn(Schedulers.io()),
                    { first, second -> Pair(first, second) })
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .doOnError { it.printStackTrace() }
                    .subscribe({ items ->
                        val first = items.first
                        val second = items.second
                        // Only the first route of each leg is used.
                        val mergedRoute = first.routes.firstOrNull()
                        val mergedRouteElement = second.routes.firstOrNull()

                        // Legs merge by joining coordinates and summing distance and duration,
                        // e.g. 300 s + 420 s gives 720 s; if either leg lacks a route, the second
                        // leg's response is posted unchanged.
                        val directions = if (mergedRoute != null && mergedRouteElement != null) {
                            DirectionResponse(
                                code = second.code,
                                routes = listOf(
                                    Route(
                                        geometry = Geometry(mergedRoute.geometry.coordinates + mergedRouteElement.geometry.coordinates),
                                        distance = mergedRoute.distance + mergedRouteElement.distance,
                                        duration = mergedRoute.duration + mergedRouteElement.duration
                                    )
                                )
                            )
                        } else {
                            second
                        }

                        directionsResponse.postValue(directions)

                        // Each leg is truncated before adding and a missing leg counts as 0, e.g.
                        // 125.7 s and 60.2 s give 185.
                        routeRepo.lastRouteDuration.postValue(
                            (mergedRoute?.duration?.toInt() ?: 0) + (mergedRouteElement?.duration?.toInt()
                                ?: 0)
                        )

                        // Both legs' points replace those shown, as the single-destination path does.
                        val directionsList = (first.directions ?: listOf())
                            .plus(second.directions ?: listOf())

                        this@MapViewModel.directionsList.postValue(directionsList)
                    }, { it.printStackTrace() })
            )
        } else {
            // No observeOn here, so the callback runs on the io thread, which postValue allows.
            disposables.add(
                routeRepo.getRoute(from, to)
                    .subscribeOn(Schedulers.io())
                    .onBackpressureDrop()
                    .doOnError { it.printStackTrace() }
                    .subscribe({
                        directionsResponse.postValue(it)
                        if (it != null) {
                            // With no routes, lastRouteDuration keeps its old value but the points
                            // are still posted.
                            if (it.routes.isNotEmpty())
                                routeRepo.lastRouteDuration.postValue(it.routes[0].duration.toInt())
                            directionsList.postValue(it.directions)
                        }
                    }, { it.printStackTrace() })
            )
        }
    }

    /**
     * Each call builds a new mediator with its own two sources.
     */
    fun screenTracker(): LiveData<Int> {
        val mediator = MediatorLiveData<Int>()
        mediator.addSource(navigation.noOrderScreen) {
            // Any other screen re-posts the mediator's current value.
            when (navigation.noOrderScreen.value) {
                NoOrderScreen.ADDRESS -> mediator.value = MapState.SELECTING_ADDRESS.value
                NoOrderScreen.CATEGORIES -> mediator.value = MapState.SELECTING_CATEGORY.value
                NoOrderScreen.CAR_SELECTION -> mediator.value = MapState.SELECTING_CAR.value
                NoOrderScreen.CONFIRM_ADDRESS -> mediator.value = MapState.CONFIRMING_ADDRESS.value
                else -> mediator.value = mediator.value
            }
        }
        mediator.addSource(navigation.orderState) {
            // Order-state changes are ignored while no order is in progress, leaving the last
            // state in place.
            val order = orderRepo.orderInProgress.value?.getOrNull(0) ?: return@addSource

            // An unknown state keeps the previous value, or NONE if there is none yet.
            mediator.value = when (navigation.orderState.value) {
                "ONGOING" -> MapState.GOING.value
                "ARRIVED" -> MapState.DRIVER_WAITS.value
                "ARRIVES" -> MapState.DRIVER_ARRIVES.value
                "FORCED_WAITING" -> MapState.WAITING_FOR_CONFIRM.value
                "FINISHED" -> MapState.FINISHED.value
                "SEARCHING" -> MapState.SEARCHING_DRIVER.value
                else -> mediator.value ?: MapState.NONE.value
            }
        }
        return mediator
    }

    /**
     * The loading flag stays on until success or failure; on success one call updates the shown
     * address, the stored last-known position and the nearby drivers.
     */
    fun getAddressFromCoordinates(locationItem: Location1424) {
        isLoading().postValue(true)
        addToDisposable(addressRepository.provideGetAddressFromCoordinates(locationItem)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                // The result is cast to the address response type; lat and lng must be non-null,
                // since they are forced with !!.
                addressFromCoordinates.postValue(Address(description = (it.result as GetAddressFromCoordinatesResponse).address,
                    lat = locationItem.lat!!.toFloat(),
                    lng = locationItem.lng!!.toFloat()))
                prefs.lastKnownLatitude = locationItem.lat!!.toFloat()
                prefs.lastKnownLongitude = locationItem.lng!!.toFloat()
                findNearestDrivers(locationItem)
                isLoading().postValue(false)
            }, {
                isLoading().postValue(false)
                it.printStackTrace()
            })
        )
    }

    fun checkScheduledOrderRestriction(location: Location1424) {
        // Calls within 1000 ms of the last accepted one are dropped: accepted at 5000, dropped at
        // 5600, accepted at 6100. The stamp is set before the request, so a failing request still
        // blocks for a second.
        if (System.currentTimeMillis() - checkPriorOrderRestriction < 1000) return
        checkPriorOrderRestriction = System.currentTimeMillis()
        isLoading().postValue(true)
        addToDisposable(orderRepo.provideCheckScheduledOrderRestriction(location)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                isLoading().postValue(false)
                // The full result and its creation period are posted to separate LiveData.
                checkScheduledOrderRestrictionResponse.postValue(it.result)
                scheduledOrderCreationPeriod.postValue(it.result.scheduledOrderCreationPeriod)
            }, {
                it.printStackTrace()
                isLoading().postValue(false)
            }))
    }

    fun getArrivalTime(location: Location1424) {
        // Same one-second throttle as above, with its own timestamp.
        if (System.currentTimeMillis() - lastArrivalTime < 1000) return
        lastArrivalTime = System.currentTimeMillis()
        Timber.e("asdasd getArrivalTime category model map: ${appSettingsRepo.selectedCategoryId.value ?: "asdaaaaa"}")
        // Category 15 is used when none is selected.
        addToDisposable(orderRepo.provideGetArrivalTime(location, appSettingsRepo.selectedCategoryId.value ?: 15)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                // An empty time for the already shown location keeps the previous value
                if (it.result.time == null && arrivalTime.value?.location?.lat == location.lat && arrivalTime.value?.location?.lng == location.lng) return@subscribe
                // The location is stored with the result so the same-location check above can
                // compare later responses.
                arrivalTime.postValue(ArrivalTimeWithLocation(location, it.result))
            }, {
                it.printStackTrace()
            }))
    }

    /**
     * One-off lookup, with no option ids, unlike the repeating poll.
     */
    fun findNearestDrivers(location: Location1424) {
        addToDisposable(orderRepo.provideFindNearestDrivers(false, location)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                activeNearestDriversList.postValue(it.result)
            }, {
                it.printStackTrace()
            }))
    }

    private fun findNearestDriversRepeatable() {
        // This single option id goes to every polling request.
        val optionsIds = listOf("31")

        // interval runs on the computation scheduler by default; subscribeOn below does not move
        // the ticks.
        addToDisposable(Flowable.interval(0, 10, TimeUnit.SECONDS)
            .filter {
                // A tick passes only when a pickup point exists, the tracked state is address or
                // category selection, the user is logged in, and no token refresh is running.
                if (addressFromCoordinates.value != null || selectedLocationFrom.value != null) {
                    (screenTracker().value == MapState.SELECTING_ADDRESS.value || screenTracker().value == MapState.SELECTING_CATEGORY.value) && authRepo.isLoggedIn.value == true && !authRepo.isRefreshingToken
                } else {
                    false
                }
            }
            .concatMap {
                // The address from coordinates takes precedence over the selected pickup location.
                // concatMap waits for each request to finish before starting the next tick's.
                orderRepo.provideFindNearestDrivers(false, addressFromCoordinates.value?.getLocationItem() ?: selectedLocationFrom.value!!.getLocationItem(), optionsIds)
                    .doOnError { e -> e.printStackTrace() }
                    .onErrorResumeNext(Flowable.empty())
            }
            .flatMap {
                // Each poll result replaces the driver list shared with findNearestDrivers.
                activeNearestDriversList.postValue(it.result)
                Flowable.just(true)
            }
            .onBackpressureDrop()
            .subscribeOn(Schedulers.io())
            .subscribe({}, {
                // Only errors outside the request reach this handler, and they end the poll.
                it.printStackTrace()
            }))
    }
}
