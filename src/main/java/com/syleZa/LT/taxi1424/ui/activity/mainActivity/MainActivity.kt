package com.syleZa.LT.taxi1424.ui.activity.mainActivity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.component.LanguageController
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.local.model.Verification3dsItem
import com.syleZa.LT.taxi1424.databinding.ActivityMainBinding
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseTranslationViewModel
import com.syleZa.LT.taxi1424.ui.fragment.menu.MenuFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.navigation.BackButtonPressedInterface
import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.SecondaryScreen
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app's only screen host. The main container shows the loader, login or map, the secondary
 * container the no-order or order-in-progress flow on top of the map, and the drawer the side
 * menu. Which screen is shown follows the login state and the orders in progress.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val viewModel: MainViewModel by viewModel()
    private val locationViewModel: LocationViewModel by viewModel()
    private val translation: BaseTranslationViewModel by viewModel()

    private val stripe: Stripe by lazy { Stripe(applicationContext, "YOUR_STRIPE_PUBLISHABLE_KEY") }

    /**
     * True from the start-up auth check until its answer. The first login value the observer gets
     * is the one held before the check, so it is skipped unless it is already true.
     */
    private var waitingForAuthCheck = false

    /**
     * Null until the login state is known.
     */
    private var loggedIn: Boolean? = null

    private var deviceDetailsSent = false
    private var rideInProgress: Boolean? = null
    private var mandatoryUpdateDialogShown = false
    private var blacklistedDialogShown = false

    private val locationPermissionsRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Checked again rather than read from the result, which is empty when the request is
            // cancelled.
            if (hasLocationPermissions()) onLocationPermissionsGranted()
        }

    /**
     * Registered with the dispatcher rather than overriding onBackPressed, because screens also
     * send back through onBackPressedDispatcher. The drawer closes first; then the secondary
     * screen and the main screen get the press, and only if neither handles it does the press go
     * on to the activity's default.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
                binding.drawer.closeDrawer(GravityCompat.START)
                return
            }
            val handled = listOf(R.id.secondaryContainer, R.id.mainContainer).any { containerId ->
                (supportFragmentManager.findFragmentById(containerId) as? BackButtonPressedInterface)
                    ?.onBackPressed() == true
            }
            if (handled) return
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    override fun layoutRes(): Int = R.layout.activity_main

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater)

    /** The screens' own texts (layouts, getString) in the saved language, as the app's other texts (ClientApp). */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(get<LanguageController>().setNewLocale(newBase, get<EncryptedPreferences>().selectedLanguage))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding.splashAnimation.playAnimation()
        showFragment(R.id.sideNavContainer, MenuFragment::class.java)

        trackMainScreen()
        trackSecondaryScreen()
        trackLogin()
        trackOrdersInProgress()
        trackMenu()
        trackLoading()
        trackMandatoryUpdate()
        trackBlacklisted()
        trackVerification3ds()

        // Only at the app's start; a recreated activity keeps the screen already shown.
        if (viewModel.navigation.mainScreen.value == MainScreen.NONE) {
            viewModel.navigation.updateMainScreen(MainScreen.LOADER)
        }
        checkSavedLogin()

        // The view model outlives a configuration change, and a second poll must not be added
        // then. The poll is the first disposable, so an empty composite means a new view model.
        if (viewModel.disposables.size() == 0) viewModel.checkForOrdersInProgressRepeatable()
        viewModel.updateFcm()

        // A recreated activity gets its first intent again; its action was handled already.
        if (savedInstanceState == null) handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Still on the loader after coming back (e.g. from the no-internet screen): the auth
        // check got no answer, so it is asked again.
        if (viewModel.navigation.mainScreen.value == MainScreen.LOADER &&
            !viewModel.authRepo.isRefreshingToken
        ) viewModel.authRepo.checkAuth()
    }

    /**
     * Called by MapFragment once the map is loaded. Location updates start when both location
     * permissions are granted, otherwise they are asked for.
     */
    fun checkIsPermissionsEnabled() {
        if (hasLocationPermissions()) {
            onLocationPermissionsGranted()
        } else {
            locationPermissionsRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun hasLocationPermissions(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun onLocationPermissionsGranted() {
        locationViewModel.startLocationUpdates()
        viewModel.appSettingsRepo.enableBlueDot.postValue(true)
    }

    /**
     * Without a saved token the user is logged out at once. Otherwise the token pair is loaded
     * into the repository, so a 401 can refresh it, and the backend is asked.
     */
    private fun checkSavedLogin() {
        if (viewModel.prefs.token.isEmpty()) {
            loggedIn = false
            showScreensForLogin()
            return
        }
        viewModel.authRepo.token.value = viewModel.prefs.token
        viewModel.authRepo.refreshToken.value = viewModel.prefs.refreshToken
        waitingForAuthCheck = true
        viewModel.authRepo.checkAuth()
    }

    private fun trackLogin() {
        viewModel.authRepo.isLoggedIn.observe(this) { isLoggedIn ->
            if (waitingForAuthCheck) {
                waitingForAuthCheck = false
                if (isLoggedIn != true) return@observe
            }
            loggedIn = isLoggedIn == true
            showScreensForLogin()
            // Sent once per login, so a user logging in after a logout sends them too.
            if (loggedIn == true) {
                if (!deviceDetailsSent) sendDeviceDetails()
                deviceDetailsSent = true
            } else {
                deviceDetailsSent = false
            }
        }
    }

    private fun showScreensForLogin() {
        viewModel.navigation.updateMainScreen(if (loggedIn == true) MainScreen.MAP else MainScreen.LOGIN)
        updateSecondaryScreen()
        updateForegroundService()
    }

    private fun hasOrderInProgress(): Boolean = !viewModel.orderRepo.orderInProgress.value.isNullOrEmpty()

    private fun updateSecondaryScreen() {
        viewModel.navigation.updateSecondaryScreen(
            when {
                loggedIn != true -> SecondaryScreen.NONE
                hasOrderInProgress() -> SecondaryScreen.ORDER_IN_PROGRESS
                else -> SecondaryScreen.NO_ORDER
            }
        )
        // A cancelled order (by the user or a push) goes back to the categories with its
        // addresses, not to the address screen the no-order flow otherwise starts at.
        if (loggedIn == true && !hasOrderInProgress() && viewModel.navigation.shouldGoBackToCategories.value == true) {
            viewModel.navigation.shouldGoBackToCategories.value = false
            viewModel.navigation.noOrderScreen.postValue(NoOrderScreen.CATEGORIES)
        }
    }

    /**
     * The ride notification runs while a logged-in user has an order in progress. Acts only when
     * that changes, since the orders are posted again on every poll.
     */
    private fun updateForegroundService() {
        val ride = loggedIn == true && hasOrderInProgress()
        if (ride == rideInProgress) return
        rideInProgress = ride
        val serviceIntent = Intent(this, MainActivityForegroundService::class.java)
        if (ride) startService(serviceIntent) else stopService(serviceIntent)
    }

    private fun trackOrdersInProgress() {
        viewModel.orderRepo.orderInProgress.observe(this) {
            if (loggedIn == null) return@observe
            updateSecondaryScreen()
            updateForegroundService()
        }
    }

    private fun trackMainScreen() {
        viewModel.navigation.mainScreen.observe(this) { screen ->
            showFragment(R.id.mainContainer, viewModel.navigation.getMainScreen())
            if (screen == MainScreen.LOGIN || screen == MainScreen.MAP) hideSplash()
        }
    }

    private fun trackSecondaryScreen() {
        viewModel.navigation.secondaryScreen.observe(this) {
            showFragment(R.id.secondaryContainer, viewModel.navigation.getSecondaryScreen())
            updateDrawerLock()
        }
    }

    /**
     * Replaces the container's fragment unless it already shows that class, as it does after the
     * activity is recreated.
     */
    private fun showFragment(containerId: Int, fragmentClass: Class<out Fragment>) {
        if (supportFragmentManager.findFragmentById(containerId)?.javaClass == fragmentClass) return
        openFragment(containerId, fragmentClass, null)
    }

    private fun hideSplash() {
        if (binding.splashAnimationLayout.isGone) return
        binding.splashAnimation.cancelAnimation()
        binding.splashAnimationLayout.isGone = true
    }

    private fun trackMenu() {
        viewModel.openMenu.observe(this) { open ->
            if (open == true) binding.drawer.openDrawer(GravityCompat.START)
            else binding.drawer.closeDrawer(GravityCompat.START)
        }
        viewModel.menuLocked.observe(this) { updateDrawerLock() }

        // A drawer closed by a swipe or back press clears the open request too.
        binding.drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                if (viewModel.openMenu.value == true) viewModel.openMenu.value = false
            }
        })
    }

    /**
     * The menu only leads to no-order screens, so it is swipeable only there and only while the
     * no-order flow leaves it unlocked.
     */
    private fun updateDrawerLock() {
        val unlocked = viewModel.menuLocked.value == false &&
                viewModel.navigation.secondaryScreen.value == SecondaryScreen.NO_ORDER
        binding.drawer.setDrawerLockMode(
            if (unlocked) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    private fun trackLoading() {
        viewModel.isLoading().observe(this) { loading ->
            binding.loader.isVisible = loading == true
        }
    }

    private fun sendDeviceDetails() {
        val appVersion = try {
            PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
        viewModel.updateDeviceDetails(appVersion, Build.VERSION.SDK_INT)
    }

    /**
     * Every poll posts true again while the update is missing, so the dialog is shown once and,
     * after its button opened the store, again on a later poll.
     */
    private fun trackMandatoryUpdate() {
        viewModel.mandatoryUpdateAvailable.observe(this) { available ->
            if (available != true || mandatoryUpdateDialogShown) return@observe
            mandatoryUpdateDialogShown = true
            dialogMain(
                translation.getTranslation(R.string.mandatory_update_description),
                translation.getTranslation(R.string.mandatory_update),
                cancelable = false
            ).subscribe({
                mandatoryUpdateDialogShown = false
                openUrl(resources.getString(R.string.url_market))
            }, {
                mandatoryUpdateDialogShown = false
            })
        }
    }

    /**
     * Shown once per activity, though every poll posts true again while the client is blocked.
     */
    private fun trackBlacklisted() {
        viewModel.blacklisted.observe(this) { blacklisted ->
            if (blacklisted != true || blacklistedDialogShown) return@observe
            blacklistedDialogShown = true
            dialogMain(
                translation.getTranslation(R.string.blocked_description),
                translation.getTranslation(R.string.ok)
            ).subscribe({}, {})
        }
    }

    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Actions sent by the messaging service: the wallet dialog of the no-order flow, or a payment
     * authorization.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        when (intent.getStringExtra(EXTRA_ACTION)) {
            ACTION_OPEN_WALLET -> {
                viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.WALLET)
            }
            ACTION_OPEN_AUTHORIZATION -> {
                val paymentMethodId = intent.getStringExtra(EXTRA_PAYMENT_METHOD_ID)
                val clientSecret = intent.getStringExtra(EXTRA_CLIENT_SECRET)
                val orderId = intent.getStringExtra(EXTRA_ORDER_ID)
                if (paymentMethodId != null && clientSecret != null && orderId != null) {
                    viewModel.verification3ds.postValue(
                        Verification3dsItem(
                            paymentMethodId,
                            clientSecret,
                            orderId,
                            intent.getBooleanExtra(EXTRA_IS_TRUTO, false)
                        )
                    )
                }
            }
        }
    }

    /**
     * A payment authorization, from the notification's intent or posted by the messaging service
     * while the app is on. The order id is stored as the last opened one, so the service skips a
     * repeat and the result below knows its order.
     */
    private fun trackVerification3ds() {
        viewModel.verification3ds.observe(this) { item ->
            item ?: return@observe
            viewModel.verification3ds.value = null
            if (item.orderId == viewModel.prefs.lastOpenedAuthorizationId) return@observe
            viewModel.prefs.lastOpenedAuthorizationId = item.orderId
            viewModel.authorizationReceived(item.orderId)
            stripe.confirmPayment(
                this,
                ConfirmPaymentIntentParams.createWithPaymentMethodId(item.paymentMethodId, item.clientSecret)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                onAuthorizationResult(result.intent.status == StripeIntent.Status.Succeeded)
            }

            override fun onError(e: Exception) {
                e.printStackTrace()
                onAuthorizationResult(false)
            }
        })
    }

    private fun onAuthorizationResult(success: Boolean) {
        viewModel.paymentAfterAuthorization(viewModel.prefs.lastOpenedAuthorizationId, success)
        dialogMain(
            translation.getTranslation(
                if (success) R.string.authorization_approved else R.string.authorization_declined
            ),
            translation.getTranslation(R.string.close_dialog)
        ).subscribe({}, {})
    }

    companion object {
        const val EXTRA_ACTION = "action"
        const val ACTION_OPEN_WALLET = "open_wallet"
        const val ACTION_OPEN_AUTHORIZATION = "open_authorization"
        const val EXTRA_PAYMENT_METHOD_ID = "paymentMethodId"
        const val EXTRA_CLIENT_SECRET = "clientSecret"
        const val EXTRA_ORDER_ID = "orderId"
        const val EXTRA_IS_TRUTO = "isTruto"
    }
}
