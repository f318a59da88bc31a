/*
 * Holds ride-ordering state shared between screens as LiveData and builds the client API calls for
 * pricing, drivers, orders, ratings and payment switches. Each method wraps its payload in a
 * BaseClientRequest tagged with an action name and returns the api call's result unchanged, so
 * subscribing, threading and error handling are left to callers. No method in this class writes
 * the LiveData fields, and only orderInProgress is read, by getPrimaryOrder. The only other state
 * used is the preferences object, which supplies the language when rejection reasons are
 * requested.
 */
package com.syleZa.LT.taxi1424.data.repository

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.component.LanguageController
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.remote.ClientApi
import com.syleZa.LT.taxi1424.data.remote.request.BaseClientRequest
import com.syleZa.LT.taxi1424.data.remote.request.CallDriverRequest
import com.syleZa.LT.taxi1424.data.remote.request.CheckScheduledOrderRestrictionRequest
import com.syleZa.LT.taxi1424.data.remote.request.CreateOrderForDriverRequest
import com.syleZa.LT.taxi1424.data.remote.request.CreateOrderRequest
import com.syleZa.LT.taxi1424.data.remote.request.FindNearestDriversRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetAllCategoriesByFromAndTo
import com.syleZa.LT.taxi1424.data.remote.request.GetArrivalTimeRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetDistancePriceRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetOrderRejectionReasonsRequest
import com.syleZa.LT.taxi1424.data.remote.request.RateDriverRequest
import com.syleZa.LT.taxi1424.data.remote.request.UseEmoneyRequest
import com.syleZa.LT.taxi1424.data.remote.response.BaseResponse
import com.syleZa.LT.taxi1424.data.remote.response.DistancePrice
import com.syleZa.LT.taxi1424.data.remote.response.GetArrivalTimeResponse
import com.syleZa.LT.taxi1424.data.remote.response.NearestDriver
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.Category
import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.syleZa.LT.taxi1424.data.repository.model.Notification
import com.syleZa.LT.taxi1424.data.repository.model.order.Order

import io.reactivex.Flowable

import timber.log.Timber

class OrderRepository(private val api: ClientApi, private val prefs: EncryptedPreferences) {

    /**
     * Starts as an empty list, not null, and getPrimaryOrder treats both an empty list and a null
     * value as having no order.
     */
    val orderInProgress = MutableLiveData<List<Order>>(emptyList())
    /**
     * Scheduled date and time are kept as two separate nullable strings, and null in both is the
     * starting state.
     */
    val orderScheduledDate = MutableLiveData<String?>(null)
    val orderScheduledTime = MutableLiveData<String?>(null)
    val comment = MutableLiveData<String?>(null)
    val distancePrice = MutableLiveData<DistancePrice?>(null)
    val nearestDriversList = MutableLiveData<List<NearestDriver>?>(null)
    val selectedLocationFrom = MutableLiveData<Address?>(null)
    val selectedLocationTo = MutableLiveData<Address?>(null)
    val categoriesList = MutableLiveData<List<Category>?>(null)
    val createdScheduledOrder = MutableLiveData<Order?>(null)

    val lastPaymentNotification = MutableLiveData<Notification?>(null)

    private val languageController = LanguageController()

    /**
     * Returns the first order in progress, or null when the list is null or empty; with two orders
     * in the list, the one at index 0 is returned and the second is ignored.
     */
    fun getPrimaryOrder() = orderInProgress.value?.let {
        if (it.size == 0) null else it.get(0)
    }

    fun provideGetAllCategoriesByFromAndTo(
        locationFrom: Location1424, locationTo: Location1424,
        isScheduled: Boolean, pricingType: String
    ) = api.getAllCategoriesPricing(
        BaseClientRequest(
            "getAllCategoriesByFromAndTo",
            GetAllCategoriesByFromAndTo(
                locationFrom, locationTo, isScheduled, pricingType
            )
        )
    )

    /**
     * The fifth constructor argument is always passed as true here, and pricingType and
     * paymentMethod are sent as null when the caller omits them.
     */
    fun provideGetDistancePrice(
        from: String, to: String, isScheduled: Boolean,
        categories: List<String>, pricingType: String? = null,
        paymentMethod: String? = null
    ) = api.getDistancePrice(
        BaseClientRequest(
            "getDistancePrice",
            GetDistancePriceRequest(from, to, isScheduled, categories, true, pricingType, paymentMethod)
        )
    )

    /**
     * categories defaults to null, and that null goes into the request as it is rather than being
     * replaced by an empty list.
     */
    fun provideFindNearestDrivers(
        forDriverSelect: Boolean, locationItem: Location1424, categories: List<String>? = null
    ) = api.findNearestDrivers(
        BaseClientRequest(
            "findNearestDrivers",
            FindNearestDriversRequest(
                forDriverSelect, locationItem, categories
            )
        )
    )

    fun provideCreateOrder(createOrder: CreateOrderRequest) = api.createOrder(
        BaseClientRequest(
            "createOrder", createOrder
        )
    )

    fun provideCreateOrderForDriver(createOrder: CreateOrderForDriverRequest) = api.createOrderForDriver(
        BaseClientRequest(
            "createOrderForDriver", createOrder
        )
    )

    /**
     * Sends null as the payload, so the action name alone identifies this request.
     */
    fun provideGetOrdersInProgress() = api.getOrdersInProgress(
        BaseClientRequest(
            "getOrdersInProgress", null
        )
    )

    /**
     * The action name sent is checkPriorOrderRestriction, not this method's own name, so a search
     * for the name used in requests has to use that string.
     */
    fun provideCheckScheduledOrderRestriction(locationItem: Location1424) =
        api.checkScheduledOrderRestriction(
            BaseClientRequest(
                "checkPriorOrderRestriction", CheckScheduledOrderRestrictionRequest(
                    locationItem
                )
            )
        )

    /**
     * categoryId defaults to 15 when omitted and is sent as its decimal string, so 15 goes out as
     * "15".
     */
    fun provideGetArrivalTime(locationItem: Location1424, categoryId: Int = 15): Flowable<BaseResponse<GetArrivalTimeResponse>> {
        Timber.e("asdasd category1 $categoryId")
        return api.getArrivalTime(
            BaseClientRequest(
                "getArrivalTime",
                GetArrivalTimeRequest(locationItem, categoryId.toString())
            )
        )
    }

    fun rateDriver(orderId: String, evaluation: Int, comment: String) = api.rateDriver(
        BaseClientRequest(
            "rateDriver", RateDriverRequest(
                orderId, evaluation, comment
            )
        )
    )

    /**
     * The language is read from preferences and mapped through LanguageController on every call,
     * so a changed language takes effect on the next request without rebuilding the repository.
     */
    fun getOrderRejectionReasons() = api.getOrderRejectionReasons(
        BaseClientRequest(
            "getOrderRejectionReasons", GetOrderRejectionReasonsRequest(
                languageController.getLanguageByCode(prefs.selectedLanguage)
            )
        )
    )

    /**
     * callDriver and useEMoney send only the order id, and useEMoney's action string is spelled
     * useEmoney.
     */
    fun callDriver(orderId: String) = api.callDriver(
        BaseClientRequest("callDriver", CallDriverRequest(orderId))
    )

    fun useEMoney(orderId: String) = api.useEmoney(
        BaseClientRequest("useEmoney", UseEmoneyRequest(orderId))
    )
}
