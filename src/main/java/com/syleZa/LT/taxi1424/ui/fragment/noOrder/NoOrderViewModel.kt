/*
 * Drives what is shown while the client has no active order. At construction it starts five
 * background loads (profile, terms, cards, company payments and rejection reasons). Each result is
 * posted into holders taken from the repositories and the navigation controller. Every load
 * follows one pattern: raise the loading flag, subscribe on the io scheduler, post the result,
 * lower the flag on success or error, then pass the subscription to addToDisposable. Most fields
 * only re-expose repository and navigation holders so the fragment can observe them; the terms
 * load can also switch the secondary screen.
 */
package com.syleZa.LT.taxi1424.ui.fragment.noOrder

import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.remote.response.ProfileDataResponse
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class NoOrderViewModel(
    navigationController: NavigationController,
    appSettingsRepo: AppSettingsRepository,
    val orderRepo: OrderRepository,
    private val paymentRepository: PaymentRepository,
    private val clientDataRepository: ClientDataRepository,
    val prefs: EncryptedPreferences,
) : BaseViewModel() {

    /**
     * Each of these fields captures its holder once, at construction; posting to it later updates
     * that captured object.
     */
    val cardsList = paymentRepository.clientCards
    private val profileData = clientDataRepository.profileData
    private val profilePicture = clientDataRepository.profilePicture
    private val clientRate = clientDataRepository.clientRate
    val bottomMapPadding = appSettingsRepo.bottomMapPadding
    val noOrderScreen = navigationController.noOrderScreen
    val noOrderSecondaryScreen = navigationController.noOrderSecondaryScreen
    val noOrderThirdScreen = navigationController.noOrderThirdScreen
    val noOrderDialogScreen = navigationController.noOrderDialogScreen
    val nearestDriversList = orderRepo.nearestDriversList
    val cardInitData = paymentRepository.cardInitData
    val openMenu = appSettingsRepo.openMenu
    val onSettingsBack = appSettingsRepo.onSettingsBack
    val settingsScreen = navigationController.settingsScreen
    val settingsDialogScreen = navigationController.settingsDialogScreen
    val historyOrderDetails = appSettingsRepo.historyOrderDetails
    val menuLocked = appSettingsRepo.menuLocked
    val addressMotionLayoutOpened = appSettingsRepo.addressMotionLayoutOpened
    val termsAndConditions = appSettingsRepo.termsAndConditions
    val paymentMethod = appSettingsRepo.paymentMethod
    val appContext = appSettingsRepo.appContext
    val companyPayments = paymentRepository.companyPayments

    /**
     * These loads run in parallel, and their results can arrive in any order.
     */
    init {
        loadProfileData()
        loadTermsAndConditions()
        getCards()
        loadCompanyPayments()
        loadOrderRejectionReasons()
    }

    /**
     * Public, unlike the other loads, so callers can run it again to refresh the card list after
     * construction.
     */
    fun getCards() {
        isLoading().postValue(true)
        val cardsDisposable = paymentRepository.provideGetSignedCards()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                {
                    // Uses postValue because there is no observeOn, so this callback may run on an
                    // io thread rather than the main thread.
                    cardsList.postValue(it.result)
                    isLoading().postValue(false)
                },
                {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
        addToDisposable(cardsDisposable)
    }

    /**
     * Fills companyPayments, which the same repository exposes, so observers of either see the
     * result.
     */
    private fun loadCompanyPayments() {
        isLoading().postValue(true)
        val companyPaymentsDisposable = paymentRepository.provideGetCompanyPayments()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                {
                    companyPayments.postValue(it.result)
                    isLoading().postValue(false)
                },
                {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
        addToDisposable(companyPaymentsDisposable)
    }

    /**
     * This load is not started in init; clientRate stays as the repository left it until a caller
     * invokes this.
     */
    fun getClientRate() {
        isLoading().postValue(true)
        val clientRateDisposable = clientDataRepository.provideGetClientRate()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                {
                    clientRate.postValue(it.result)
                    isLoading().postValue(false)
                },
                {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
        addToDisposable(clientRateDisposable)
    }

    /**
     * Sends the stored fcmId with the request. It posts the details first and then the picture, so
     * an observer may briefly see new details with the old picture.
     */
    private fun loadProfileData() {
        isLoading().postValue(true)
        val profileDataDisposable =
            clientDataRepository.provideGetProfileData(prefs.fcmId)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe(
                    {
                        // If result is null or not a ProfileDataResponse, this cast throws.
                        // RxJava's lambda subscriber then cancels the stream and runs the error
                        // branch below, which lowers the flag.
                        profileData.postValue((it.result as ProfileDataResponse).profileData)
                        profilePicture.postValue((it.result as ProfileDataResponse).picture)
                        isLoading().postValue(false)
                    },
                    {
                        isLoading().postValue(false)
                        it.printStackTrace()
                    })
        addToDisposable(profileDataDisposable)
    }

    /**
     * Stores the terms and can route the user straight to the terms screen.
     */
    private fun loadTermsAndConditions() {
        isLoading().postValue(true)
        val loadTAndCDisposable = clientDataRepository.provideGetTermsAndConditions()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                {
                    // The terms are posted before the screen switch, so the terms screen has
                    // content queued when it opens.
                    termsAndConditions.postValue(it.result)
                    // Terms the client has not agreed to yet open their screen.
                    if (it.result?.mustRead == true) noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.TERMS_AND_CONDITIONS)
                    isLoading().postValue(false)
                },
                {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
        addToDisposable(loadTAndCDisposable)
    }

    /**
     * Unlike the other loads, it writes the result straight into the preferences instead of a live
     * holder. This write can happen on an io thread.
     */
    private fun loadOrderRejectionReasons() {
        isLoading().postValue(true)
        val loadRejectionReasonDisposable = orderRepo.getOrderRejectionReasons()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                {
                    prefs.cancellationReasons = it.result
                    isLoading().postValue(false)
                },
                {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
        addToDisposable(loadRejectionReasonDisposable)
    }
}
