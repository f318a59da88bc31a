/*
 * Gives the fragment short names for LiveData objects owned by NavigationController and
 * AppSettingsRepository. Each property holds a reference to the shared object, not a copy, so
 * posting through it changes what other observers of that object see. The class holds no state or
 * logic of its own.
 */
package com.syleZa.LT.taxi1424.ui.fragment.aboutUs

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

class AboutUsViewModel(
    navigationController: NavigationController,
    appSettingsRepository: AppSettingsRepository
) : BaseViewModel() {

    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigationController.noOrderSecondaryScreen
    val noOrderDialogScreen: MutableLiveData<NoOrderDialogScreen> = navigationController.noOrderDialogScreen
    val appContext: MutableLiveData<Context?> = appSettingsRepository.appContext
    val urlToOpen: MutableLiveData<String?> = appSettingsRepository.urlToOpen
}
