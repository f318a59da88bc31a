/*
 * Loads the client's wallet once per view model instance. It publishes the wallet through LiveData
 * objects owned by the settings repository and navigation controller, so other holders of those
 * objects see the same values. Construction starts the request, and the wallet and loading flag
 * are posted from a background thread.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.wallet

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.remote.request.GetClientWalletRequest
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.data.repository.model.ClientWallet
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import io.reactivex.schedulers.Schedulers

class WalletViewModel (
    navigationController: NavigationController,
    appSettingsRepository: AppSettingsRepository,

    private val paymentRepository: PaymentRepository
): BaseViewModel() {

    /**
     * These are the navigation controller's own LiveData instances, so values posted here reach
     * its other observers.
     */
    val noOrderDialogScreen: MutableLiveData<NoOrderDialogScreen> = navigationController.noOrderDialogScreen
    val clientWallet: MutableLiveData<ClientWallet?> = appSettingsRepository.clientWallet
    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigationController.noOrderSecondaryScreen
    val appContext: MutableLiveData<Context?> = appSettingsRepository.appContext

    init {
        loadClientWallet()
    }

    private fun loadClientWallet() {
        // Set before subscribing and cleared in both callbacks, so a failed request does not leave
        // the flag on.
        this.isLoading().postValue(true)
        // Requests only the first page: three entries from offset 0.
        val disposable = paymentRepository.provideGetClientWallet( GetClientWalletRequest.Pagination(limit = 3, offset = 0))
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe({ response ->
                this.clientWallet.postValue(response.result)
                this.isLoading().postValue(false)
            }, { throwable: Throwable ->
                this.isLoading().postValue(false)
                throwable.printStackTrace()
            })
        addToDisposable(disposable)
    }
}
