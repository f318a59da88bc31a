/*
 * Loads the account-deletion questionnaire in the chosen language as soon as the view model is
 * created, and sends a delete request with a reason when asked. Both calls run on the io scheduler
 * and raise the shared loading flag before subscribing. They lower it on success and on error, so
 * observers see it drop either way. Values are posted rather than set because the callbacks arrive
 * off the main thread.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.deleteAccount

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.component.LanguageController
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.model.Questionnaire
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import io.reactivex.schedulers.Schedulers

class DeleteAccountViewModel(
    val clientDataRepository: ClientDataRepository,
    appSettingsRepository: AppSettingsRepository,
    private val languageController: LanguageController,
    val prefs: EncryptedPreferences,
    private val authorizationRepo: AuthorizationRepository,
) : BaseViewModel() {

    val questionnaireList = MutableLiveData<List<Questionnaire>>(null)
    /**
     * This is the same LiveData object the settings repository holds, exposed directly rather than
     * wrapped in a new one.
     */
    val appContext: MutableLiveData<Context?> = appSettingsRepository.appContext

    init {
        getQuestionnaire()
    }

    private fun getQuestionnaire() {
        isLoading().postValue(true)
        addToDisposable(
            clientDataRepository.provideGetQuestionnaire(languageController.getLanguageByCode(prefs.selectedLanguage))
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({
                    // The list stays null if the request fails, since the error branch only logs.
                    questionnaireList.postValue(it.result)
                    isLoading().postValue(false)
                }, {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
        )
    }

    fun deleteClient(reason: String) {
        isLoading().postValue(true)
        addToDisposable(
            clientDataRepository.provideDeleteClient(reason)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .subscribe({
                    // Authorization state is cleared only after the server accepts the deletion; a
                    // failed request leaves it as it was.
                    authorizationRepo.clear(true)
                    isLoading().postValue(false)
                }, {
                    isLoading().postValue(false)
                    it.printStackTrace()
                })
        )
    }
}
