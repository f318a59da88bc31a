/*
 * Runs phone-and-PIN login, social sign-in and social registration as RxJava chains against
 * AuthorizationRepository, and reports each outcome through LiveData fields. Every request
 * subscribes on the IO scheduler and sets the isLoading() flag before it starts. It clears that
 * flag in both callbacks and hands its disposable to addToDisposable. Several LiveData fields come
 * from the repositories or the navigation controller, so values posted to them are seen outside
 * this view model. The usual order is sendPinClicked to learn the PIN length, then getAuthClicked
 * with that PIN; a successful login stores the tokens and schedules their renewal.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.loginPhone

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.component.LanguageController
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.remote.response.ProfileDataResponse
import com.syleZa.LT.taxi1424.data.remote.response.SendPinResponse
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.data.repository.ClientDataRepository
import com.syleZa.LT.taxi1424.data.repository.model.Authorization
import com.syleZa.LT.taxi1424.data.repository.model.PhoneCode
import com.syleZa.LT.taxi1424.data.repository.model.ProfileData
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.syleZa.LT.taxi1424.ui.fragment.login.LoginScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class LoginPhoneViewModel(
    val authRepo: AuthorizationRepository,
    val prefs: EncryptedPreferences,
    val languageController: LanguageController,
    val clientDataRepository: ClientDataRepository,
    appSettingsRepository: AppSettingsRepository,
    val navigationController: NavigationController
) : BaseViewModel() {

    val selectedPhoneCode: MutableLiveData<PhoneCode> = appSettingsRepository.selectedPhoneCode
    val socialAuthResponse: MutableLiveData<String?> = appSettingsRepository.socialAuthResponse
    val appContext: MutableLiveData<Context?> = appSettingsRepository.appContext
    /**
     * Holds -1 until sendPin answers, then the server's pinLength on success or 0 on failure, so
     * observers can tell these three states apart.
     */
    val pinLengthResponse: MutableLiveData<Int?> = MutableLiveData<Int?>(-1)
    var callToLogin = false
    /**
     * Starts as null. It is set to true when getAuth or socialAuth succeeds, and to false only
     * when getAuth fails, because socialAuth's onError leaves it as it is.
     */
    val getAuthResponse: MutableLiveData<Boolean> = MutableLiveData(null)
    /**
     * Written only by sendSocialRegistrationPin: true on success, false on failure.
     */
    val socialRegResponse: MutableLiveData<Boolean> = MutableLiveData(null)
    val socialDataFormState: MutableLiveData<Int?> = MutableLiveData(5)
    val callWasPressed: MutableLiveData<Boolean> = MutableLiveData(false)
    private val profileData: MutableLiveData<ProfileData?> = clientDataRepository.profileData
    private val profilePicture: MutableLiveData<String?> = clientDataRepository.profilePicture
    val loginScreen: MutableLiveData<LoginScreen> = navigationController.loginScreen
    val phoneCodeVal: MutableLiveData<String> = MutableLiveData("")
    val phoneVal: MutableLiveData<String> = MutableLiveData("")
    /**
     * The name, email and photo fields are read only when sendSocialRegistrationPin succeeds, and
     * are passed on to setProfileData.
     */
    val firstNameVal: MutableLiveData<String> = MutableLiveData("")
    val lastNameVal: MutableLiveData<String> = MutableLiveData("")
    val emailVal: MutableLiveData<String> = MutableLiveData("")
    val photoVal: MutableLiveData<String> = MutableLiveData("")
    val socialFormFilled: MutableLiveData<Boolean?> = MutableLiveData(false)

    fun sendPinClicked(phone: String, context: Context) {
        sendPin(phone, context)
    }

    fun getAuthClicked(phone: String, pin: String?) {
        getAuth(phone, pin)
    }

    /**
     * The phone is encoded first, and then the send-PIN request goes out with the app version
     * code. Because getAppVersionCode runs inside flatMap, the package lookup happens on the IO
     * thread.
     */
    private fun sendPin(phone: String, context: Context) {
        isLoading().postValue(true)
        val disposable = authRepo.getSendPinBase64(phone).subscribeOn(Schedulers.io())
            .flatMap { encodedPhone -> authRepo.provideSendPin(encodedPhone, getAppVersionCode(context)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<SendPinResponse>() {
                override fun onSuccess(t: SendPinResponse) {
                    isLoading().postValue(false)
                    pinLengthResponse.postValue(t.pinLength)
                }

                override fun onError(e: Throwable) {
                    isLoading().postValue(false)
                    pinLengthResponse.postValue(0)
                    e.printStackTrace()
                }
            })
        addToDisposable(disposable)
    }

    /**
     * On API 28 and above this reads longVersionCode; older versions widen the int versionCode, so
     * for example versionCode 42 gives "42". If the package is not found, the exception is caught
     * and the preset text is returned instead.
     */
    private fun getAppVersionCode(context: Context): String {
        var ver = "Unable to get version info"
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            ver = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                pInfo.longVersionCode
            else
                pInfo.versionCode.toLong()).toString()
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return ver
    }

    /**
     * The pin may be null, and it is passed as-is into the encoding step together with the phone.
     */
    private fun getAuth(phone: String, pin: String?) {
        isLoading().postValue(true)
        val disposable = authRepo.getAuthBase64(phone, pin).subscribeOn(Schedulers.io())
            .flatMap { encodedPhone -> authRepo.provideAuth(encodedPhone) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Authorization>() {
                override fun onSuccess(t: Authorization) {
                    isLoading().postValue(false)
                    // setValue must run on the main thread, and observeOn(mainThread) above
                    // ensures it does. The in-memory tokens are set before renewal is scheduled
                    // and before they are written to the encrypted preferences.
                    this@LoginPhoneViewModel.authRepo.token.setValue(t.token)
                    this@LoginPhoneViewModel.authRepo.refreshToken.setValue(t.refreshToken)
                    this@LoginPhoneViewModel.authRepo.scheduleRenewTokenEvent(t.tokenExpires)
                    this@LoginPhoneViewModel.prefs.token = t.token
                    this@LoginPhoneViewModel.prefs.refreshToken = t.refreshToken
                    // isLoggedIn is posted only after both tokens are stored in memory and in
                    // preferences, so an observer that reacts to it can already read them.
                    this@LoginPhoneViewModel.authRepo.isLoggedIn.postValue(true)
                    getAuthResponse.postValue(true)
                }

                override fun onError(e: Throwable) {
                    isLoading().postValue(false)
                    getAuthResponse.postValue(false)
                    e.printStackTrace()
                }
            })
        addToDisposable(disposable)
    }

    /**
     * Sends the provider's token directly, with no encoding step, and on success stores the tokens
     * the same way getAuth does. On failure only the loading flag is cleared, so observers of
     * getAuthResponse get no signal.
     */
    fun socialAuth(provider: String, token: String) {
        isLoading().postValue(true)
        val disposable = authRepo.provideSocialAuthToken(provider, token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Authorization>() {
                override fun onSuccess(t: Authorization) {
                    isLoading().postValue(false)
                    this@LoginPhoneViewModel.authRepo.token.setValue(t.token)
                    this@LoginPhoneViewModel.authRepo.refreshToken.setValue(t.refreshToken)
                    this@LoginPhoneViewModel.authRepo.scheduleRenewTokenEvent(t.tokenExpires)
                    this@LoginPhoneViewModel.prefs.token = t.token
                    this@LoginPhoneViewModel.prefs.refreshToken = t.refreshToken
                    this@LoginPhoneViewModel.authRepo.isLoggedIn.postValue(true)
                    getAuthResponse.postValue(true)
                }

                override fun onError(e: Throwable) {
                    isLoading().postValue(false)
                    e.printStackTrace()
                }
            })
        addToDisposable(disposable)
    }

    /**
     * Encodes the phone without a pin and sends it with the provider and social token. The
     * Authorization that comes back is not used, so no token is stored and no result LiveData
     * changes; only the loading flag is cleared.
     */
    fun sendSocialRegistrationPhone(phone: String, provider: String, socialToken: String) {
        isLoading().postValue(true)
        val disposable = authRepo.getAuthBase64(phone).subscribeOn(Schedulers.io())
            .flatMap { encodedPhone ->
                authRepo.provideSocialRegistration(encodedPhone, provider, socialToken)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Authorization>() {
                override fun onSuccess(pinResponse: Authorization) {
                    isLoading().postValue(false)
                }

                override fun onError(e: Throwable) {
                    isLoading().postValue(false)
                    e.printStackTrace()
                }
            })
        addToDisposable(disposable)
    }

    /**
     * Encodes the phone together with the pin and then registers with the social provider. On
     * success it stores the tokens like getAuth does, and it also sends the collected profile
     * fields.
     */
    fun sendSocialRegistrationPin(phone: String, pin: String, provider: String, socialToken: String) {
        isLoading().postValue(true)
        val disposable = authRepo.getAuthBase64(phone, pin).subscribeOn(Schedulers.io())
            .flatMap { encodedPhone ->
                authRepo.provideSocialRegistration(encodedPhone, provider, socialToken)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Authorization>() {
                override fun onSuccess(t: Authorization) {
                    isLoading().postValue(false)
                    this@LoginPhoneViewModel.authRepo.token.setValue(t.token)
                    this@LoginPhoneViewModel.authRepo.refreshToken.setValue(t.refreshToken)
                    this@LoginPhoneViewModel.authRepo.scheduleRenewTokenEvent(t.tokenExpires)
                    this@LoginPhoneViewModel.prefs.token = t.token
                    this@LoginPhoneViewModel.prefs.refreshToken = t.refreshToken
                    // Form values are read here on the main thread. The profile update is sent
                    // with the token, so it starts only once the token is stored.
                    setProfileData(firstNameVal.value, lastNameVal.value, emailVal.value, photoVal.value)
                    // The profile request has only been subscribed at this point, so
                    // socialRegResponse turns true while that update may still be running.
                    this@LoginPhoneViewModel.authRepo.isLoggedIn.postValue(true)
                    socialRegResponse.postValue(true)
                }

                override fun onError(e: Throwable) {
                    isLoading().postValue(false)
                    socialRegResponse.postValue(false)
                    e.printStackTrace()
                }
            })
        addToDisposable(disposable)
    }

    /**
     * Sends the profile fields, then re-reads the profile using the stored fcmId, and publishes
     * the profile data and the picture from that second response. There is no observeOn here, so
     * the callbacks run on the IO thread, which is why only postValue is used. Any field left out
     * is sent as null.
     */
    private fun setProfileData(first: String? = null, last: String? = null, email: String? = null, pictureUrl: String? = null) {
        val disposable = clientDataRepository.provideSetProfileData(first, last, email, pictureUrl)
            .flatMap { clientDataRepository.provideGetProfileData(prefs.fcmId) }
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                { t ->
                    profileData.postValue((t.result as ProfileDataResponse).profileData)
                    profilePicture.postValue((t.result as ProfileDataResponse).picture)
                    isLoading().postValue(false)
                },
                { e ->
                    isLoading().postValue(false)
                    e.printStackTrace()
                }
            )
        addToDisposable(disposable)
    }

    /**
     * Looks up the language for the code saved in preferences and sends it. The response is
     * ignored, and both outcomes only clear the loading flag.
     */
    fun setAppLanguage() {
        val disposable = clientDataRepository.provideSetAppLanguage(
            languageController.getLanguageByCode(prefs.selectedLanguage)
        )
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .subscribe(
                { response ->
                    isLoading().postValue(false)
                },
                { error ->
                    isLoading().postValue(false)
                    error.printStackTrace()
                }
            )
        addToDisposable(disposable)
    }
}
