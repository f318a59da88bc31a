/*
 * Gives the order-in-progress fragment the navigation controller, the repositories and three
 * LiveData fields. Each field is a reference taken at construction from those objects, so values
 * the fragment posts reach other observers of the same LiveData.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress

import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.remote.response.InitCard
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

class OrderInProgressViewModel(
    val naviController: NavigationController,
    val orderRepo: OrderRepository,
    val appSettingsRepository: AppSettingsRepository,
    paymentRepository: PaymentRepository,
) : BaseViewModel() {
    val orderState: MutableLiveData<String> = naviController.orderState
    val changePaymentResponse: MutableLiveData<String?> = appSettingsRepository.changePaymentResponse
    /**
     * paymentRepository is not stored, and only its cardInitData is kept.
     */
    val cardInitData: MutableLiveData<InitCard?> = paymentRepository.cardInitData
}
