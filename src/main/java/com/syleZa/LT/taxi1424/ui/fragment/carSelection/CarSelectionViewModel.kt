/*
 * Backs the car selection screen. Most of its LiveData fields are the repositories' and navigation
 * controller's own objects, so a post here is seen by every other observer of that repository. Two
 * create paths, one for a chosen driver and one for a chosen category, build a request from the
 * repositories' current values. Both share the createOrderLoading guard, then reload the orders in
 * progress into orderRepo.orderInProgress. Nearest drivers are polled every five seconds, and a
 * separate call loads the blacklist status.
 */
package com.syleZa.LT.taxi1424.ui.fragment.carSelection

import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.local.ArrivalTimeWithLocation
import com.syleZa.LT.taxi1424.data.remote.request.CreateOrderForDriverRequest
import com.syleZa.LT.taxi1424.data.remote.request.CreateOrderRequest
import com.syleZa.LT.taxi1424.data.remote.response.DistancePrice
import com.syleZa.LT.taxi1424.data.remote.response.IsClientBlacklistedResponse
import com.syleZa.LT.taxi1424.data.remote.response.NearestDriver
import com.syleZa.LT.taxi1424.data.repository.AddressRepository
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.Category
import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.syleZa.LT.taxi1424.data.repository.model.PaymentMethod
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * addressRepository and navigationController are read only while the fields below are initialised
 * and are not kept as properties.
 */
class CarSelectionViewModel(
    addressRepository: AddressRepository,
    val orderRepo: OrderRepository,
    val appSettingsRepo: AppSettingsRepository,
    navigationController: NavigationController,
    val clientDataRepository: ClientDataRepository,
    private val authRepo: AuthorizationRepository
) : BaseViewModel() {

    /**
     * These fields refer to the repositories' MutableLiveData instances rather than copies, so
     * reading and posting through them acts on shared state.
     */
    val nearestDriversList: MutableLiveData<List<NearestDriver>?> = orderRepo.nearestDriversList
    private val addressFromCoordinates: MutableLiveData<Address?> = addressRepository.addressFromCoordinates
    val bottomMapPadding: MutableLiveData<Int?> = appSettingsRepo.bottomMapPadding
    val paymentMethod: MutableLiveData<PaymentMethod> = appSettingsRepo.paymentMethod
    val arrivalTime: MutableLiveData<ArrivalTimeWithLocation?> = appSettingsRepo.arrivalTime
    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigationController.noOrderSecondaryScreen
    val noOrderScreen: MutableLiveData<NoOrderScreen> = navigationController.noOrderScreen
    /**
     * Written by findNearestDriversRepeatable with only the polled entries that match the selected
     * driver's id.
     */
    private val activeNearestDriversList: MutableLiveData<List<NearestDriver?>?> = appSettingsRepo.activeNearestDriversList
    val showMyLocationButton: MutableLiveData<Boolean> = appSettingsRepo.showMyLocationButton
    val animateToMyLocation: MutableLiveData<Boolean?> = appSettingsRepo.animateToMyLocation
    val selectedNearestDriver: MutableLiveData<NearestDriver?> = appSettingsRepo.selectedNearestDriver
    private val selectedCategory: MutableLiveData<Category?> = appSettingsRepo.selectedCategory

    /**
     * Only createOrderForDriver posts here; createOrder never sets this value.
     */
    val createOrderResponse = MutableLiveData<String>(null)
    /**
     * Guards both create methods: it is posted true before a request and false on success or
     * error.
     */
    val createOrderLoading = MutableLiveData<Boolean>(false)
    val isClientBlacklisted: MutableLiveData<IsClientBlacklistedResponse> = MutableLiveData(null)


    /**
     * Orders from one specific driver, so the driver's carCategory supplies both the price lookup
     * and the single subcategory id. The method returns silently while a create is loading or when
     * no pickup location is set.
     */
    fun createOrderForDriver(nearestDriver: NearestDriver) {
        if (createOrderLoading.value == true) return
        val clientLocationFrom = orderRepo.selectedLocationFrom.value ?: return
        val clientLocationTo = orderRepo.selectedLocationTo.value
        val distancePrice = orderRepo.distancePrice.value

        // Trip fields are sent only when a destination is set. Distance and duration default to
        // "0", and price is looked up for the driver's category. The multiplier is the selected
        // category's multiplier, or 0.0 without one.
        val request = CreateOrderForDriverRequest(
            fromCoordinate = "${clientLocationFrom.lat},${clientLocationFrom.lng}",
            fromName = clientLocationFrom.address ?: clientLocationFrom.description ?: "",
            toCoordinate = if (clientLocationTo != null) "${clientLocationTo.lat},${clientLocationTo.lng}" else null,
            toName = if (clientLocationTo != null) clientLocationTo.address ?: clientLocationTo.description ?: "" else null,
            distance = if (clientLocationTo != null) "${distancePrice?.distance ?: 0}" else null,
            duration = if (clientLocationTo != null) "${distancePrice?.duration ?: 0}" else null,
            price = if (clientLocationTo != null) "${getPrice(distancePrice, nearestDriver.carCategory) ?: 0}" else null,
            paymentMethod = appSettingsRepo.paymentMethod.value?.getPaymentMethod?.type ?: PaymentMethodEnum.CASH.type,
            companyId = appSettingsRepo.paymentMethod.value?.companyPayment?.companyId,
            cardId = appSettingsRepo.paymentMethod.value?.card?.cardId,
            comment = orderRepo.comment.value ?: "",
            subcategoryId = listOf(nearestDriver.carCategory),
            driverId = nearestDriver.driverId,
            multiplier = if (selectedCategory.value != null) selectedCategory.value?.multiplier!! else 0.0
        )

        // The chain posts the create result code, then requests the orders in progress and posts
        // them. An error in either request only clears the loading flag, so a result code may
        // already be posted when the second request fails.
        createOrderLoading.postValue(true)
        orderRepo.provideCreateOrderForDriver(request)
            .flatMap { response ->
                createOrderResponse.postValue(response.result.resultCode)
                // Because of flatMap, the orders reload starts only after the create request has
                // emitted a response.
                orderRepo.provideGetOrdersInProgress()
            }
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                orderRepo.orderInProgress.postValue(it.result)
                createOrderLoading.postValue(false)
            }, {
                createOrderLoading.postValue(false)
                it.printStackTrace()
            }).also { addToDisposable(it) }
    }

    /**
     * Needs both a selected category and a pickup location, and returns without action if either
     * is missing. The category supplies the price key, the subcategory list and the multiplier.
     */
    fun createOrder() {
        if (createOrderLoading.value == true) return
        val selectedCategory = this.selectedCategory.value ?: return
        val clientLocationFrom = orderRepo.selectedLocationFrom.value ?: return
        val clientLocationTo = orderRepo.selectedLocationTo.value
        val distancePrice = orderRepo.distancePrice.value
        val date = orderRepo.orderScheduledDate.value
        val time = orderRepo.orderScheduledTime.value

        // scheduled is 1 exactly when a date is set. Date and time are sent as they are, and
        // either may be null.
        val request = CreateOrderRequest(
            fromCoordinate = "${clientLocationFrom.lat},${clientLocationFrom.lng}",
            fromName = clientLocationFrom.address ?: clientLocationFrom.description ?: "",
            toCoordinate = if (clientLocationTo != null) "${clientLocationTo.lat},${clientLocationTo.lng}" else null,
            toName = if (clientLocationTo != null) clientLocationTo.address ?: clientLocationTo.description ?: "" else null,
            distance = if (clientLocationTo != null) "${distancePrice?.distance ?: 0}" else null,
            duration = if (clientLocationTo != null) "${distancePrice?.duration ?: 0}" else null,
            price = if (clientLocationTo != null) "${getPrice(distancePrice, selectedCategory.id) ?: 0}" else null,
            paymentMethod = appSettingsRepo.paymentMethod.value?.getPaymentMethod?.type ?: PaymentMethodEnum.CASH.type,
            cardId = appSettingsRepo.paymentMethod.value?.card?.cardId,
            companyId = appSettingsRepo.paymentMethod.value?.companyPayment?.companyId,
            scheduled = if (date != null) 1 else 0,
            scheduledDate = date ?: null,
            scheduledTime = time ?: null,
            comment = orderRepo.comment.value ?: "",
            subcategoryId = listOf(selectedCategory.id),
            multiplier = selectedCategory.multiplier
        )

        // Same flow as createOrderForDriver, except that no result code is posted to
        // createOrderResponse.
        createOrderLoading.postValue(true)
        orderRepo.provideCreateOrder(request)
            .flatMap { response ->
                val order = Order(response.result.orderId)

                // Scheduled order: fill in its details and reset the scheduling inputs
                if (date != null) {
                    order.apply {
                        this.locationFrom = Location1424(
                            lat = clientLocationFrom.lat!!.toDouble(),
                            lng = clientLocationFrom.lng!!.toDouble(),
                            address = clientLocationFrom.description
                        )
                        if (clientLocationTo != null) {
                            this.locationTo = Location1424(
                                lat = clientLocationTo.lat!!.toDouble(),
                                lng = clientLocationTo.lng!!.toDouble(),
                                address = clientLocationTo.description
                            )
                        }
                        // Scheduling details are attached only when both a date and a time exist;
                        // a date without a time leaves scheduled null.
                        this.scheduled = if (time != null) Order.Scheduled(date, time) else null
                        this.category = selectedCategory
                    }

                    // Runs only for scheduled orders, so an immediate order keeps its comment for
                    // the next request. These posts happen on the io thread, hence postValue.
                    orderRepo.comment.postValue(null)
                    orderRepo.orderScheduledDate.postValue(null)
                    orderRepo.orderScheduledTime.postValue(null)
                }

                // Both the scheduled and the immediate path end in this request, whose result
                // becomes orderInProgress.
                orderRepo.provideGetOrdersInProgress()
            }
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                orderRepo.orderInProgress.postValue(it.result)
                createOrderLoading.postValue(false)
            }, {
                createOrderLoading.postValue(false)
                it.printStackTrace()
            }).also { addToDisposable(it) }
    }

    /**
     * The pickup location and category are read once at call time, so later changes to either take
     * effect only through another call, which adds another subscription. The category id goes
     * through a string template: id 3 becomes ["3"], and a missing category becomes the text
     * "null".
     */
    fun findNearestDriversRepeatable() {
        val clientLocationFrom = orderRepo.selectedLocationFrom.value ?: return
        val categories = arrayListOf("${selectedCategory.value?.id}")
        // Ticks arrive at 0 s and then every 5 s. Ticks are skipped while the user is logged out
        // or a token refresh runs. concatMap makes each search finish before the next one starts.
        Flowable.interval(0, 5, TimeUnit.SECONDS)
            .filter { authRepo.isLoggedIn.value == true && !authRepo.isRefreshingToken }
            .concatMap { orderRepo.provideFindNearestDrivers(true, clientLocationFrom.getLocationItem(), categories) }
            .flatMap { response ->
                selectedNearestDriver.value?.let { selectedDriver ->
                    activeNearestDriversList.postValue(
                        response.result.filter { it.driverId == selectedDriver.driverId }
                    )
                }
                nearestDriversList.postValue(response.result)
                Flowable.just(true) // Just for .flatMap()
            }
            .onBackpressureDrop()
            .subscribeOn(Schedulers.io())
            .subscribe({ },
                { it.printStackTrace() }
            ).also { addToDisposable(it) }
    }

    /**
     * The response result is posted, and the base view model's loading flag is cleared on success
     * only; an error is just printed.
     */
    fun checkClientBlacklisted() {
        clientDataRepository.provideIsClientBlacklisted()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({ response ->
                isClientBlacklisted.postValue(response.result)
                isLoading().postValue(false)
            }, { error ->
                error.printStackTrace()
            }).also { addToDisposable(it) }
    }




    /**
     * Prefers the pre-discount price and falls back to the discounted price only when the
     * pre-discount value is exactly 0.0. For example, 12.5 before discount gives 12.5; 0.0 before
     * discount with getPrice 9.0 gives 9.0. A null distancePrice returns null, which both callers
     * send as "0".
     */
    private fun getPrice(distancePrice: DistancePrice?, categoryId: Int): Double? {
        return if (distancePrice != null) {
            if (distancePrice.getPriceBeforeDiscount(categoryId) != 0.0) {
                distancePrice.getPriceBeforeDiscount(categoryId)
            } else {
                distancePrice.getPrice(categoryId)
            }
        } else null
    }


}
