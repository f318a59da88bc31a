/*
 * Declares the client operations of one RPC-style endpoint. Every method is an HTTP POST to ".",
 * which Retrofit resolves against the base URL, so all of them share one URL. Because the URLs and
 * verbs are identical, the BaseClientRequest body is what sets each call apart. Each reply comes
 * wrapped in BaseResponse around the payload type the method names. Calls return RxJava Flowables,
 * so a request is made only when subscribed. setProfilePhoto alone sends a multipart body instead
 * of a plain one.
 */
package com.syleZa.LT.taxi1424.data.remote

import com.syleZa.LT.taxi1424.data.remote.request.BaseClientRequest
import com.syleZa.LT.taxi1424.data.remote.response.BaseResponse
import com.syleZa.LT.taxi1424.data.remote.response.CheckScheduledOrderRestrictionResponse
import com.syleZa.LT.taxi1424.data.remote.response.CreateOrderForDriverResponse
import com.syleZa.LT.taxi1424.data.remote.response.CreateOrderResponse
import com.syleZa.LT.taxi1424.data.remote.response.DistancePrice
import com.syleZa.LT.taxi1424.data.remote.response.GetAddressFromCoordinatesResponse
import com.syleZa.LT.taxi1424.data.remote.response.GetArrivalTimeResponse
import com.syleZa.LT.taxi1424.data.remote.response.InitCard
import com.syleZa.LT.taxi1424.data.remote.response.IsClientBlacklistedResponse
import com.syleZa.LT.taxi1424.data.remote.response.NearestDriver
import com.syleZa.LT.taxi1424.data.remote.response.ProfileDataResponse
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.CancelReasonItem
import com.syleZa.LT.taxi1424.data.repository.model.Card
import com.syleZa.LT.taxi1424.data.repository.model.Category
import com.syleZa.LT.taxi1424.data.repository.model.ClientWallet
import com.syleZa.LT.taxi1424.data.repository.model.CompanyPayment
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.data.repository.model.Questionnaire
import com.syleZa.LT.taxi1424.data.repository.model.TermsAndConditions
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import io.reactivex.Flowable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ClientApi {

    /**
     * getFromAddress, getDestinationAddress, getAddressFromQuery, getNearestPlaces and
     * getClientPlaces all yield a list of Address, so they differ only in the request they are
     * sent.
     */
    @POST(".")
    fun getFromAddress(@Body request: BaseClientRequest): Flowable<BaseResponse<List<Address>>>

    @POST(".")
    fun getCompanyPayments(@Body request: BaseClientRequest): Flowable<BaseResponse<List<CompanyPayment>>>

    @POST(".")
    fun getDestinationAddress(@Body request: BaseClientRequest): Flowable<BaseResponse<List<Address>>>

    @POST(".")
    fun getAddressFromQuery(@Body request: BaseClientRequest): Flowable<BaseResponse<List<Address>>>

    @POST(".")
    fun getNearestPlaces(@Body request: BaseClientRequest): Flowable<BaseResponse<List<Address>>>

    /**
     * Unlike the address calls above, this reply is a single GetAddressFromCoordinatesResponse
     * object rather than a list.
     */
    @POST(".")
    fun getAddressFromCoordinates(@Body request: BaseClientRequest): Flowable<BaseResponse<GetAddressFromCoordinatesResponse>>

    @POST(".")
    fun getProfileData(@Body request: BaseClientRequest): Flowable<BaseResponse<ProfileDataResponse>>

    @POST(".")
    fun setProfileData(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    @Multipart
    @POST(".")
    fun setProfilePhoto(@Part("multipartRequestRawBody") request: BaseClientRequest,
                        @Part filePart: MultipartBody.Part): Flowable<BaseResponse<String>>

    @POST(".")
    fun clearNotification(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    @POST(".")
    fun getDistancePrice(@Body request: BaseClientRequest): Flowable<BaseResponse<DistancePrice>>

    /**
     * getAllCategoriesPricing and getAllCategoriesByFromAndTo both yield a list of Category, and
     * only their request bodies distinguish them.
     */
    @POST(".")
    fun getAllCategoriesPricing(@Body request: BaseClientRequest): Flowable<BaseResponse<List<Category>>>

    @POST(".")
    fun getAllCategoriesByFromAndTo(@Body request: BaseClientRequest): Flowable<BaseResponse<List<Category>>>

    /**
     * createOrder and createOrderForDriver take the same body type but decode different response
     * types, so each needs its own result handling.
     */
    @POST(".")
    fun createOrder(@Body request: BaseClientRequest): Flowable<BaseResponse<CreateOrderResponse>>

    @POST(".")
    fun createOrderForDriver(@Body request: BaseClientRequest): Flowable<BaseResponse<CreateOrderForDriverResponse>>

    /**
     * This method name is singular and decodes one HistoryOrder. getClientOrdersHistory and
     * getActiveScheduledOrders decode a list instead.
     */
    @POST(".")
    fun getClientOrderHistory(@Body request: BaseClientRequest): Flowable<BaseResponse<HistoryOrder>>

    @POST(".")
    fun getClientOrdersHistory(@Body request: BaseClientRequest): Flowable<BaseResponse<List<HistoryOrder>>>

    @POST(".")
    fun getActiveScheduledOrders(@Body request: BaseClientRequest): Flowable<BaseResponse<List<HistoryOrder>>>

    @POST(".")
    fun getTermsAndConditions(@Body request: BaseClientRequest): Flowable<BaseResponse<TermsAndConditions>>

    @POST(".")
    fun findNearestDrivers(@Body request: BaseClientRequest): Flowable<BaseResponse<List<NearestDriver>>>

    @POST(".")
    fun removeFromClientHistory(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    @POST(".")
    fun getSignedCards(@Body request: BaseClientRequest): Flowable<BaseResponse<List<Card>>>

    @POST(".")
    fun isClientBlacklisted(@Body request: BaseClientRequest): Flowable<BaseResponse<IsClientBlacklistedResponse>>

    /**
     * initCardSetup returns an InitCard payload, while addCard and removeCard further down report
     * only a Boolean.
     */
    @POST(".")
    fun initCardSetup(@Body request: BaseClientRequest): Flowable<BaseResponse<InitCard>>

    @POST(".")
    fun deleteClientPlace(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    @POST(".")
    fun addClientPlace(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    @POST(".")
    fun editClientPlace(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    @POST(".")
    fun getOrderRejectionReasons(@Body request: BaseClientRequest): Flowable<BaseResponse<List<CancelReasonItem>>>

    @POST(".")
    fun cancelOrder(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    @POST(".")
    fun getClientPlaces(@Body request: BaseClientRequest): Flowable<BaseResponse<List<Address>>>

    @POST(".")
    fun getOrdersInProgress(@Body request: BaseClientRequest): Flowable<BaseResponse<List<Order>>>

    @POST(".")
    fun rateDriver(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    /**
     * getClientRate returns its payload as a String, not a number, so any numeric use needs
     * parsing by the caller.
     */
    @POST(".")
    fun getClientRate(@Body request: BaseClientRequest): Flowable<BaseResponse<String>>

    @POST(".")
    fun getClientWallet(@Body request: BaseClientRequest): Flowable<BaseResponse<ClientWallet>>

    @POST(".")
    fun saveAgreeOnTerms(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    @POST(".")
    fun getArrivalTime(@Body request: BaseClientRequest): Flowable<BaseResponse<GetArrivalTimeResponse>>

    @POST(".")
    fun getQuestionnaire(@Body request: BaseClientRequest): Flowable<BaseResponse<List<Questionnaire>>>

    /**
     * The payload is a Float decoded straight from the response, not a Boolean acknowledgement
     * like most setters here.
     */
    @POST(".")
    fun changeOrderPrice(@Body request: BaseClientRequest): Flowable<BaseResponse<Float>>

    @POST(".")
    fun setAppLanguage(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    /**
     * useEmoney, callDriver and changePaymentMethod decode a String payload rather than the
     * Boolean used by the other action calls.
     */
    @POST(".")
    fun useEmoney(@Body request: BaseClientRequest): Flowable<BaseResponse<String>>

    @POST(".")
    fun deleteClient(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    @POST(".")
    fun checkScheduledOrderRestriction(@Body request: BaseClientRequest): Flowable<BaseResponse<CheckScheduledOrderRestrictionResponse>>

    @POST(".")
    fun callDriver(@Body request: BaseClientRequest): Flowable<BaseResponse<String>>

    @POST(".")
    fun changePaymentMethod(@Body request: BaseClientRequest): Flowable<BaseResponse<String>>

    @POST(".")
    fun paymentAfterAuthorization(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    @POST(".")
    fun authorizationRequestReceived(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    /**
     * Every method shares the URL and body type, so addCard and removeCard reach the same place.
     * Only the contents of the request passed in tell them apart.
     */
    @POST(".")
    fun addCard(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

    @POST(".")
    fun removeCard(@Body request: BaseClientRequest): Flowable<BaseResponse<Boolean>>

}
