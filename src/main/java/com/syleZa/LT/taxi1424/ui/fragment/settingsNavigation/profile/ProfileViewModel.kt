/*
 * Backs the profile settings screen. On creation it requests the client's profile data and picture
 * from ClientDataRepository, keyed by the stored fcmId, and it can upload a new profile photo as a
 * multipart form part. Results are posted to LiveData objects taken from the repositories and the
 * navigation controller, so other observers of those objects see the same updates. Each request
 * sets the shared loading flag before it subscribes and clears it on both success and error.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profile

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.model.OrderSecondaryScreen
import com.syleZa.LT.taxi1424.data.repository.model.ProfileData
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController

import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileViewModel(
    val navigationController: NavigationController,
    appSettingsRepository: AppSettingsRepository,
    val auth: AuthorizationRepository,
    val clientDataRepository: ClientDataRepository,
    val prefs: EncryptedPreferences
) : BaseViewModel() {

    val profileData: MutableLiveData<ProfileData?> = clientDataRepository.profileData
    val profilePicture: MutableLiveData<String?> = clientDataRepository.profilePicture
    val clientRate: MutableLiveData<String?> = clientDataRepository.clientRate
    val settingsScreen: MutableLiveData<SettingsScreen> = navigationController.settingsScreen
    val settingsDialogScreen: MutableLiveData<SettingsDialogScreen> = navigationController.settingsDialogScreen
    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = navigationController.noOrderSecondaryScreen
    val orderSecondaryScreen: MutableLiveData<OrderSecondaryScreen> = navigationController.orderSecondaryScreen
    val noOrderDialogScreen: MutableLiveData<NoOrderDialogScreen> = navigationController.noOrderDialogScreen
    val isProfileChanged: MutableLiveData<Boolean?> = appSettingsRepository.isProfileChanged
    val appContext: MutableLiveData<Context?> = appSettingsRepository.appContext

    init {
        // The profile is fetched once per ViewModel instance. Calling loadProfileData again
        // re-requests it and overwrites profileData and profilePicture.
        loadProfileData()
    }

    fun loadProfileData() {

        isLoading().postValue(true)

        // subscribeOn moves the request to the IO scheduler. Results therefore arrive off the main
        // thread, which is why every update uses postValue.
        addToDisposable(
            clientDataRepository.provideGetProfileData(prefs.fcmId)
                .subscribeOn(Schedulers.io()).onBackpressureDrop()
                .subscribe(
                    { baseResponse ->
                        profileData.postValue(baseResponse.result.profileData)
                        // Whatever picture value the response carries is posted as is.
                        // sendProfilePic, by contrast, keeps the old picture when its result is
                        // empty.
                        profilePicture.postValue(baseResponse.result.picture)
                        isLoading().postValue(false)
                    },
                    { e ->
                        isLoading().postValue(false)
                        // On failure the profile LiveData keep their previous values, and the
                        // error is only printed.
                        e.printStackTrace()
                    }
                )
        )
    }

    fun sendProfilePic(file: File) {

        isLoading().postValue(true)

        val requestFile: RequestBody = file.asRequestBody("file/".toMediaTypeOrNull())

        // The file is sent under the form field "photo", with its own file name as the part's
        // filename.
        val body = MultipartBody.Part.createFormData("photo", file.name, requestFile)

        addToDisposable(
            clientDataRepository.provideSetProfilePhoto(body)
                .subscribeOn(Schedulers.io()).onBackpressureDrop()
                .subscribe(
                    {
                        isLoading().postValue(false)
                        // An empty result string leaves the current picture untouched. A non-empty
                        // result, such as "p.jpg", replaces it.
                        if (it.result.isNotEmpty()) {
                            profilePicture.postValue(it.result)
                        }

                    },
                    {
                        // On failure the loading flag is cleared, profilePicture is not changed,
                        // and the error is only printed.
                        isLoading().postValue(false)
                        it.printStackTrace()
                    }
                )
        )
    }

}
