/*
 * Holds UI and order state as a flat set of MutableLiveData fields with no methods, so any code
 * holding the same instance both writes and observes them directly. Every field gets its start
 * value at construction. Nullable fields begin as null, and non-null Boolean flags begin false
 * except menuLocked. phone code and payment method have fixed defaults. There is no reset logic,
 * so a value stays on the instance until some caller overwrites it.
 */
package com.syleZa.LT.taxi1424.data.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.local.ArrivalTimeWithLocation
import com.syleZa.LT.taxi1424.data.remote.request.CreateOrderRequest
import com.syleZa.LT.taxi1424.data.remote.response.CheckScheduledOrderRestrictionResponse
import com.syleZa.LT.taxi1424.data.remote.response.NearestDriver
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.Category
import com.syleZa.LT.taxi1424.data.repository.model.ClientWallet
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.syleZa.LT.taxi1424.data.repository.model.PaymentMethod
import com.syleZa.LT.taxi1424.data.repository.model.PhoneCode
import com.syleZa.LT.taxi1424.data.repository.model.TermsAndConditions
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum

import kotlin.Pair

class AppSettingsRepository {
    val bottomMapPadding = MutableLiveData<Int?>(null)
    val isCameraMoved = MutableLiveData<Boolean>(false)
    val selectedAddressFrom = MutableLiveData<Address?>(null)
    /**
     * Defaults to the Lithuania entry with dial prefix +370, so observers see a phone code before
     * the user picks one.
     */
    val selectedPhoneCode = MutableLiveData(PhoneCode("Lithuania", "+370", "LT"))
    val selectedAddressToSave = MutableLiveData<Address?>(null)
    val selectedNameToSave = MutableLiveData<String?>(null)
    val selectedAddressIdToSave = MutableLiveData<String?>(null)
    val selectedFavoriteAddress = MutableLiveData<Address?>(null)
    /**
     * Starts as cash, built from PaymentMethodEnum.CASH.type, so a non-null payment method exists
     * before any selection is made.
     */
    val paymentMethod = MutableLiveData(PaymentMethod(PaymentMethodEnum.CASH.type))
    val openMenu = MutableLiveData(false)
    val openReview = MutableLiveData(false)
    val onSettingsBack = MutableLiveData(false)
    /**
     * A nullable Boolean gives three states: null meaning nothing has been signalled yet, plus
     * true and false. The same holds for the other Boolean? fields in this class.
     */
    val isProfileChanged = MutableLiveData<Boolean?>(null)
    val historyOrderDetails = MutableLiveData<HistoryOrder?>(null)
    val detailedHistoryOrder = MutableLiveData<HistoryOrder?>(null)
    val socialAuthResponse = MutableLiveData<String?>(null)
    /**
     * The only Boolean flag here that starts as true rather than false or null.
     */
    val menuLocked = MutableLiveData(true)
    val addressMotionLayoutOpened = MutableLiveData(false)
    val urlToOpen = MutableLiveData<String?>(null)
    val clientPlacesChanged = MutableLiveData<Boolean?>(null)
    val htmlText = MutableLiveData<String?>(null)
    val termsAndConditions = MutableLiveData<TermsAndConditions?>(null)
    val clientWallet = MutableLiveData<ClientWallet?>(null)
    val checkScheduledOrderRestrictionResponse = MutableLiveData<CheckScheduledOrderRestrictionResponse?>(null)
    val scheduledOrderCreationPeriod = MutableLiveData<Int?>(null)
    val cancelScheduledAfterRestriction = MutableLiveData<Boolean?>(null)
    val addressChangedOnCategoriesScreen = MutableLiveData(false)
    val askedForGpsEnabling = MutableLiveData(false)
    val myOrdersOpenScheduled = MutableLiveData(false)
    /**
     * The Pair holds a String alongside an optional Address. A null Pair means nothing is set,
     * which is a different state from a Pair that carries a null Address.
     */
    val addressFromMap: MutableLiveData<Pair<String, Address?>?> = MutableLiveData(null)
    val startAddressInMapSelection: MutableLiveData<Pair<String, Address?>?> = MutableLiveData(null)
    val addressFromMapDestinationFocus = MutableLiveData(false)
    val detailsCategory = MutableLiveData<Category?>(null)
    val isScheduled = MutableLiveData<Boolean?>(null)
    val selectedCategory = MutableLiveData<Category?>(null)
    val selectedCategoryId = MutableLiveData<Int?>(null)
    /**
     * Stores a Context on this instance, so that Context stays referenced for as long as the
     * repository itself is.
     */
    val appContext = MutableLiveData<Context?>(null)
    val changePaymentResponse = MutableLiveData<String?>(null)
    val animateToMyLocation = MutableLiveData<Boolean?>(null)
    val showMyLocationButton = MutableLiveData(false)
    /**
     * Both the list and its entries may be null, so consumers need to check each level.
     */
    val activeNearestDriversList = MutableLiveData<List<NearestDriver?>?>(null)
    val selectedNearestDriver = MutableLiveData<NearestDriver?>(null)
    val arrivalTime = MutableLiveData<ArrivalTimeWithLocation?>(null)
    /**
     * Has the same type as arrivalTime but is kept as a separate field, so writing one never
     * changes the other.
     */
    val secondArrivalTime = MutableLiveData<ArrivalTimeWithLocation?>(null)
    val createOrderRequest = MutableLiveData<CreateOrderRequest?>(null)
    val rateDriverOpened = MutableLiveData(false)
    val rateDriverOrder = MutableLiveData<Order?>(null)
    val rateDriverStars = MutableLiveData<Int?>(null)
    val enableBlueDot = MutableLiveData<Boolean?>(null)
    val markerLocation = MutableLiveData<Location1424?>(null)
}
