package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.databinding.FragmentSettingsNavigationBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.FavoritePlacesFragment
import com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.addAddress.AddAddressFragment
import com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.saveAddress.SaveAddressFragment
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.deleteAccount.DeleteAccountFragment
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.location.LocationSettingsFragment
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profile.ProfileFragment
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profileEdit.ProfileEditFragment
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.settings.SettingsFragment
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.koin.android.ext.android.inject

/**
 * Hosts the settings area opened from the no-order menu. Settings screens follow
 * settingsScreen in settingsFrame, and edit dialogs follow settingsDialogScreen in
 * settingsDialogFrame on top of them.
 */
class SettingsNavigationFragment : BaseFragment<FragmentSettingsNavigationBinding>() {
    private val navigationController: NavigationController by inject()
    private val appSettingsRepository: AppSettingsRepository by inject()

    private val settingsScreenList: Map<SettingsScreen, Class<out Fragment>> = mapOf(
        SettingsScreen.SETTINGS to SettingsFragment::class.java,
        SettingsScreen.PROFILE to ProfileFragment::class.java,
        SettingsScreen.FAV_PLACES to FavoritePlacesFragment::class.java,
        SettingsScreen.LOCATION_SETTINGS to LocationSettingsFragment::class.java,
        SettingsScreen.DELETE_ACCOUNT to DeleteAccountFragment::class.java,
        SettingsScreen.SAVE_PLACE to SaveAddressFragment::class.java,
        SettingsScreen.EDIT_PLACE to SaveAddressFragment::class.java,
        SettingsScreen.ADD_PLACE to AddAddressFragment::class.java,
        SettingsScreen.EDIT_ADDRESS to AddAddressFragment::class.java,
    )

    /**
     * The screen each one goes back to. SETTINGS has none; leaving the area is up to
     * NoOrderFragment.
     */
    private val previousScreenList: Map<SettingsScreen, SettingsScreen> = mapOf(
        SettingsScreen.PROFILE to SettingsScreen.SETTINGS,
        SettingsScreen.FAV_PLACES to SettingsScreen.SETTINGS,
        SettingsScreen.LOCATION_SETTINGS to SettingsScreen.SETTINGS,
        SettingsScreen.DELETE_ACCOUNT to SettingsScreen.PROFILE,
        SettingsScreen.SAVE_PLACE to SettingsScreen.FAV_PLACES,
        SettingsScreen.EDIT_PLACE to SettingsScreen.FAV_PLACES,
        SettingsScreen.ADD_PLACE to SettingsScreen.SAVE_PLACE,
        SettingsScreen.EDIT_ADDRESS to SettingsScreen.EDIT_PLACE,
    )

    /**
     * NAME, LAST_NAME and EMAIL share ProfileEditFragment, which reads the field from
     * settingsDialogScreen itself.
     */
    private val settingsDialogScreenList: Map<SettingsDialogScreen, Class<out Fragment>> = mapOf(
        SettingsDialogScreen.NONE to Fragment::class.java,
        SettingsDialogScreen.NAME to ProfileEditFragment::class.java,
        SettingsDialogScreen.LAST_NAME to ProfileEditFragment::class.java,
        SettingsDialogScreen.EMAIL to ProfileEditFragment::class.java,
    )

    /**
     * The screens actually shown. Null until the first screen is opened, which becomes the root and
     * is not put on the back stack.
     */
    private var currentScreen: SettingsScreen? = null
    private var currentDialogScreen: SettingsDialogScreen = SettingsDialogScreen.NONE

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsNavigationBinding {
        return FragmentSettingsNavigationBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_settings_navigation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding ?: return

        trackSettingsScreen()
        trackSettingsDialogScreen()
        trackOnSettingsBack()
    }

    override fun onDestroyView() {
        // The area always reopens on SETTINGS, and NoOrderFragment's back handling must not see a
        // sub-screen of a closed area.
        navigationController.settingsScreen.postValue(SettingsScreen.SETTINGS)
        navigationController.settingsDialogScreen.postValue(SettingsDialogScreen.NONE)
        currentScreen = null
        currentDialogScreen = SettingsDialogScreen.NONE
        super.onDestroyView()
    }

    private fun trackSettingsScreen() {
        navigationController.settingsScreen.observe(viewLifecycleOwner) { settingsScreen ->
            replaceSettingsChildFragment(settingsScreen)
        }
    }

    private fun trackSettingsDialogScreen() {
        navigationController.settingsDialogScreen.observe(viewLifecycleOwner) { settingsDialogScreen ->
            replaceSettingsDialogChildFragment(settingsDialogScreen)
        }
    }

    /**
     * The flag is reset once handled, so a replayed true does not go back again.
     */
    private fun trackOnSettingsBack() {
        appSettingsRepository.onSettingsBack.observe(viewLifecycleOwner) { onSettingsBack ->
            if (onSettingsBack == true) {
                appSettingsRepository.onSettingsBack.postValue(false)
                goBack()
            }
        }
    }

    /**
     * Forward steps are put on the back stack, so going back pops it. currentScreen is set first,
     * so the posted screen does not open the fragment a second time.
     */
    private fun goBack() {
        val previous = currentScreen?.let { previousScreenList[it] } ?: return
        currentScreen = previous
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            settingsScreenList[previous]?.let { openSettingsChildFragment(R.id.settingsFrame, it, null, false) }
        }
        navigationController.settingsScreen.postValue(previous)
    }

    private fun replaceSettingsChildFragment(screen: SettingsScreen) {
        if (currentScreen == screen) return
        settingsScreenList[screen]?.let {
            val addToBackStack = currentScreen != null
            currentScreen = screen
            openSettingsChildFragment(R.id.settingsFrame, it, null, addToBackStack)
        }
    }

    /**
     * The dialog frame is hidden on NONE, which also swaps in an empty Fragment.
     */
    private fun replaceSettingsDialogChildFragment(screen: SettingsDialogScreen) {
        val binding = binding ?: return
        if (currentDialogScreen == screen) return
        settingsDialogScreenList[screen]?.let {
            currentDialogScreen = screen
            binding.settingsDialogFrame.visibility =
                if (screen == SettingsDialogScreen.NONE) View.GONE else View.VISIBLE
            openChildFragment(R.id.settingsDialogFrame, it, null, null, false, false)
        }
    }
}
