/*
 * Connects the profile editor to shared state: the dialog-screen LiveData come from
 * NavigationController, the profile from ClientDataRepository and the result flag from
 * AppSettingsRepository. Values posted here are seen by every other holder of those objects.
 * setProfileData runs the update on the IO scheduler and reports through isProfileChanged and the
 * loading flag.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profileEdit

import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.model.ProfileData
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import io.reactivex.schedulers.Schedulers

class ProfileEditViewModel(
    navigationController: NavigationController,
    appSettingsRepository: AppSettingsRepository,
    val clientDataRepository: ClientDataRepository
) : BaseViewModel() {

    /**
     * These fields hold the controller's own LiveData objects, so when the fragment posts NONE,
     * the navigation state for the whole app changes.
     */
    val settingsDialogScreen = navigationController.settingsDialogScreen

    val noOrderDialogScreen = navigationController.noOrderDialogScreen

    val noOrderSecondaryScreen = navigationController.noOrderSecondaryScreen

    val profileData: MutableLiveData<ProfileData?> = clientDataRepository.profileData

    val isProfileChanged = appSettingsRepository.isProfileChanged

    fun setProfileData(
        first: String? = null,
        last: String? = null,
        email: String? = null
    ) {
        // Loading is raised before subscribing and lowered in both the success and the error
        // callback.
        isLoading().postValue(true)

        addToDisposable(
            clientDataRepository.provideSetProfileData(first, last, email)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe(
                    {
                        // On error, isProfileChanged gets false, the same value as a failed result,
                        // so the fragment can react to the failure.
                        isProfileChanged.postValue(it.result)
                        isLoading().postValue(false)
                    },
                    {
                        // Posting false makes the fragment show its error toast and then reset the
                        // flag to null.
                        isProfileChanged.postValue(false)
                        isLoading().postValue(false)
                        it.printStackTrace()
                    }
                )
        )
    }
}
