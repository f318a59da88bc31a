/*
 * Exposes, with no logic of its own, LiveData held by the client repository, the app settings
 * repository and the navigation controller, so the menu fragment can observe and post to them.
 */
package com.syleZa.LT.taxi1424.ui.fragment.menu

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.model.PaymentMethod
import com.syleZa.LT.taxi1424.data.repository.model.ProfileData
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

class MenuViewModel(
    private val clientRepo: ClientDataRepository,
    private val appSettingsRepo: AppSettingsRepository,
    val navigation: NavigationController
) : BaseViewModel() {

    /**
     * Assigned once at construction, so each field keeps whatever object the repository returned
     * then. Writes made through it reach every observer of that object.
     */
    val profileData: MutableLiveData<ProfileData?> = clientRepo.profileData
    val profilePicture: MutableLiveData<String?> = clientRepo.profilePicture
    val clientRate: MutableLiveData<String?> = clientRepo.clientRate
    val paymentMethod: MutableLiveData<PaymentMethod> = appSettingsRepo.paymentMethod

    /**
     * The menu fragment posts PAYMENT, PROFILE, SETTINGS, MY_ORDERS and ABOUT_US here.
     */
    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigation.noOrderSecondaryScreen
    val noOrderDialogScreen: MutableLiveData<NoOrderDialogScreen> = navigation.noOrderDialogScreen

    /**
     * The fragment posts false here after every menu action.
     */
    val openMenu: MutableLiveData<Boolean> = appSettingsRepo.openMenu
    val appContext: MutableLiveData<Context?> = appSettingsRepo.appContext

}
