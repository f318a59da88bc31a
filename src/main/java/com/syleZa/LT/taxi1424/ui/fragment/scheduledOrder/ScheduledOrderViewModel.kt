/*
 * Exposes LiveData objects from the order repository, the app settings and the navigation
 * controller as they are, without wrapping them. Posting to `orderScheduledDate`,
 * `orderScheduledTime` or `noOrderSecondaryScreen` therefore updates the same objects those
 * sources hold. `scheduledOrderCreationPeriod` supplies the slot length in minutes that the
 * fragment uses for its time picker.
 */
package com.syleZa.LT.taxi1424.ui.fragment.scheduledOrder

import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

class ScheduledOrderViewModel (
    val orderRepo: OrderRepository,
    appSettings: AppSettingsRepository,
    navigationController: NavigationController
) : BaseViewModel() {

    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigationController.noOrderSecondaryScreen

    val orderScheduledDate: MutableLiveData<String?> = orderRepo.orderScheduledDate
    val orderScheduledTime: MutableLiveData<String?> = orderRepo.orderScheduledTime
    val scheduledOrderCreationPeriod: MutableLiveData<Int?> = appSettings.scheduledOrderCreationPeriod
}
