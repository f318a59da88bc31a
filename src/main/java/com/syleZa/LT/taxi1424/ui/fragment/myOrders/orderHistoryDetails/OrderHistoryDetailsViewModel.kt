/*
 * Hands the fragment the LiveData objects held by the settings repository and the navigation
 * controller, rather than new ones, so values the fragment posts reach every other observer of
 * them.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders.orderHistoryDetails

import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

class OrderHistoryDetailsViewModel(
    appSettingsRepository: AppSettingsRepository,
    navigationController: NavigationController
) : BaseViewModel() {
    val historyOrderDetails: MutableLiveData<HistoryOrder?> = appSettingsRepository.historyOrderDetails
    val rateDriverStars: MutableLiveData<Int?> = appSettingsRepository.rateDriverStars
    val rateDriverOrder: MutableLiveData<Order?> = appSettingsRepository.rateDriverOrder
    /**
     * A RATE value posted here by the fragment goes to the navigation controller's own LiveData.
     */
    val noOrderDialogScreen: MutableLiveData<NoOrderDialogScreen> = navigationController.noOrderDialogScreen
}
