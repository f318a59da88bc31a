/*
 * Keeps card and company payment state as LiveData and builds the client API calls for saved
 * cards, card setup, wallet history, and an order's payment method and authorization. Each method
 * wraps its arguments in a BaseClientRequest tagged with an action name and returns the api result
 * untouched, leaving subscription and error handling to callers. The class writes none of its
 * LiveData fields and imposes no call order of its own.
 */
package com.syleZa.LT.taxi1424.data.repository

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.local.model.Verification3dsItem
import com.syleZa.LT.taxi1424.data.remote.ClientApi
import com.syleZa.LT.taxi1424.data.remote.request.AddCardRequest
import com.syleZa.LT.taxi1424.data.remote.request.AuthorizationReceivedRequest
import com.syleZa.LT.taxi1424.data.remote.request.BaseClientRequest
import com.syleZa.LT.taxi1424.data.remote.request.ChangePaymentMethodRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetClientWalletRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetCompanyPaymentsRequest
import com.syleZa.LT.taxi1424.data.remote.request.GetSignedCardsRequest
import com.syleZa.LT.taxi1424.data.remote.request.InitCardSetupRequest
import com.syleZa.LT.taxi1424.data.remote.request.PaymentAfterAuthorizationRequest
import com.syleZa.LT.taxi1424.data.remote.request.RemoveCardRequest
import com.syleZa.LT.taxi1424.data.remote.response.InitCard
import com.syleZa.LT.taxi1424.data.repository.model.Card
import com.syleZa.LT.taxi1424.data.repository.model.CompanyPayment

class PaymentRepository(private val api: ClientApi) {

    val cardInitData = MutableLiveData<InitCard?>(null)
    /**
     * clientCards and companyPayments start as empty lists while the other two fields start as
     * null, so observers of the lists see an empty collection before anything is loaded.
     */
    val clientCards = MutableLiveData<List<Card>?>(emptyList())
    val companyPayments = MutableLiveData<List<CompanyPayment>?>(emptyList())
    val verification3ds = MutableLiveData<Verification3dsItem?>(null)

    /**
     * GetSignedCardsRequest and GetCompanyPaymentsRequest are built with no arguments, so their
     * constructor defaults are what gets sent.
     */
    fun provideGetSignedCards() = api.getSignedCards(
        BaseClientRequest(
            "getSignedCards", GetSignedCardsRequest()
        )
    )

    fun provideGetCompanyPayments() = api.getCompanyPayments(
        BaseClientRequest(
            "getCompanyPayments", GetCompanyPaymentsRequest()
        )
    )

    fun provideRemoveCard(cardId: String) = api.removeCard(
        BaseClientRequest("removeCard", RemoveCardRequest(cardId))
    )

    fun provideInitCardSetup() = api.initCardSetup(
        BaseClientRequest("initCardSetup", InitCardSetupRequest())
    )

    fun provideAddCard(paymentMethodId: String, cardName: String) = api.addCard(
        BaseClientRequest("addCard", AddCardRequest(paymentMethodId, cardName))
    )

    /**
     * Only pagination is passed, by name, and every other parameter of GetClientWalletRequest
     * keeps its default, so paging is the only thing a caller can vary here.
     */
    fun provideGetClientWallet(pagination: GetClientWalletRequest.Pagination) = api.getClientWallet(
        BaseClientRequest("getClientWallet", GetClientWalletRequest(pagination = pagination))
    )

    /**
     * Nothing here checks that cardId or companyId is set for a given paymentMethod; both are
     * forwarded as they are, null included.
     */
    fun provideChangePaymentMethod(
        orderId: String, paymentMethod: String, cardId: String?,
        companyId: String?
    ) = api.changePaymentMethod(
        BaseClientRequest(
            "changePaymentMethod", ChangePaymentMethodRequest(
                orderId, paymentMethod, cardId, companyId
            )
        )
    )

    fun provideAuthorizationReceived(orderId: String) = api.authorizationRequestReceived(
        BaseClientRequest(
            "authorizationRequestReceived", AuthorizationReceivedRequest(orderId)
        )
    )

    /**
     * success is forwarded unchanged, so the same action reports either outcome for the given
     * order.
     */
    fun providePaymentAfterAuthorization(orderId: String, success: Boolean) = api.paymentAfterAuthorization(
        BaseClientRequest(
            "paymentAfterAuthorization", PaymentAfterAuthorizationRequest(orderId, success)
        )
    )
}
