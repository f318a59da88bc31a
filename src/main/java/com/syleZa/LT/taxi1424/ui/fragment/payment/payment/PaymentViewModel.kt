/*
 * Loads the client's payment data (saved cards, company payment options, card-setup init data and
 * the wallet) and exposes it as LiveData that comes from the repositories rather than being
 * created here. Each loader marks loading as true and runs its repository stream on the IO
 * scheduler. When the stream finishes, the loader posts the result, clears loading, and hands the
 * subscription to addToDisposable. The wallet is fetched once at construction. The other data
 * loads only when a screen calls for it. deleteCard chains into getCards, so the card list
 * refreshes after every successful removal.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.payment

import android.util.Patterns

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.remote.request.GetClientWalletRequest
import com.syleZa.LT.taxi1424.data.remote.response.InitCard
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.data.repository.model.Card
import com.syleZa.LT.taxi1424.data.repository.model.ClientWallet
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

class PaymentViewModel(
    navigationController: NavigationController,
    appSettingsRepository: AppSettingsRepository,
    private val clientDataRepository: ClientDataRepository,
    private val paymentRepository: PaymentRepository,
    val preferences: EncryptedPreferences
) : BaseViewModel() {

    /**
     * Navigation LiveData is passed through so fragments bound to this view model can switch
     * screens without a reference to NavigationController.
     */
    val noOrderSecondaryScreen = navigationController.noOrderSecondaryScreen
    val noOrderDialogScreen = navigationController.noOrderDialogScreen
    val noOrderScreen = navigationController.noOrderScreen

    /**
     * Stays null until a delete call succeeds, then holds the server's result flag, so observers
     * can tell "not attempted" apart from true or false.
     */
    val isSuccessDeleted: MutableLiveData<Boolean?> = MutableLiveData(null)

    val paymentMethod = appSettingsRepository.paymentMethod
    val cardsList: MutableLiveData<List<Card>?> = paymentRepository.clientCards
    val cardInitData: MutableLiveData<InitCard?> = paymentRepository.cardInitData

    val clientWallet: MutableLiveData<ClientWallet?> = appSettingsRepository.clientWallet

    val appContext = appSettingsRepository.appContext
    val companyPayments = paymentRepository.companyPayments

    /**
     * Runs on construction, so the wallet request starts as soon as the view model exists.
     */
    init {
        getClientWallet()
    }

    fun getCards() {
        isLoading().postValue(true)
        // There is no observeOn, so both callbacks run on an IO thread; that is why every update
        // uses postValue, since setValue would throw off the main thread.
        val observable = paymentRepository.provideGetSignedCards()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
        val disposable = observable.subscribe(
            {
                // The result is posted as-is, so a null result replaces any previously loaded list
                // with null.
                cardsList.postValue(it.result)
                isLoading().postValue(false)
            },
            {
                // Errors are only logged, so cardsList keeps whatever it held before.
                isLoading().postValue(false)
                it.printStackTrace()
            }
        )
        addToDisposable(disposable)
    }

    /**
     * The JvmName annotation keeps this method from clashing on the JVM with getCompanyPayments(),
     * the getter generated for the companyPayments property.
     */
    @JvmName("getCompanyPaymentsValue")
    fun getCompanyPayments() {
        isLoading().postValue(true)
        val observable = paymentRepository.provideGetCompanyPayments()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
        val disposable = observable.subscribe(
            {
                companyPayments.postValue(it.result)
                isLoading().postValue(false)
            },
            {
                isLoading().postValue(false)
                it.printStackTrace()
            }
        )
        addToDisposable(disposable)
    }

    fun deleteCard(cardId: String) {
        isLoading().postValue(true)
        val observable = paymentRepository.provideRemoveCard(cardId)
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
        val disposable = observable.subscribe(
            {
                // Loading is not cleared here on purpose. getCards sets it to true again and
                // clears it after the reload, so the spinner covers both the delete and the
                // refresh.
                isSuccessDeleted.postValue(it.result)
                getCards()
            },
            {
                // On failure isSuccessDeleted is left untouched and the list is not reloaded.
                isLoading().postValue(false)
                it.printStackTrace()
            }
        )
        addToDisposable(disposable)
    }

    fun initCardSetup() {
        isLoading().postValue(true)
        val observable = paymentRepository.provideInitCardSetup()
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
        val disposable = observable.subscribe(
            {
                cardInitData.postValue(it.result)
                isLoading().postValue(false)
            },
            {
                isLoading().postValue(false)
                it.printStackTrace()
            }
        )
        addToDisposable(disposable)
    }

    /**
     * The JvmName annotation keeps this method from clashing with getClientWallet(), the JVM
     * getter generated for the clientWallet property.
     */
    @JvmName("getClientWalletValue")
    private fun getClientWallet() {
        isLoading().postValue(true)
        val observable = paymentRepository.provideGetClientWallet(
            GetClientWalletRequest.Pagination(limit = 3, offset = 0)
        )
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
        val disposable = observable.subscribe(
            {
                clientWallet.postValue(it.result)
                isLoading().postValue(false)
            },
            {
                isLoading().postValue(false)
                it.printStackTrace()
            }
        )
        addToDisposable(disposable)
    }

    private fun isValidEmail(email: String): Boolean {
        // A blank string fails at once, before the pattern matcher is built.
        return email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun hasNameEmail(): Boolean {
        return true
    }
}
