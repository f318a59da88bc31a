/*
 * Exposes LiveData objects taken directly from NavigationController and AppSettingsRepository.
 * Because they are not copied, the fragment's writes, such as clearing myOrdersOpenScheduled or
 * posting NONE, reach every other observer of the same objects.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

class MyOrdersViewModel(navigationController: NavigationController,
    appSettingsRepository: AppSettingsRepository
    ) : BaseViewModel()
{
    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigationController.noOrderSecondaryScreen
    val myOrdersOpenScheduled: MutableLiveData<Boolean> = appSettingsRepository.myOrdersOpenScheduled
    val appContext: MutableLiveData<Context?> = appSettingsRepository.appContext
}
