/*
 * Keeps the signed-in state and the access tokens, and renews them through AuthApi. checkAuth asks
 * the server whether the stored bearer token is still accepted, and falls back to refreshToken
 * when it is not or when the call fails. A successful refresh publishes the new pair to the
 * LiveData fields, writes it to EncryptedPreferences and arms a one-shot TimerTask that refreshes
 * again before expiry. The isRefreshingToken flag is set through startRefreshing and cleared in
 * both refresh callbacks, so only one refresh call is in flight at a time. The remaining methods
 * hand back Singles for the pin, login and social sign-in calls, or build header strings from a
 * phone number.
 */
package com.syleZa.LT.taxi1424.data.repository

import android.content.Context
import android.util.Base64

import androidx.lifecycle.MutableLiveData

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.remote.AuthApi
import com.syleZa.LT.taxi1424.data.remote.request.RefreshTokenRequest
import com.syleZa.LT.taxi1424.data.remote.response.SendPinResponse
import com.syleZa.LT.taxi1424.data.repository.model.Authorization
import com.syleZa.LT.taxi1424.data.repository.model.CheckAuth

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask

import retrofit2.HttpException

class AuthorizationRepository(
    private val context: Context,
    private val api: AuthApi,
    private val prefs: EncryptedPreferences
) {
    /**
     * Collects the checkAuth and refresh subscriptions under one owner.
     */
    private val disposable = CompositeDisposable()

    /**
     * Starts false. A successful check or refresh sets it to true, and clear sets it back to
     * false.
     */
    val isLoggedIn = MutableLiveData(false)
    /**
     * token and refreshToken mirror the last refreshed pair, but request headers are built from
     * the copies in prefs.
     */
    val token = MutableLiveData("")
    val refreshToken = MutableLiveData("")
    /**
     * Holds the pending renewal so that a new schedule or clear can cancel it before it fires.
     */
    private var tokenTimerTask: TimerTask? = null
    /**
     * java.util.Timer runs every renewal task on its one background thread, named after this
     * class.
     */
    private val tokenTimer = Timer(TAG)

    /**
     * It is volatile because the timer thread and the main-thread callbacks both read and write
     * it. The check-and-set only happens inside the synchronized startRefreshing.
     */
    @Volatile
    var isRefreshingToken: Boolean = false

    /**
     * Sets isRefreshingToken and returns true, or returns false when a refresh is already running.
     * The renewal timer and the network interceptor both start refreshes through this.
     */
    @Synchronized
    fun startRefreshing(): Boolean {
        if (isRefreshingToken) return false
        isRefreshingToken = true
        return true
    }

    /**
     * Sends prefs.token as the bearer and prefs.refreshToken in the body. The call runs on the io
     * scheduler and delivers on the main thread, so the setValue calls inside are legal even when
     * the timer thread started it.
     */
    private fun refreshToken() {
        if (startRefreshing()) {
            disposable.add(
                api.refreshToken(
                    "Bearer ${prefs.token}",
                    RefreshTokenRequest(prefs.refreshToken)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<Authorization>() {
                        override fun onSuccess(auth: Authorization) {
                            token.value = auth.token
                            refreshToken.value = auth.refreshToken
                            // Arms the next renewal from the new expiry. The old task is cancelled
                            // inside scheduleRenewTokenEvent.
                            scheduleRenewTokenEvent(auth.tokenExpires)
                            prefs.token = auth.token
                            prefs.refreshToken = auth.refreshToken
                            if ((isLoggedIn.value == false)) isLoggedIn.postValue(true)
                            // Released last, after the new pair is in prefs, so the next refresh
                            // reads the updated tokens.
                            isRefreshingToken = false
                        }

                        override fun onError(e: Throwable) {
                            // Released first so that a later check or timer run can try again.
                            isRefreshingToken = false
                            // A 400 or 401 resets the state, blanks the prefs tokens and cancels
                            // the renewal task. Other failures, such as network errors, keep the
                            // stored tokens.
                            if (e is HttpException) if (e.code() == 400 || e.code() == 401) clear(true)
                            e.printStackTrace()
                        }

                    })
            )
        } else {
            // Reached when another refresh already holds the flag. The user is marked logged in
            // without waiting for that refresh to finish.
            if ((isLoggedIn.value == false)) isLoggedIn.postValue(true)
        }
    }

    /**
     * An authorized answer marks the user logged in. An unauthorized answer, or any error
     * including a network failure, starts refreshToken.
     */
    fun checkAuth() {
        disposable.add(
            api.checkAuth("Bearer ${prefs.token}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CheckAuth>() {
                    override fun onSuccess(auth: CheckAuth) {
                        if (auth.authorized) {
                            if ((isLoggedIn.value != true))
                                isLoggedIn.postValue(true)
                        } else {
                            refreshToken()
                        }
                    }

                    override fun onError(e: Throwable) {
                        refreshToken()
                        e.printStackTrace()
                    }

                })
        )
    }

    fun getAuthApi(): AuthApi = api

    /**
     * These pass their arguments straight to AuthApi and subscribe to nothing, so the caller
     * chooses threads and handles errors.
     */
    fun provideSendPin(token: String, version: String): Single<SendPinResponse> =
        api.sendPin(token, version = version)

    fun provideAuth(token: String): Single<Authorization> = api.getAuth(token)

    fun provideSocialAuthToken(provider: String, socialToken: String): Single<Authorization> =
        api.socialAuth(provider, socialToken)

    fun provideSocialRegistration(
        token: String,
        provider: String,
        socialToken: String
    ): Single<Authorization> =
        api.socialRegistration(token, provider, socialToken)

    // Without a pin the phone is paired with the app's fixed credential
    fun getSendPinBase64(phone: String): Single<String> = Single.just(
        context.getString(R.string.auth_prefix) + " " +
                Base64.encodeToString(
                    "$phone:YOUR_AUTH_SECRET".toByteArray(),
                    Base64.NO_WRAP
                )
    )

    /**
     * When a pin is given, it replaces the fixed credential after the colon. For example, phone
     * 123 with pin 4567 encodes the text 123:4567, and NO_WRAP keeps the Base64 on one line.
     */
    fun getAuthBase64(phone: String, pin: String? = null): Single<String> = Single.just(
        context.getString(R.string.auth_prefix) + " " +
                Base64.encodeToString(
                    "$phone:${pin ?: "YOUR_AUTH_SECRET"}".toByteArray(),
                    Base64.NO_WRAP
                )
    )

    // Renews three minutes before expiry, or after 30 seconds if that moment has passed
    fun scheduleRenewTokenEvent(tokenExpires: Int) {
        // Cancelling the earlier task means only the newest renewal ever fires.
        tokenTimerTask?.cancel()
        // tokenExpires is treated as seconds, and the arithmetic is done in Long. For example,
        // 1,000,000 s gives 1,000,000,000 − 180,000 − 999,700,000 = 120,000 ms when now is
        // 999,700,000 ms.
        val delay = (tokenExpires * 1000L) - (180 * 1000L) - System.currentTimeMillis()
        tokenTimerTask =
            scheduleRenewToken(
                if (delay > 0L) delay
                else 30 * 1000L
            )
    }

    /**
     * Builds a fresh task on each call, because a TimerTask that has been cancelled or has run
     * cannot be scheduled again.
     */
    private fun scheduleRenewToken(delay: Long): TimerTask {
        val task = object : TimerTask() {
            override fun run() {
                refreshToken()
            }
        }
        tokenTimer.schedule(task, delay)
        return task
    }

    /**
     * Uses postValue, so the refresh error callback and any other thread can call it. The prefs
     * tokens survive unless clearTokensFromPrefs is true.
     */
    fun clear(clearTokensFromPrefs: Boolean = false) {
        isLoggedIn.postValue(false)
        token.postValue("")
        refreshToken.postValue("")
        tokenTimerTask?.cancel()
        if (clearTokensFromPrefs) {
            prefs.token = ""
            prefs.refreshToken = ""
        }
    }

    companion object {
        private val TAG = AuthorizationRepository::class.simpleName!!
    }
}
