/*
 * Exposes the LiveData instances owned by the order repository, the app-settings repository and
 * the navigation controller as they are, without wrapping them. Writes from the restriction dialog
 * therefore land directly in state shared with other parts of the app. It adds no state or logic
 * of its own.
 */
package com.syleZa.LT.taxi1424.ui.fragment.scheduledOrderRestriction

import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.remote.response.CheckScheduledOrderRestrictionResponse
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

class ScheduledOrderRestrictionViewModel(
    val appSettingsRepository: AppSettingsRepository,
    val orderRepo: OrderRepository,
    private val navigationController: NavigationController
) : BaseViewModel() {
    /**
     * The same object as the navigation controller's field, so posting NONE here reaches every
     * observer of it.
     */
    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigationController.noOrderSecondaryScreen
    val orderScheduledDate: MutableLiveData<String?> = orderRepo.orderScheduledDate
    val orderScheduledTime: MutableLiveData<String?> = orderRepo.orderScheduledTime
    val checkScheduledOrderRestrictionResponse: MutableLiveData<CheckScheduledOrderRestrictionResponse?> =
        appSettingsRepository.checkScheduledOrderRestrictionResponse
    /**
     * A nullable Boolean. The dialog shown only ever posts true to it.
     */
    val cancelScheduledAfterRestriction: MutableLiveData<Boolean?> = appSettingsRepository.cancelScheduledAfterRestriction
}
