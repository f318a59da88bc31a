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
     * These holders come from the repositories and navigation controller, so views observing them
     * see values posted elsewhere too.
     */
    val cardsList = paymentRepository.getClientCards()
    private val profileData = clientDataRepository.getProfileData()
    private val profilePicture = clientDataRepository.getProfilePicture()
    private val clientRate = clientDataRepository.getClientRate()
    val bottomMapPadding = appSettingsRepo.getBottomMapPadding()
    val noOrderScreen = navigationController.getNoOrderScreen()
    val noOrderSecondaryScreen = navigationController.getNoOrderSecondaryScreen()
    val noOrderThirdScreen = navigationController.getNoOrderThirdScreen()
    val noOrderDialogScreen = navigationController.getNoOrderDialogScreen()
    val nearestDriversList = orderRepo.getNearestDriversList()
    val cardInitData = paymentRepository.getCardInitData()
    val openMenu = appSettingsRepo.getOpenMenu()
    val onSettingsBack = appSettingsRepo.getOnSettingsBack()
    val settingsScreen = navigationController.getSettingsScreen()
    val settingsDialogScreen = navigationController.getSettingsDialogScreen()
    val historyOrderDetails = appSettingsRepo.getHistoryOrderDetails()
    val menuLocked = appSettingsRepo.getMenuLocked()
    val addressMotionLayoutOpened = appSettingsRepo.getAddressMotionLayoutOpened()
    val termsAndConditions = appSettingsRepo.getTermsAndConditions()
    val paymentMethod = appSettingsRepo.getPaymentMethod()
    val appContext = appSettingsRepo.getAppContext()
    val companyPayments = paymentRepository.getCompanyPayments()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the fields its loads post into.
     */
    init {
        loadProfileData()
        loadTermsAndConditions()
        getCards()
        loadCompanyPayments()
        loadOrderRejectionReasons()
    }

    fun getCards() {
        // One shared loading flag: each load sets it true and any finishing load clears it, even
        // while others are still running.
        isLoading().postValue(true)
        val cardsDisposable = paymentRepository.provideGetSignedCards()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                {
                    // There is no observeOn, so results arrive on an io thread and must be posted
                    // rather than set.
                    cardsList.postValue(it.result)
                    isLoading().postValue(false)
                },
                {
                    isLoading().postValue(false)
                    // On failure the previous list is kept; the error is only printed.
                    it.printStackTrace()
                })
        addToDisposable(cardsDisposable)
    }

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
     * Not called from init, so the rate loads only when a caller asks.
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

    private fun loadProfileData() {
        isLoading().postValue(true)
        val profileDataDisposable =
            clientDataRepository.provideGetProfileData(prefs.getFcmId())
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe(
                    {
                        // If result is not a ProfileDataResponse, the cast throws inside onNext
                        // and RxJava routes it to the error handler, so neither value is posted.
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

    private fun loadTermsAndConditions() {
        isLoading().postValue(true)
        val loadTAndCDisposable = clientDataRepository.provideGetTermsAndConditions()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                {
                    termsAndConditions.postValue(it.result)
                    isLoading().postValue(false)
                },
                {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
        addToDisposable(loadTAndCDisposable)
    }

    private fun loadOrderRejectionReasons() {
        isLoading().postValue(true)
        val loadRejectionReasonDisposable = orderRepo.getOrderRejectionReasons()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                {
                    // Reasons go to preferences rather than a LiveData, so they outlive this view
                    // model.
                    prefs.setCancellationReasons(it.result)
                    isLoading().postValue(false)
                },
                {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
        addToDisposable(loadRejectionReasonDisposable)
    }
}
