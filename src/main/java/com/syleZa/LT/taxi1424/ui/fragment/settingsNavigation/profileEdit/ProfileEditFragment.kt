/*
 * Edits one profile field (first name, last name or email) in a single text input, choosing the
 * field from whichever dialog state is active. Observers on the settings and no-order dialog
 * screens set the title, hint, keyboard type and prefilled value from the cached profile.
 * noOrderSecondaryScreen decides which of the two states a save reads and which one is later
 * reset. A save checks the input locally and then calls the view model; the result comes back
 * through isProfileChanged, which closes the dialog on true, shows an error toast on false and is
 * reset to null after either.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profileEdit

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.Toast
import androidx.lifecycle.Observer
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentEditProfileBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsDialogScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileEditFragment : BaseFragment<FragmentEditProfileBinding>() {

    val viewModel by viewModel<ProfileEditViewModel>()

    override fun layoutRes(): Int = R.layout.fragment_edit_profile

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEditProfileBinding {

        return FragmentEditProfileBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding can be null, and then no views or listeners are wired.
        val binding = binding ?: return

        // Observers are tied to viewLifecycleOwner, and LiveData delivers its current value when
        // one is registered, so a screen state set before this view opened fills the field at
        // once.
        trackSettingsDialogScreen()
        trackIsProfileChanged()
        trackNoOrderDialogScreen()

        // Resize mode makes the window shrink, rather than pan, when the soft keyboard opens over
        // the input.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        binding.save.save.text = translation.getTranslation(R.string.save_address)
        binding.save.save.setOnClickListener {
            onSaveClicked()
        }
    }

    private fun trackIsProfileChanged() {

        viewModel.isProfileChanged.observe(viewLifecycleOwner, Observer {
            // The value is a nullable Boolean: null means no pending result, so only true or false
            // from a save reaches these branches.
            if (it == true) {
                // SETTINGS closes the settings dialog; any other value, null included, closes the
                // no-order dialog, which matches the branch onSaveClicked took.
                if (viewModel.noOrderSecondaryScreen.value == NoOrderSecondaryScreen.SETTINGS) {
                    viewModel.settingsDialogScreen.postValue(SettingsDialogScreen.NONE)
                } else {
                    viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.NONE)
                }
                // Resetting to null consumes the result, so a later re-registration, for example
                // after the view is recreated, does not close or toast again.
                viewModel.isProfileChanged.postValue(null)
            } else if (it == false) {
                Toast
                    .makeText(
                        requireContext(),
                        translation.getTranslation(R.string.error),
                        Toast.LENGTH_SHORT
                    )
                    .show()
                viewModel.isProfileChanged.postValue(null)
            }
        })
    }

    private fun trackSettingsDialogScreen() {
        viewModel.settingsDialogScreen.observe(viewLifecycleOwner, Observer {
            val binding = binding ?: return@Observer
            // The field is filled only when profileData is loaded; otherwise it keeps its previous
            // text. NONE and other values leave the views unchanged.
            when (it) {
                SettingsDialogScreen.NAME -> {
                    binding.title.text = translation.getTranslation(R.string.name)
                    binding.value.hint = translation.getTranslation(R.string.enter_name)
                    // Capitalizing each word suits names, while the email branch switches to the
                    // email-address keyboard variation.
                    binding.value.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    viewModel.profileData.value?.let {
                        binding.value.setText(it.firstName)
                    }
                }
                SettingsDialogScreen.LAST_NAME -> {
                    binding.title.text = translation.getTranslation(R.string.last_name)
                    binding.value.hint = translation.getTranslation(R.string.enter_last_name)
                    binding.value.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    viewModel.profileData.value?.let {
                        binding.value.setText(it.lastName)
                    }
                }
                SettingsDialogScreen.EMAIL -> {
                    binding.title.text = translation.getTranslation(R.string.email)
                    binding.value.hint = translation.getTranslation(R.string.enter_email)
                    binding.value.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    viewModel.profileData.value?.let {
                        binding.value.setText(it.email)
                    }
                }
                else -> {}
            }
        })
    }

    private fun trackNoOrderDialogScreen() {
        viewModel.noOrderDialogScreen.observe(viewLifecycleOwner, Observer {
            val binding = binding ?: return@Observer
            // Same mapping as the settings observer, with FIRST and LAST standing for the first
            // and last name.
            when (it) {
                NoOrderDialogScreen.FIRST -> {
                    binding.title.text = translation.getTranslation(R.string.name)
                    binding.value.hint = translation.getTranslation(R.string.enter_name)
                    binding.value.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    viewModel.profileData.value?.let {
                        binding.value.setText(it.firstName)
                    }
                }
                NoOrderDialogScreen.LAST -> {
                    binding.title.text = translation.getTranslation(R.string.last_name)
                    binding.value.hint = translation.getTranslation(R.string.enter_last_name)
                    binding.value.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    viewModel.profileData.value?.let {
                        binding.value.setText(it.lastName)
                    }
                }
                NoOrderDialogScreen.EMAIL -> {
                    binding.title.text = translation.getTranslation(R.string.email)
                    binding.value.hint = translation.getTranslation(R.string.enter_email)
                    binding.value.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    viewModel.profileData.value?.let {
                        binding.value.setText(it.email)
                    }
                }
                else -> {}
            }
        })
    }

    private fun onSaveClicked() {
        val binding = binding ?: return
        // The text is not trimmed, so only a length of zero counts as empty and shakes the field
        // without calling the view model.
        if (binding.value.text.toString().isNotEmpty()) {
            // Uses the same selector as the result observer, so the value is written for the
            // screen that is shown and the same dialog state is reset afterwards.
            if (viewModel.noOrderSecondaryScreen.value == NoOrderSecondaryScreen.SETTINGS) {
                // With no current dialog state nothing is saved; each branch passes only its own
                // named argument and leaves the other two at their null defaults.
                viewModel.settingsDialogScreen.value?.let {
                    when (it) {
                        SettingsDialogScreen.NAME ->
                            viewModel.setProfileData(
                                first = binding.value.text.toString()
                            )
                        SettingsDialogScreen.LAST_NAME ->
                            viewModel.setProfileData(
                                last = binding.value.text.toString()
                            )
                        SettingsDialogScreen.EMAIL ->
                            if (isValidEmail(binding.value.text.toString())) {
                                viewModel.setProfileData(
                                    email = binding.value.text.toString()
                                )
                            } else {
                                notValidAnimation()
                            }
                        else -> {}
                    }
                }
            } else {
                // No-order path, taken for every secondary screen other than SETTINGS, null
                // included.
                viewModel.noOrderDialogScreen.value?.let {
                    when (it) {
                        NoOrderDialogScreen.FIRST ->
                            viewModel.setProfileData(
                                first = binding.value.text.toString()
                            )
                        NoOrderDialogScreen.LAST ->
                            viewModel.setProfileData(
                                last = binding.value.text.toString()
                            )
                        NoOrderDialogScreen.EMAIL ->
                            if (isValidEmail(binding.value.text.toString())) {
                                viewModel.setProfileData(
                                    email = binding.value.text.toString()
                                )
                            } else {
                                notValidAnimation()
                            }
                        else -> {}
                    }
                }
            }
        } else {
            notValidAnimation()
        }
    }

    /**
     * The 700 ms shake on the input is the only feedback for empty or invalid input; no message is
     * shown.
     */
    private fun notValidAnimation() {
        val binding = binding ?: return
        YoYo.with(Techniques.Shake)
            .duration(700)
            .playOn(binding.value)
    }

    private fun isValidEmail(target: CharSequence?): Boolean {
        // TextUtils.isEmpty treats both null and a zero-length sequence as empty, so the regex
        // matcher never receives null.
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }
}
