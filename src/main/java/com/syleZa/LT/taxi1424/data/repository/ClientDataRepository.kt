/*
 * Builds the client-side API calls for the profile, order history, scheduled orders, cancelling,
 * pricing, terms, language, device details, blacklist status and notifications. Each provide
 * method wraps its arguments in a request object, pairs that object with a fixed action string
 * inside BaseClientRequest, and returns the ClientApi Flowable without subscribing. Callers
 * therefore choose threads and unpack the BaseResponse themselves. The three LiveData fields start
 * null and are never written in this class; they are shared holders that other code fills.
 */
package com.syleZa.LT.taxi1424.data.repository

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.remote.ClientApi
import com.syleZa.LT.taxi1424.data.remote.request.BaseClientRequest
import com.syleZa.LT.taxi1424.data.remote.request.CancelForcedOrderRequest
import com.syleZa.LT.taxi1424.data.remote.request.CancelOrderRequest
import com.syleZa.LT.taxi1424.data.remote.request.ChangeOrderPriceRequest
import com.syleZa.LT.taxi1424.data.remote.request.ClearNotificationRequest
import com.syleZa.LT.taxi1424.data.remote.request.DeleteClientRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetActiveScheduledOrdersRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetClientOrderHistoryRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetClientOrdersHistoryRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetClientRateRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetProfileDataRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetQuestionnaireRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetTermsAndConditionsRequest
import com.syleZa.LT.taxi1424.data.remote.request.IsClientBlacklistedRequest
import com.syleZa.LT.taxi1424.data.remote.request.RemoveFromClientHistoryRequest
import com.syleZa.LT.taxi1424.data.remote.request.SetAppLanguageRequest
import com.syleZa.LT.taxi1424.data.remote.request.SetProfileDataRequest
import com.syleZa.LT.taxi1424.data.remote.request.SetProfilePhotoRequest
import com.syleZa.LT.taxi1424.data.remote.request.SetTermsAndConditionsRequest
import com.syleZa.LT.taxi1424.data.remote.request.UpdateDeviceDetailsRequest
import com.syleZa.LT.taxi1424.data.remote.response.BaseResponse
import com.syleZa.LT.taxi1424.data.remote.response.IsClientBlacklistedResponse
import com.syleZa.LT.taxi1424.data.remote.response.ProfileDataResponse
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.data.repository.model.ProfileData
import com.syleZa.LT.taxi1424.data.repository.model.Questionnaire
import com.syleZa.LT.taxi1424.data.repository.model.TermsAndConditions

import io.reactivex.Flowable

import okhttp3.MultipartBody

class ClientDataRepository (
    private val api: ClientApi
){
    /**
     * These stay null until some caller sets them, so observers must handle the empty case.
     */
    val profileData = MutableLiveData<ProfileData?>(null)
    val profilePicture = MutableLiveData<String?>(null)
    val clientRate = MutableLiveData<String?>(null)

    /**
     * Each string given to BaseClientRequest is a fixed literal. Several differ from the Kotlin
     * method names, such as getClientOrderFromHistory, getActivePriorOrders and setProfilePic, so
     * renaming a method must not change its string.
     */
    fun provideGetProfileData(regId: String): Flowable<BaseResponse<ProfileDataResponse>> = api.getProfileData(
        BaseClientRequest("getProfileData", GetProfileDataRequest(regId))
    )

    fun provideSetProfileData(firstName: String? = null, lastName: String? = null, email: String? = null, pictureUrl: String? = null): Flowable<BaseResponse<Boolean>> = api.setProfileData(
        BaseClientRequest("setProfileData", SetProfileDataRequest(firstName, lastName, email, pictureUrl))
    )

    /**
     * Takes no arguments, and its request object is built empty, so the call is identified by its
     * action string alone.
     */
    fun provideGetClientRate(): Flowable<BaseResponse<String>> = api.getClientRate(
        BaseClientRequest("getClientRate", GetClientRateRequest())
    )

    /**
     * The language is sent as a numeric id, the same form that provideSetAppLanguage takes.
     */
    fun provideGetQuestionnaire(languageId: Int): Flowable<BaseResponse<List<Questionnaire>>> = api.getQuestionnaire(
        BaseClientRequest("getQuestionnaire", GetQuestionnaireRequest(languageId))
    )

    /**
     * The free-text reason is the only value passed in DeleteClientRequest.
     */
    fun provideDeleteClient(reason: String): Flowable<BaseResponse<Boolean>> = api.deleteClient(
        BaseClientRequest("deleteClient", DeleteClientRequest(reason))
    )

    /**
     * Fetches a single history entry by its id. The list call below takes no filter and returns
     * every entry as HistoryOrder.
     */
    fun provideGetClientOrderHistory(id: String): Flowable<BaseResponse<HistoryOrder>> = api.getClientOrderHistory(
        BaseClientRequest("getClientOrderFromHistory", GetClientOrderHistoryRequest(id))
    )

    fun provideGetClientOrdersHistory(): Flowable<BaseResponse<List<HistoryOrder>>> = api.getClientOrdersHistory(
        BaseClientRequest("getClientOrdersHistory", GetClientOrdersHistoryRequest())
    )

    /**
     * Removes a single entry by order id, and the response is typed Boolean.
     */
    fun provideRemoveFromClientHistory(orderId: String): Flowable<BaseResponse<Boolean>> = api.removeFromClientHistory(
        BaseClientRequest("removeFromClientHistory", RemoveFromClientHistoryRequest(orderId))
    )

    /**
     * Scheduled orders come back as HistoryOrder items, so they share the history model and its
     * parsing.
     */
    fun provideGetActiveScheduledOrders(): Flowable<BaseResponse<List<HistoryOrder>>> = api.getActiveScheduledOrders(
        BaseClientRequest("getActivePriorOrders", GetActiveScheduledOrdersRequest())
    )

    /**
     * Goes to the same cancelOrder endpoint as provideCancelOrder, and differs only in the action
     * string and request type.
     */
    fun provideCancelForcedOrder(orderId: String, isTemp: Boolean = false, reason: String = ""): Flowable<BaseResponse<Boolean>> =
        api.cancelOrder(
            BaseClientRequest("cancelForcedOrder", CancelForcedOrderRequest(orderId))
        )

    /**
     * isTemp defaults to true here, and all three values go into CancelOrderRequest.
     */
    fun provideCancelOrder(orderId: String, isTemp: Boolean = true, reason: String = ""): Flowable<BaseResponse<Boolean>> =
        api.cancelOrder(
            BaseClientRequest("cancelOrder", CancelOrderRequest(orderId, isTemp, reason))
        )

    /**
     * The multiplier goes out as an Int, while the response body is typed Float.
     */
    fun provideChangeOrderPrice(orderId: String, multiplier: Int): Flowable<BaseResponse<Float>> = api.changeOrderPrice(
        BaseClientRequest("changeOrderPrice", ChangeOrderPriceRequest(orderId, multiplier))
    )

    /**
     * The photo travels as a separate multipart part next to the request object, and the response
     * body is typed String.
     */
    fun provideSetProfilePhoto(file: MultipartBody.Part): Flowable<BaseResponse<String>> = api.setProfilePhoto(
        BaseClientRequest("setProfilePic", SetProfilePhotoRequest()), file
    )

    /**
     * Reads the terms, while provideSaveAgreeOnTerms below records the agreement with an empty
     * request.
     */
    fun provideGetTermsAndConditions(): Flowable<BaseResponse<TermsAndConditions>> = api.getTermsAndConditions(
        BaseClientRequest("getTermsAndConditions", GetTermsAndConditionsRequest())
    )

    fun provideSaveAgreeOnTerms(): Flowable<BaseResponse<Boolean>> = api.saveAgreeOnTerms(
        BaseClientRequest("saveAgreeOnTerms", SetTermsAndConditionsRequest())
    )

    fun provideSetAppLanguage(languageId: Int): Flowable<BaseResponse<Boolean>> = api.setAppLanguage(
        BaseClientRequest("setAppLanguage", SetAppLanguageRequest(languageId))
    )

    fun provideUpdateDeviceDetails(appVersion: Int, osVersion: Int): Flowable<BaseResponse<Boolean>> = api.setAppLanguage(
        BaseClientRequest("updateDeviceDetails", UpdateDeviceDetailsRequest(appVersion, osVersion))
    )

    /**
     * The answer is wrapped in its own response type rather than a bare Boolean.
     */
    fun provideIsClientBlacklisted(): Flowable<BaseResponse<IsClientBlacklistedResponse>> = api.isClientBlacklisted(
        BaseClientRequest("isClientBlacklisted", IsClientBlacklistedRequest())
    )

    /**
     * Clears one notification, identified by its id string.
     */
    fun provideClearNotification(notificationId: String): Flowable<BaseResponse<Boolean>> = api.clearNotification(
        BaseClientRequest("clearNotification", ClearNotificationRequest(notificationId))
    )
}
