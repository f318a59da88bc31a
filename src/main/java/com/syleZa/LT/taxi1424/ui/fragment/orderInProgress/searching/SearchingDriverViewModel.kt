/*
 * Drives the searching-for-driver screen: it exposes map settings and the in-progress order list
 * from the repositories, and sends cancel or price-change requests for the first order in that
 * list. Each request turns the loading flag on, runs on the io scheduler, and turns the flag off
 * on success or failure. A confirmed cancel copies the order's pickup and destination back into
 * the selected locations, signals navigation back to the categories screen, and removes the order
 * from the list.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.searching

import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SearchingDriverViewModel(
    navigationController: NavigationController,
    private val appSettingsRepo: AppSettingsRepository,
    private val orderRepo: OrderRepository,
    private val clientDataRepository: ClientDataRepository

) : BaseViewModel() {

    val bottomMapPadding = appSettingsRepo.bottomMapPadding
    /**
     * This holds the same object as the repository's orderInProgress, so price updates and
     * removals made here reach every observer of it.
     */
    val ordersList = orderRepo.orderInProgress

    val showMyLocationButton = appSettingsRepo.showMyLocationButton
    val animateToMyLocation = appSettingsRepo.animateToMyLocation

    private val noOrderScreen = navigationController.noOrderScreen
    private val shouldGoBackToCategories = navigationController.shouldGoBackToCategories

    /**
     * This is a getter, so the repository is asked again on every read, not once at construction.
     */
    val primaryOrder get() = orderRepo.getPrimaryOrder()

    fun cancelOrder() {
        // Only the first order is acted on. A null or empty list makes this a no-op, and no
        // loading state is shown.
        val ordersList = ordersList.value ?: return
        if (ordersList.isEmpty()) return

        val order = ordersList[0]
        val orderID = order.orderId

        isLoading().postValue(true)

        // The second argument is false only when the order's state is exactly FORCED_WAITING.
        // There is no observeOn, so both callbacks run on an io thread, which is why values are
        // posted rather than set.
        addToDisposable(clientDataRepository.provideCancelOrder(orderID, order.orderState != "FORCED_WAITING")
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                Timber.e("provideCancelOrder response: $it")
                isLoading().postValue(false)
                performAfterCancellationFlow(order)
            }, {
                isLoading().postValue(false)
                it.printStackTrace()
            })
        )
    }

    /**
     * The multiplier is sent to the server as given. The new price comes back in response.result
     * and is applied to the local list.
     */
    fun changeOrderPrice(multiplier: Int) {
        val ordersList = ordersList.value ?: return
        if (ordersList.isEmpty()) return

        val order = ordersList[0]
        isLoading().postValue(true)

        addToDisposable(clientDataRepository.provideChangeOrderPrice(order.orderId, multiplier)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({ response ->
                this.ordersList.postValue(
                    this.ordersList.value?.map {
                        // The matching order object is mutated in place and then re-posted in a
                        // new list, so observers fire. For example, with orders 5 and 7 and order
                        // 5 changed, the list still holds both orders, and order 5 now carries the
                        // returned price.
                        if (it.orderId == order.orderId)
                            it.preliminaryPrice = (response.result as Number).toFloat()
                        it
                    })
                isLoading().postValue(false)

                Timber.e("Change order price response: $response")
            }, {
                isLoading().postValue(false)
                it.printStackTrace()
            })
        )
    }

    /**
     * This runs only from the success callback, so a failed cancel leaves the list and the
     * selections untouched.
     */
    private fun performAfterCancellationFlow(order: Order) {
        // Reset selected locations to those of the cancelled order
        val locationFrom = Address(
            lat = order.locationFrom.lat.toFloat(),
            lng = order.locationFrom.lng.toFloat(),
            address = order.locationFrom.address
        )
        // The destination fields stay null when the order has no locationTo, so the destination
        // selection is cleared in that case.
        val locationTo = Address(
            lat = order.locationTo?.lat?.toFloat(),
            lng = order.locationTo?.lng?.toFloat(),
            address = order.locationTo?.address
        )

        appSettingsRepo.selectedAddressFrom.postValue(locationFrom)

        orderRepo.selectedLocationFrom.postValue(locationFrom)
        orderRepo.selectedLocationTo.postValue(locationTo)

        shouldGoBackToCategories.postValue(true)
        noOrderScreen.postValue(NoOrderScreen.CATEGORIES)

        // Orders are removed by id, not by position. With orders 5 and 7, cancelling 5 leaves only
        // 7. A null list stays null.
        ordersList.postValue(ordersList.value?.filter {
            it.orderId != order.orderId
        })
    }

}
