/*
 * Backs the screen shown while an in-progress order is waiting, exposing map settings and the
 * in-progress order list from the repositories. It lets the client cancel the first order in that
 * list with a reason. A confirmed cancellation copies the order's pickup and destination back into
 * the selected locations. It then raises the navigation flags that lead back to categories,
 * including carWasFound, and removes the order from the shared list.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.waiting

import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class WaitingViewModel(
    private val orderRepo: OrderRepository,
    private val appSettingsRepo: AppSettingsRepository,
    val prefs: EncryptedPreferences,
    private val clientDataRepository: ClientDataRepository,
    val navigationController: NavigationController
) : BaseViewModel() {

    val bottomMapPadding = appSettingsRepo.bottomMapPadding
    val ordersList = orderRepo.orderInProgress

    val showMyLocationButton = appSettingsRepo.showMyLocationButton
    val animateToMyLocation = appSettingsRepo.animateToMyLocation

    fun cancelOrder(reason: String) {
        // A null list and an empty list both return here, which is what lets the next line use !!.
        if ((ordersList.value?.size ?: 0) == 0) return

        val ordersList = ordersList.value!!
        val order = ordersList[0]
        val orderID = order.orderId

        isLoading().postValue(true)

        // The cancel is always sent with isTemp false and the given reason. The callbacks run on
        // an io thread, hence postValue.
        addToDisposable(clientDataRepository.provideCancelOrder(orderID, isTemp = false, reason = reason)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                isLoading().postValue(false)
                performAfterCancellationFlow(order)
            }, {
                isLoading().postValue(false)
                it.printStackTrace()
            })
        )
    }

    /**
     * This is called only after the server confirms, so a failed request leaves the order listed
     * and the selections unchanged.
     */
    private fun performAfterCancellationFlow(order: Order) {
        // Reset selected locations to those of the cancelled order
        val locationFrom = Address(
            lat = order.locationFrom.lat.toFloat(),
            lng = order.locationFrom.lng.toFloat(),
            address = order.locationFrom.address
        )
        // The destination coordinates and address stay null when the order has no locationTo.
        val locationTo = Address(
            lat = order.locationTo?.lat?.toFloat(),
            lng = order.locationTo?.lng?.toFloat(),
            address = order.locationTo?.address
        )

        appSettingsRepo.selectedAddressFrom.postValue(locationFrom)

        orderRepo.selectedLocationFrom.postValue(locationFrom)
        orderRepo.selectedLocationTo.postValue(locationTo)

        navigationController.shouldGoBackToCategories.postValue(true)
        // Besides the flags that the searching screen sets, this path also marks carWasFound true.
        navigationController.carWasFound.postValue(true)
        navigationController.noOrderScreen.postValue(NoOrderScreen.CATEGORIES)

        // The cancelled order is dropped by id, and any other in-progress orders stay in place.
        ordersList.postValue(ordersList.value?.filter {
            it.orderId != order.orderId
        })
    }
}
