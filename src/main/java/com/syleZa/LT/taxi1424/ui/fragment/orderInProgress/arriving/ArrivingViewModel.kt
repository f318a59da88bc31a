/*
 * Backs the screen shown while a car is arriving, exposing repository LiveData as its own fields
 * and offering a single action, cancelOrder. That action cancels the first in-progress order on an
 * IO thread and holds the loading flag up while the request runs. Only on success does
 * performAfterCancellationFlow run: it copies the order's pickup and destination into the address
 * selections, posts navigation flags back to the categories screen, and removes the cancelled
 * order from the shared in-progress list.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.arriving

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.RouteRepository
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class ArrivingViewModel(
    private val orderRepo: OrderRepository,
    routeRepo: RouteRepository,
    private val appSettingsRepo: AppSettingsRepository,
    val prefs: EncryptedPreferences,
    private val clientDataRepository: ClientDataRepository,
    val navigationController: NavigationController
) : BaseViewModel() {
    val bottomMapPadding = appSettingsRepo.bottomMapPadding
    val ordersList = orderRepo.orderInProgress

    val lastDuration = routeRepo.lastRouteDuration
    val showMyLocationButton = appSettingsRepo.showMyLocationButton
    val animateToMyLocation: MutableLiveData<Boolean?> = appSettingsRepo.animateToMyLocation

    fun cancelOrder(reason: String) {
        // A null or empty list returns before any request, so the `!!` below only runs when at
        // least one order exists.
        if ((ordersList.value?.size ?: 0) == 0) return

        // Only the first order is cancelled, even when several are in progress.
        val order = ordersList.value!![0]

        // Loading stays true until one of the two callbacks resets it.
        isLoading().postValue(true)
        clientDataRepository.provideCancelOrder(order.orderId, false, reason)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                isLoading().postValue(false)
                // This step runs only on success; on error the order list, the addresses and the
                // navigation flags are left untouched.
                performAfterCancellationFlow(order)
            }, {
                isLoading().postValue(false)
                it.printStackTrace()
            }).also { addToDisposable(it) }
    }

    private fun performAfterCancellationFlow(order: Order) {
        // The pickup location is dereferenced without a null check, and its coordinates are
        // narrowed to Float.
        val fromAddress = Address(
            lat = order.locationFrom.lat.toFloat(),
            lng = order.locationFrom.lng.toFloat(),
            address = order.locationFrom.address,
        )

        // With no destination, toAddress is still built, but all its fields are null.
        val toAddress = Address(
            lat = order.locationTo?.lat?.toFloat(),
            lng = order.locationTo?.lng?.toFloat(),
            address = order.locationTo?.address,
        )

        appSettingsRepo.selectedAddressFrom.postValue(fromAddress)
        orderRepo.selectedLocationFrom.postValue(fromAddress)
        orderRepo.selectedLocationTo.postValue(toAddress)

        navigationController.shouldGoBackToCategories.postValue(true)
        navigationController.carWasFound.postValue(true)
        navigationController.noOrderScreen.postValue(NoOrderScreen.CATEGORIES)

        // This local shadows the property, which is why the next line uses this.ordersList. For
        // example, if the list holds orders A and B and A is cancelled, [B] is posted. If the list
        // has become null, the method returns here, after the navigation flags have already been
        // posted.
        val ordersList = ordersList.value?.filterNot { it.orderId == order.orderId } ?: return

        this.ordersList.postValue(ordersList)
    }
}
