/*
 * Holds navigation state as LiveData fields that the UI observes, and resolves the current main or
 * secondary screen to the Fragment class that shows it. Callers change screens through
 * updateMainScreen and updateSecondaryScreen. Both skip a value equal to the current one and post
 * any other. The get methods then look up the class for whatever value the LiveData holds at that
 * moment. Because postValue delivers later on the main thread, a get call made right after an
 * update may still see the previous screen.
 */
package com.syleZa.LT.taxi1424.ui.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.repository.model.OrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.loader.LoaderFragment
import com.syleZa.LT.taxi1424.ui.fragment.login.LoginScreen
import com.syleZa.LT.taxi1424.ui.fragment.login.loginPhone.LoginPhoneFragment
import com.syleZa.LT.taxi1424.ui.fragment.map.MapFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderThirdScreen
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.OrderInProgressFragment
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsScreen

class NavigationController {
    /**
     * Each of the four MainScreen entries has a class here, so the lookup in getMainScreen finds
     * one for any of them; NONE maps to a plain Fragment.
     */
    private val mainScreenList: Map<MainScreen, Class<out Fragment>> = mapOf(
        MainScreen.NONE to Fragment::class.java,
        MainScreen.LOADER to LoaderFragment::class.java,
        MainScreen.LOGIN to LoginPhoneFragment::class.java,
        MainScreen.MAP to MapFragment::class.java,
    )

    /**
     * Covers all three SecondaryScreen entries; NONE maps to a plain Fragment.
     */
    private val secondaryScreenList: Map<SecondaryScreen, Class<out Fragment>> = mapOf(
        SecondaryScreen.NONE to Fragment::class.java,
        SecondaryScreen.NO_ORDER to NoOrderFragment::class.java,
        SecondaryScreen.ORDER_IN_PROGRESS to OrderInProgressFragment::class.java,
    )

    /**
     * Starts at NONE, so getMainScreen returns a plain Fragment until an update is delivered.
     */
    val mainScreen: MutableLiveData<MainScreen> = MutableLiveData(MainScreen.NONE)
    val secondaryScreen: MutableLiveData<SecondaryScreen> = MutableLiveData(SecondaryScreen.NONE)
    val orderState: MutableLiveData<String> = MutableLiveData("NONE")
    val loginScreen: MutableLiveData<LoginScreen> = MutableLiveData(LoginScreen.NONE)
    val noOrderScreen: MutableLiveData<NoOrderScreen> = MutableLiveData(NoOrderScreen.NONE)
    val shouldGoBackToCategories: MutableLiveData<Boolean> = MutableLiveData(false)
    val carWasFound: MutableLiveData<Boolean?> = MutableLiveData(false)
    val noOrderSecondaryScreen: MutableLiveData<NoOrderSecondaryScreen> = MutableLiveData(NoOrderSecondaryScreen.NONE)
    val noOrderThirdScreen: MutableLiveData<NoOrderThirdScreen> = MutableLiveData(NoOrderThirdScreen.NONE)
    val noOrderDialogScreen: MutableLiveData<NoOrderDialogScreen> = MutableLiveData(NoOrderDialogScreen.NONE)
    val settingsScreen: MutableLiveData<SettingsScreen> = MutableLiveData(SettingsScreen.SETTINGS)
    val settingsDialogScreen: MutableLiveData<SettingsDialogScreen> = MutableLiveData(SettingsDialogScreen.NONE)
    val orderSecondaryScreen: MutableLiveData<OrderSecondaryScreen> = MutableLiveData(OrderSecondaryScreen.NONE)


    fun updateMainScreen(screen: MainScreen) {
        // The check reads value, which does not yet reflect a postValue still pending, so two
        // quick calls with the same screen can both post.
        if (screen == mainScreen.value) return
        mainScreen.postValue(screen)
    }

    fun updateSecondaryScreen(screen: SecondaryScreen) {
        if (screen == secondaryScreen.value) return
        // Entering NO_ORDER resets its inner screen to ADDRESS, posted before the secondary screen
        // itself.
        if (screen == SecondaryScreen.NO_ORDER) {
            noOrderScreen.postValue(NoOrderScreen.ADDRESS)
        }
        secondaryScreen.postValue(screen)
    }

    // Fragment class for the current main screen
    fun getMainScreen(): Class<out Fragment> = this.mainScreenList[mainScreen.value]!!

    // Fragment class for the current secondary screen
    fun getSecondaryScreen(): Class<out Fragment> = this.secondaryScreenList[secondaryScreen.value]!!
}
