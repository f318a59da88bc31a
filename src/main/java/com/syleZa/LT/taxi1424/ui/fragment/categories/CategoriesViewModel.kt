/*
 * Backs the screen where the user picks a ride category and places an order. It reads the pickup,
 * destination, schedule, payment method and comment from LiveData objects taken from the order,
 * settings and navigation repositories. It calls those repositories through RxJava on the io
 * scheduler and posts the results back into the same LiveData objects. Most request methods drop a
 * call that comes less than a second after the previous call of their kind. A poll started at
 * construction reloads the category list every minute, and an order is built from the current
 * state, sent, and followed by a reload of the orders in progress.
 */
package com.syleZa.LT.taxi1424.ui.fragment.categories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.local.ArrivalTimeWithLocation
import com.syleZa.LT.taxi1424.data.remote.request.CreateOrderRequest
import com.syleZa.LT.taxi1424.data.remote.response.CheckScheduledOrderRestrictionResponse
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
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * navigationController is not kept as a property; it is read only to take its three no-order
 * LiveData objects.
 */
class CategoriesViewModel(
    val appSettingsRepo: AppSettingsRepository,
    navigationController: NavigationController,
    val orderRepo: OrderRepository,
    val addressRepository: AddressRepository,
    val clientDataRepository: ClientDataRepository,
    private val authRepo: AuthorizationRepository
) : BaseViewModel() {

    /**
     * Time in milliseconds of the last getAllCategories request that passed its guards; zero lets
     * the first call through, and the minute poll neither reads nor updates it.
     */
    private var lastGetAllCategoriesByFromAndTo = 0L

    /**
     * Holds the LiveData taken from the order repository at construction; both the manual category
     * load and the minute poll post their results into it.
     */
    val categoriesList: MutableLiveData<List<Category>?> = orderRepo.categoriesList

    val distancePrice: MutableLiveData<DistancePrice?> = orderRepo.distancePrice

    val comment: MutableLiveData<String?> = orderRepo.comment

    val noOrderScreen: MutableLiveData<NoOrderScreen> = navigationController.noOrderScreen

    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigationController.noOrderSecondaryScreen

    val noOrderDialogScreen: MutableLiveData<NoOrderDialogScreen> = navigationController.noOrderDialogScreen

    val selectedCategory: MutableLiveData<Category?> = appSettingsRepo.selectedCategory

    val paymentMethod: MutableLiveData<PaymentMethod> = appSettingsRepo.paymentMethod

    var selectedCategoryWorking: Category? = null

    val selectedLocationTo: MutableLiveData<Address?> = orderRepo.selectedLocationTo

    val selectedCategoryId: MutableLiveData<Int?> = appSettingsRepo.selectedCategoryId

    val selectedLocationFrom: MutableLiveData<Address?> = orderRepo.selectedLocationFrom

    val createOrderRequest: MutableLiveData<CreateOrderRequest?> = appSettingsRepo.createOrderRequest

    init {
        // The poll's first tick comes only after 60 seconds, so an immediate category list depends
        // on getAllCategories being called.
        getAllCategoriesRepeatable()
    }

    /**
     * Loads the categories for the current pickup and destination, at most once per second, and
     * posts them into categoriesList.
     */
    fun getAllCategories() {
        val fromLocation = selectedLocationFrom.value ?: return
        val toLocation = selectedLocationTo.value ?: return
        // Example: a call at 10 000 ms after one at 9 400 ms gives 600, which is below 1000, so it
        // returns; a call at 10 500 ms passes and becomes the new reference time.
        if (System.currentTimeMillis() - lastGetAllCategoriesByFromAndTo < 1000L) return
        // The timestamp is taken only after both addresses were found, so a call that returns for
        // a missing address does not block the next one.
        lastGetAllCategoriesByFromAndTo = System.currentTimeMillis()
        // The scheduled flag is true only when both a time and a date are set, and the pricing
        // mode is personnel pricing only for company payment. A null lat or lng on either address
        // throws at the !! before any request is made.
        addToDisposable(
            orderRepo.provideGetAllCategoriesByFromAndTo(
                Location1424(
                    fromLocation.lat!!.toDouble(),
                    fromLocation.lng!!.toDouble()
                ),
                Location1424(toLocation.lat!!.toDouble(), toLocation.lng!!.toDouble()),
                orderScheduledTime.value != null && orderScheduledDate.value != null,
                if (paymentMethod.value?.getPaymentMethod == PaymentMethodEnum.COMPANY)
                    "PERSONELL_PRICING" else "REGULAR_PRICING"
            )
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({ response ->
                   categoriesList.postValue(response.result)
                    // The loading flag is cleared only on success; an error is just printed and
                    // leaves both the list and the flag as they were.
                    isLoading().postValue(false)
                }, Throwable::printStackTrace)
        )
    }

    /**
     * Each result is stored with the location it was requested for, so the null-time check below
     * can compare against it.
     */
    val arrivalTime: MutableLiveData<ArrivalTimeWithLocation?> = appSettingsRepo.arrivalTime
    val secondArrivalTime: MutableLiveData<ArrivalTimeWithLocation?> = appSettingsRepo.secondArrivalTime
    val appContext: MutableLiveData<Context?> = appSettingsRepo.appContext

    /**
     * Shared by both requests made in getArrivalTime; getSecondArrivalTime keeps its own
     * timestamp.
     */
    private var lastArrivalTime = 0L

    /**
     * Requests the arrival time for categoryId at location and, when secondCategoryId is given,
     * for that category too, posting into arrivalTime and secondArrivalTime.
     */
    fun getArrivalTime(location: Location1424, categoryId: Int, secondCategoryId: Int? = null) {
        if (System.currentTimeMillis() - lastArrivalTime < 1000L) return
        lastArrivalTime = System.currentTimeMillis()

        addToDisposable(
            orderRepo.provideGetArrivalTime(location, categoryId)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({ response ->
                    // No time returned for the location already shown: keep the current value
                    if (response.result.time == null && (appSettingsRepo.arrivalTime.value?.location?.lat == location.lat && appSettingsRepo.arrivalTime.value?.location?.lng == location.lng)) return@subscribe
                    // Example: if (54.0, 25.0) is shown with a time and a null time comes back for
                    // (54.0, 25.0), the old time stays; a null time for (54.1, 25.0) is posted and
                    // replaces it.
                    appSettingsRepo.arrivalTime.postValue(ArrivalTimeWithLocation(location, response.result))
                }, Throwable::printStackTrace)
        )
        // The second request runs as a separate subscription under the same one-second window, so
        // the two results can arrive in either order.
        if (secondCategoryId != null) {
            addToDisposable(
                orderRepo.provideGetArrivalTime(location, secondCategoryId!!)
                    .subscribeOn(Schedulers.io())
                    .onBackpressureDrop()
                    .subscribe({ response ->
                        if (response.result.time == null && (appSettingsRepo.secondArrivalTime.value?.location?.lat == location.lat && appSettingsRepo.secondArrivalTime.value?.location?.lng == location.lng)) return@subscribe
                        appSettingsRepo.secondArrivalTime.postValue(
                            ArrivalTimeWithLocation(
                                location,
                                response.result
                            )
                        )
                    }, Throwable::printStackTrace)
            )
        }
    }

    private var lastSecondArrivalTime = 0L

    fun getSecondArrivalTime(location: Location1424, secondCategoryId: Int? = null) {
        if (System.currentTimeMillis() - lastSecondArrivalTime < 1000L) return
        // The timestamp is set before secondCategoryId is checked, so even a call without an id
        // blocks the next call for a second.
        lastSecondArrivalTime = System.currentTimeMillis()
        // Same request and null-time rule as the second request in getArrivalTime, writing only
        // secondArrivalTime.
        if (secondCategoryId != null) {
            addToDisposable(
                orderRepo.provideGetArrivalTime(location, secondCategoryId!!)
                    .subscribeOn(Schedulers.io())
                    .onBackpressureDrop()
                    .subscribe({ response ->
                        if (response.result.time == null && (appSettingsRepo.secondArrivalTime.value?.location?.lat == location.lat && appSettingsRepo.secondArrivalTime.value?.location?.lng == location.lng)) return@subscribe
                        appSettingsRepo.secondArrivalTime.postValue(
                            ArrivalTimeWithLocation(
                                location,
                                response.result
                            )
                        )
                    }, Throwable::printStackTrace)
            )
        }
    }

    // Refreshes the categories every 60 seconds while the user is logged in
    private fun getAllCategoriesRepeatable() {
        // Both addresses are read again on every tick, so each refresh queries the current pair.
        // Ticks where either address is missing are skipped.
        addToDisposable(
            Flowable.interval(60, 60, TimeUnit.SECONDS)
                .filter { authRepo.isLoggedIn.value == true && !authRepo.isRefreshingToken && selectedLocationFrom.value != null && selectedLocationTo.value != null }
                .concatMap {
                    // The filter just above has checked both addresses for this tick. concatMap
                    // waits for each request to finish before it starts the next one.
                    val fromLocation = selectedLocationFrom.value!!
                    val toLocation = selectedLocationTo.value!!
                    // Built with the same arguments as in getAllCategories, using the schedule and
                    // payment method as they are at this tick.
                    orderRepo.provideGetAllCategoriesByFromAndTo(
                        Location1424(
                            fromLocation.lat!!.toDouble(),
                            fromLocation.lng!!.toDouble()
                        ),
                        Location1424(toLocation.lat!!.toDouble(), toLocation.lng!!.toDouble()),
                        orderScheduledTime.value != null && orderScheduledDate.value != null,
                        if (paymentMethod.value?.getPaymentMethod == PaymentMethodEnum.COMPANY)
                            "PERSONELL_PRICING" else "REGULAR_PRICING"
                    )
                }
                .flatMap { categoriesList ->
                    this.categoriesList.postValue(categoriesList.result)
                    // The emitted true only keeps the stream going; the subscriber below ignores
                    // it.
                    Flowable.just(true)
                }
                .retry { _, error ->
                    Timber.e(error)
                    // Returning true resubscribes after every error, which restarts the interval,
                    // so the next attempt comes 60 seconds later. Errors are logged here and never
                    // reach the printStackTrace handler below.
                    true
                }
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, Throwable::printStackTrace)
        )
    }

    /**
     * Time in milliseconds of the last getDistancePrice call that passed the throttle.
     */
    private var lastGetDistancePrice = 0L
    fun getDistancePrice(isScheduled: Boolean, categories: List<String>) {
        if (System.currentTimeMillis() - lastGetDistancePrice < 1000L) return
        // This is set before the address check, so a call that returns for a missing address still
        // blocks the next second.
        lastGetDistancePrice = System.currentTimeMillis()
        if (selectedLocationFrom.value == null || selectedLocationTo.value == null) return
        // Each point is sent as "lat,lng"; for example, lat 54.68 and lng 25.27 give
        // "54.68,25.27". The pricing mode is null here rather than regular pricing when the
        // payment is not a company payment, and the payment type may be null.
        addToDisposable(
            orderRepo.provideGetDistancePrice(
                String.format(
                    "%s,%s",
                    selectedLocationFrom.value?.lat,
                    selectedLocationFrom.value?.lng
                ),
                String.format(
                    "%s,%s",
                    selectedLocationTo.value?.lat,
                    selectedLocationTo.value?.lng
                ),
                isScheduled,
                categories,
                if (paymentMethod.value?.getPaymentMethod == PaymentMethodEnum.COMPANY) "PERSONELL_PRICING" else null,
                paymentMethod.value?.getPaymentMethod?.type
            )
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({
                    // A null result keeps the last posted price in place, and createOrder reads
                    // that price.
                    if (it.result != null) {
                        distancePrice.postValue(it.result)
                    }
                    // As in getAllCategories, the loading flag is cleared only on success.
                    isLoading().postValue(false)
                }, Throwable::printStackTrace)
        )
    }

    /**
     * createOrder marks an order as scheduled when this date is set, even if orderScheduledTime is
     * null.
     */
    val orderScheduledDate: MutableLiveData<String?> = orderRepo.orderScheduledDate

    val orderScheduledTime: MutableLiveData<String?> = orderRepo.orderScheduledTime

    val checkScheduledOrderRestrictionResponse: MutableLiveData<CheckScheduledOrderRestrictionResponse?> =
        appSettingsRepo.checkScheduledOrderRestrictionResponse

    val cancelScheduledAfterRestriction: MutableLiveData<Boolean?> =
        appSettingsRepo.cancelScheduledAfterRestriction

    val activeNearestDriversList: MutableLiveData<List<NearestDriver?>?> =
        appSettingsRepo.activeNearestDriversList

    val detailsCategory: MutableLiveData<Category?> = appSettingsRepo.detailsCategory

    val isScheduled: MutableLiveData<Boolean?> = appSettingsRepo.isScheduled

    /**
     * Not throttled: every call sends a request.
     */
    fun checkClientBlacklisted() {
        addToDisposable(
            clientDataRepository.provideIsClientBlacklisted()
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({
                    isClientBlacklisted.postValue(it.result)
                    // On error only the stack trace is printed, so isClientBlacklisted and the
                    // loading flag keep their values.
                    isLoading().postValue(false)
                }, Throwable::printStackTrace)
        )
    }


    /**
     * Shared by findNearestDrivers and findActiveNearestDrivers, so a call to either one blocks
     * both for a second.
     */
    private var lastFindNearestDrivers = 0L
    /**
     * Looks up the drivers near the pickup for the given categories and posts them into
     * nearestDriversList; it returns at once if there is no pickup.
     */
    fun findNearestDrivers(categories: List<String>) {
        val selectedLocationFrom = selectedLocationFrom.value ?: return
        if (System.currentTimeMillis() - lastFindNearestDrivers < 1000L) return
        // The timestamp is set only after a pickup was found.
        lastFindNearestDrivers = System.currentTimeMillis()
        addToDisposable(
            orderRepo.provideFindNearestDrivers(
                true,
                selectedLocationFrom.getLocationItem(),
                categories
            )
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({ response ->
                    nearestDriversList.postValue(response.result)
                }, Throwable::printStackTrace)
        )
    }

  /**
   * Taken from the order repository, unlike activeNearestDriversList, which comes from the
   * settings repository.
   */
  val  nearestDriversList: MutableLiveData<List<NearestDriver>?> = orderRepo.nearestDriversList

    /**
     * Same request as findNearestDrivers, but the result goes into the settings repository's
     * activeNearestDriversList.
     */
    fun findActiveNearestDrivers(categories: List<String>) {
        val locationItem = selectedLocationFrom.value ?: return
        if (System.currentTimeMillis() - lastFindNearestDrivers < 1000L) return
        lastFindNearestDrivers = System.currentTimeMillis()
        addToDisposable(
            orderRepo.provideFindNearestDrivers(true, locationItem.getLocationItem(), categories)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({ response ->
                    appSettingsRepo.activeNearestDriversList.postValue(response.result)
                }, {
                    it.printStackTrace()
                    // A failure clears the active list to null, whereas findNearestDrivers keeps
                    // its old list on error.
                    appSettingsRepo.activeNearestDriversList.postValue(null)
                })
        )
    }

    val createdScheduledOrder: MutableLiveData<Order?> = orderRepo.createdScheduledOrder

    /**
     * Owned by this view model rather than a repository; it is true while an order request is in
     * flight and blocks further createOrder calls.
     */
    val createOrderLoading: MutableLiveData<Boolean> = MutableLiveData(false)



    /**
     * Sends an order for category with the current pickup, destination, price, schedule, payment
     * method and comment, then reloads the orders in progress.
     */
    fun createOrder(category: Category) {
        // This stops a second submission while one is running; the flag is reset when the chain
        // succeeds or fails.
        if (createOrderLoading.value == true) return
        // A pickup is required but the destination is optional; without one, the destination,
        // distance, duration and price are sent as null.
        val addressFrom = selectedLocationFrom.value ?: return
        val addressTo = selectedLocationTo.value
        val priceDistance = distancePrice.value
        // Captured now, so the chain below uses the schedule as it was when the order was
        // submitted.
        val scheduledDate = orderScheduledDate.value
        val scheduledTime = orderScheduledTime.value

        val locationFrom = "${addressFrom.lat},${addressFrom.lng}"
        val locationFromAddress = addressFrom.address ?: addressFrom.description ?: ""
        val locationTo = if (addressTo != null) "${addressTo.lat},${addressTo.lng}" else null
        val locationToAddress = if (addressTo != null)
            addressTo.address ?: addressTo.description ?: ""
        else null
        // Example: with a destination but no price data yet, distance, duration and price are all
        // sent as "0".
        val distance = if (addressTo != null) priceDistance?.distance?.toString() ?: "0" else null
        val duration = if (addressTo != null) priceDistance?.duration?.toString() ?: "0" else null
        // getPrice prefers the price before discount.
        val price =
            if (addressTo != null) getPrice(priceDistance, category.id)?.toString() ?: "0" else null
        // Falls back to the cash type when no payment method is set. cardId and companyId stay
        // null unless the payment method carries a card or a company payment.
        val paymentMethodType: String =
            appSettingsRepo.paymentMethod.value?.getPaymentMethod?.type
                ?: PaymentMethodEnum.CASH.type
        val cardId: String? = appSettingsRepo.paymentMethod.value?.card?.cardId
        val companyId: String? = appSettingsRepo.paymentMethod.value?.companyPayment?.companyId

        // The scheduled flag is 1 whenever a date is set, whatever the time.
        val body = CreateOrderRequest(
            fromCoordinate = locationFrom,
            fromName = locationFromAddress,
            toCoordinate = locationTo,
            toName = locationToAddress,
            distance = distance,
            duration = duration,
            price = price,
            paymentMethod = paymentMethodType,
            cardId = cardId,
            companyId = companyId,
            scheduled = if (scheduledDate != null) 1 else 0,
            scheduledDate = scheduledDate,
            scheduledTime = scheduledTime,
            comment = comment.value ?: "",
            subcategoryId = listOf(category.id),
            multiplier = category.multiplier
        )

        // postValue sets the flag asynchronously on the main thread.
        createOrderLoading.postValue(true)

        // The flatMap runs the orders-in-progress request after creation, and its second function
        // posts that request's result into orderInProgress.
        addToDisposable(orderRepo.provideCreateOrder(body)
            .flatMap({ response ->
                val newOrder = Order(response.result.orderId)
                // A local Order is built only for scheduled orders. A null coordinate throws here
                // and reaches the error handler, which still clears the loading flag.
                if (scheduledDate != null) {
                    newOrder.locationFrom =
                        Location1424(
                            addressFrom.lat!!.toDouble(),
                            addressFrom.lng!!.toDouble(),
                            addressFrom.description
                        )
                    if (addressTo != null)
                        newOrder.locationTo =
                            Location1424(
                                addressTo.lat!!.toDouble(),
                                addressTo.lng!!.toDouble(),
                                addressTo.description
                            )
                    // The order gets a schedule only when both the date and the time were set.
                    newOrder.scheduled =
                        if (scheduledTime != null) Order.Scheduled(scheduledDate, scheduledTime)
                        else null
                    newOrder.category = category
                    // Only after a scheduled order are the comment, date and time cleared; for an
                    // immediate order they are left as they were.
                    comment.postValue(null)
                    createdScheduledOrder.postValue(newOrder)
                    orderRepo.orderScheduledDate.postValue(null)
                    orderRepo.orderScheduledTime.postValue(null)
                }
                orderRepo.provideGetOrdersInProgress()
            }, { _, orderListResponse ->
                orderRepo.orderInProgress.postValue(orderListResponse.result)
            })
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({
                // Cleared on each emission that reaches the subscriber.
                createOrderLoading.postValue(false)
            }, {
                createOrderLoading.postValue(false)
                it.printStackTrace()
            })
        )
    }

    /**
     * Builds the same request body as createOrder without sending it, and attaches the category to
     * the body.
     */
    fun getCreateOrderRequest(category: Category): CreateOrderRequest {
        val addressFrom = selectedLocationFrom.value
        val addressTo = selectedLocationTo.value
        val priceDistance = distancePrice.value
        var scheduledDate: String? = orderScheduledDate.value
        var scheduledTime: String? = orderScheduledTime.value

        // Without a pickup, the template gives the text "null,null" rather than returning.
        val locationFrom = "${addressFrom?.lat},${addressFrom?.lng}"
        val locationFromAddress = addressFrom?.address ?: addressFrom?.description ?: ""
        val locationTo = if (addressTo != null) "${addressTo.lat},${addressTo.lng}" else null
        val locationToAddress = if (addressTo != null)
            addressTo.address ?: addressTo.description ?: ""
        else null
        val distance = if (addressTo != null) priceDistance?.distance?.toString() ?: "0" else null
        val duration = if (addressTo != null) priceDistance?.duration?.toString() ?: "0" else null
        // This uses DistancePrice.getPrice directly, not the getPrice helper, so the price can
        // differ from the one createOrder would send.
        val price =
            if (addressTo != null) priceDistance?.getPrice(category.id)?.toString() ?: "0" else null
        val paymentMethodType: String =
            appSettingsRepo.paymentMethod.value?.getPaymentMethod?.type
                ?: PaymentMethodEnum.CASH.type
        val cardId: String? = appSettingsRepo.paymentMethod.value?.card?.cardId
        val companyId: String? = appSettingsRepo.paymentMethod.value?.companyPayment?.companyId

        val body = CreateOrderRequest(
            fromCoordinate = locationFrom,
            fromName = locationFromAddress,
            toCoordinate = locationTo,
            toName = locationToAddress,
            distance = distance,
            duration = duration,
            price = price,
            paymentMethod = paymentMethodType,
            cardId = cardId,
            companyId = companyId,
            scheduled = if (scheduledDate != null) 1 else 0,
            scheduledDate = scheduledDate,
            scheduledTime = scheduledTime,
            comment = comment.value ?: "",
            subcategoryId = listOf(category.id),
            multiplier = category.multiplier
        )
        body.category = category
        return body
    }

    /**
     * Returns the price before discount unless it is exactly 0.0, in which case it returns the
     * other price. Example: 12.5 before discount gives 12.5, and 0.0 gives getPrice(categoryId).
     * With null distancePrice, null is not 0.0, so the result is null.
     */
    private fun getPrice(distancePrice: DistancePrice?, categoryId: Int): Double? {
        return if (distancePrice?.getPriceBeforeDiscount(categoryId) != 0.0) distancePrice?.getPriceBeforeDiscount(
            categoryId
        ) else
            distancePrice?.getPrice(categoryId)
    }

    val bottomMapPadding: MutableLiveData<Int?> = appSettingsRepo.bottomMapPadding

    val myOrdersOpenScheduled: MutableLiveData<Boolean> = appSettingsRepo.myOrdersOpenScheduled

    val showMyLocationButton: MutableLiveData<Boolean> =
        appSettingsRepo.showMyLocationButton

    val animateToMyLocation: MutableLiveData<Boolean?> = appSettingsRepo.animateToMyLocation

    /**
     * Stays null until checkClientBlacklisted succeeds; an error leaves it null.
     */
    val isClientBlacklisted: MutableLiveData<IsClientBlacklistedResponse?> = MutableLiveData<IsClientBlacklistedResponse?>(
        null
    )
}
