package com.syleZa.LT.taxi1424

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syleZa.LT.taxi1424.component.LanguageController
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.di.addressRepositoryModule
import com.syleZa.LT.taxi1424.di.apiModule
import com.syleZa.LT.taxi1424.di.appSettingsRepositoryModule
import com.syleZa.LT.taxi1424.di.authorizationRepositoryModule
import com.syleZa.LT.taxi1424.di.clientDataRepositoryModule
import com.syleZa.LT.taxi1424.di.getNetworkModule
import com.syleZa.LT.taxi1424.di.languageModule
import com.syleZa.LT.taxi1424.di.locationModule
import com.syleZa.LT.taxi1424.di.navigationModule
import com.syleZa.LT.taxi1424.di.orderRepositoryModule
import com.syleZa.LT.taxi1424.di.paymentRepositoryModule
import com.syleZa.LT.taxi1424.di.prefsModule
import com.syleZa.LT.taxi1424.di.routeRepositoryModule
import com.syleZa.LT.taxi1424.di.viewModelModule
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with every module of the app and sets the translated app context before any screen
 * reads it.
 */
open class ClientApp : Application() {

    /**
     * Counted on the main thread by the lifecycle callbacks below, read by the messaging service
     * on its worker thread.
     */
    @Volatile
    private var startedActivities = 0

    /**
     * True while at least one activity of the app is started, i.e. visible to the user.
     */
    val isAppTurnedOn: Boolean
        get() = startedActivities > 0

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@ClientApp)
            modules(
                listOf(
                    prefsModule,
                    getNetworkModule(),
                    apiModule,
                    languageModule,
                    locationModule,
                    navigationModule,
                    appSettingsRepositoryModule,
                    authorizationRepositoryModule,
                    routeRepositoryModule,
                    clientDataRepositoryModule,
                    addressRepositoryModule,
                    paymentRepositoryModule,
                    orderRepositoryModule,
                    viewModelModule
                )
            )
        }

        // Texts are read from this context, so it carries the saved language from the start.
        val prefs: EncryptedPreferences = get()
        val languageController: LanguageController = get()
        get<AppSettingsRepository>().appContext.value =
            languageController.setNewLocale(this, prefs.selectedLanguage)

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
