/*
 * Loads the client's signed cards, company payment options and card setup data, and changes the
 * payment method of the order in progress. Each request sets the shared loading flag, subscribes
 * on the io scheduler and posts its result into one of the LiveData fields taken from the
 * repositories. The loading flag is then cleared on both success and error. Errors are only
 * printed, so each field keeps its previous value. The payment change works only when
 * orderInProgress already holds an order, and it updates that order locally according to the
 * result code.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.payment

import android.util.Patterns

import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.data.repository.model.Card
import com.syleZa.LT.taxi1424.data.repository.model.CompanyPayment
import com.syleZa.LT.taxi1424.data.repository.model.PaymentMethod
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.payment.changePayment.ChangePaymentEnum
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

/**
 * The navigation controller and settings repository are not kept as properties; they are read only
 * to fill the fields below.
 */
class ChangePaymentViewModel(navigationController: NavigationController,
                             appSettingsRepository: AppSettingsRepository,
                             private val paymentRepository: PaymentRepository,
                             private val clientDataRepository: ClientDataRepository,
                             val preferences: EncryptedPreferences,
                             val orderRepository: OrderRepository) : BaseViewModel() {

    /**
     * These fields are read from the repositories once, at construction, and exposed so the screen
     * can observe them.
     */
    val orderSecondaryScreen = navigationController.orderSecondaryScreen
    val paymentMethod = appSettingsRepository.paymentMethod
    val cardsList = paymentRepository.clientCards
    val cardInitData = paymentRepository.cardInitData
    val appContext = appSettingsRepository.appContext
    val changePaymentResponse = appSettingsRepository.changePaymentResponse
    val companyPayments = paymentRepository.companyPayments

    fun hasNameEmail(): Boolean {
        return true

    }

    private fun isValidEmail(email: String): Boolean {
        return !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Posts the signed cards into cardsList.
     */
    fun getCards() {
        isLoading().postValue(true)
        addToDisposable(paymentRepository.provideGetSignedCards()
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({ response ->
                    cardsList.postValue(response.result)
                    isLoading().postValue(false)
                }, { e ->
                    isLoading().postValue(false)
                    e.printStackTrace()
                })
        )
    }
    /**
     * The Kotlin property companyPayments already generates a JVM getter named getCompanyPayments,
     * so this function needs another JVM name to avoid a signature clash.
     */
    @JvmName("getCompanyPaymentsValue")
    fun getCompanyPayments() {
        isLoading().postValue(true)
        addToDisposable(paymentRepository.provideGetCompanyPayments()
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({ response ->
                    companyPayments.postValue(response.result)
                    isLoading().postValue(false)
                }, { e ->
                    isLoading().postValue(false)
                    e.printStackTrace()
                })
        )
    }

    fun changePaymentMethod(paymentMethod: String, card: Card?, company: CompanyPayment?) {
        // If there is no order list, or it is empty, the function returns without a request and
        // without touching the loading flag.
        val orders = orderRepository.orderInProgress.value ?: return
        val order = orders.firstOrNull() ?: return
        isLoading().postValue(true)
        // A null card or company sends a null id for that part.
        addToDisposable(paymentRepository.provideChangePaymentMethod(order.orderId, paymentMethod, card?.cardId, company?.companyId)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({ response ->
                    if (response.result == ChangePaymentEnum.SUCCESS.value) {
                        order.paymentMethod = PaymentMethod(paymentMethod, card, company)
                        // Only the first order is posted back, so a list of two orders in progress
                        // becomes a list of one.
                        orderRepository.orderInProgress.postValue(listOf(order))
                    } else if (response.result == ChangePaymentEnum.CONFIRMATION_REQUIRED.value) {
                        order.canChangePayment = false
                        orderRepository.orderInProgress.postValue(listOf(order))
                    }
                    // The raw result code is posted for every response, including failure codes,
                    // so the screen can react to each outcome.
                    changePaymentResponse.postValue(response.result)
                    isLoading().postValue(false)
                }, { e ->
                    isLoading().postValue(false)
                    e.printStackTrace()
                }))
    }

    /**
     * Requests the data needed to start adding a card and posts it into cardInitData.
     */
    fun initCardSetup() {
        isLoading().postValue(true)
        addToDisposable(paymentRepository.provideInitCardSetup()
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({ response ->
                    cardInitData.postValue(response.result)
                    isLoading().postValue(false)
                }, { e ->
                    isLoading().postValue(false)
                    e.printStackTrace()
                })
        )
    }
}
