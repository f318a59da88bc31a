/*
 * Builds the settings screen as a RecyclerView of rows that is rebuilt whenever the view model's
 * appContext emits a context. onViewCreated creates the adapter with an empty list and starts
 * observing appContext. Each emission builds the rows from that context's string resources. A tap
 * either posts a SettingsScreen value or, for the language row, opens a dialog. The dialog's
 * choice switches the locale and posts the new context back to appContext, which refreshes the
 * rows.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.model.SettingsItem
import com.syleZa.LT.taxi1424.databinding.FragmentSettingsBinding
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.language.LanguageType
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsScreen
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), ListItemClickedListener<SettingsItem> {
    /**
     * Koin supplies the view model, which holds the appContext, settingsScreen, prefs and
     * languageController used below.
     */
    val viewModel: SettingsViewModel by viewModel()
    /**
     * Null until onViewCreated creates it.
     */
    private var settingsAdapter: SettingsAdapter? = null

    override fun layoutRes(): Int {
        return R.layout.fragment_settings
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding? {
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is set up when binding is null. Rows appear only after appContext emits, because
        // the adapter starts with an empty list.
        binding?.also {
            trackAppContext()
            settingsAdapter = SettingsAdapter(requireContext(), emptyList(), this)
            it.recycler.layoutManager = LinearLayoutManager(requireContext())
            it.recycler.adapter = settingsAdapter
        }
    }

    private fun trackAppContext() {
        // A null context is skipped, so the current rows stay as they are.
        viewModel.appContext.observe(viewLifecycleOwner, { context ->
            settingsAdapter?.updateList(getSettingsList(context ?: return@observe))
        })
    }

    override fun onItemClicked(obj: SettingsItem) {
        when (obj.type) {
            // Profile, address and location taps only post a SettingsScreen value for observers of
            // settingsScreen.
            SettingsType.PROFILE -> {
                viewModel.settingsScreen.postValue(SettingsScreen.PROFILE)
            }
            SettingsType.ADDRESS_CONTROL -> {
                viewModel.settingsScreen.postValue(SettingsScreen.FAV_PLACES)
            }
            SettingsType.LOCATION -> {
                viewModel.settingsScreen.postValue(SettingsScreen.LOCATION_SETTINGS)
            }
            SettingsType.LANGUAGE -> {
                // The host activity must be a BaseActivity, or this cast throws.
                val languageDialog = showLanguageDialog(activity as BaseActivity<*>)
                languageDialog.subscribe { type ->
                    when (type) {
                        // Any dialog result other than the three listed falls back to Lithuanian.
                        LanguageType.LITHUANIAN -> setNewLocale("lt")
                        LanguageType.ENGLISH -> setNewLocale("en")
                        LanguageType.RUSSIAN -> setNewLocale("ru")
                        else -> setNewLocale("lt")
                    }
                }
            }
        }
    }

    /**
     * Titles come from the given context's resources, so a context with a new locale yields
     * translated titles. Only the language row gets a value text.
     */
    private fun getSettingsList(context: Context): List<SettingsItem> {
        return ArrayList<SettingsItem>().apply {
            add(SettingsItem(SettingsType.PROFILE, context.resources.getString(R.string.profile_settings)))
            add(SettingsItem(SettingsType.ADDRESS_CONTROL, context.resources.getString(R.string.address_control)))
            add(SettingsItem(SettingsType.LANGUAGE, context.resources.getString(R.string.language), getLanguage()))
        }
    }

    /**
     * Maps the stored code to a display name. Any value other than en or ru shows Lithuanian.
     */
    private fun getLanguage(): String {
        return when (viewModel.prefs.selectedLanguage) {
            "en" -> {
                translation.getTranslation(R.string.language_en)
            }
            "ru" -> {
                translation.getTranslation(R.string.language_ru)
            }
            else -> {
                translation.getTranslation(R.string.language_lt)
            }
        }
    }

    /**
     * The locale is switched on the activity, and the returned context is posted to appContext,
     * which makes trackAppContext rebuild the rows. postValue delivers later on the main thread,
     * so prefs already hold the new code when getLanguage runs during that rebuild.
     */
    private fun setNewLocale(language: String) {
        val context = viewModel.languageController.setNewLocale(requireActivity(), language)
        viewModel.appContext.postValue(context)
        viewModel.prefs.selectedLanguage = language
        viewModel.setAppLanguage()
    }
}
