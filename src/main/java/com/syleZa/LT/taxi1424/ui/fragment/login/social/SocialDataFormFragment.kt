/*
 * Shows a full-height bottom sheet in which a socially signed-in user confirms first name, last
 * name, email and phone number before continuing. Every edit is posted into the shared
 * LoginPhoneViewModel, which also receives the sheet's settled states, the next login screen and
 * the filled flag, so other login screens react through its LiveData. The phone field splits off a
 * leading dial code, matched against entries read from the country_codes asset, when more than
 * seven characters arrive in one change. The code list must be parsed before that watcher runs,
 * and selectedPhoneCode drives the displayed code and flag.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.social

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.PhoneCode
import com.syleZa.LT.taxi1424.databinding.FragmentSocialDataFormBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.login.LoginScreen
import com.syleZa.LT.taxi1424.ui.fragment.login.loginPhone.LoginPhoneFragment
import com.syleZa.LT.taxi1424.ui.fragment.login.loginPhone.LoginPhoneViewModel
import com.syleZa.LT.taxi1424.util.TextWatcherImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class SocialDataFormFragment : BaseFragment<FragmentSocialDataFormBinding>() {

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the activity and its values
     * outlive this fragment's view.
     */
    private val viewModel: LoginPhoneViewModel by sharedViewModel()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Filled by parseAllPhoneCodes from the country_codes asset and searched in file order by the
     * phone watcher.
     */
    private val allPhoneCodesList = arrayListOf<PhoneCode>()


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSocialDataFormBinding {
        return FragmentSocialDataFormBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_social_data_form
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }



            val layoutParams = binding.bottomSheet.layoutParams
            // Sizes the sheet to the window height minus the status bar, so when expanded it fills
            // the screen below the status bar.
            layoutParams.height = getWindowHeight() - getStatusBarHeight()
            binding.bottomSheet.layoutParams = layoutParams

            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging and settling are transitional, so only settled states are handled.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) {
                    } else {
                        // Any other settled state, such as collapsed, is forced to hidden, so the
                        // sheet is either fully open or gone; the later hidden state reaches this
                        // callback in turn.
                        if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                        // The settled state is posted even when it was just replaced by hidden
                        // above.
                        viewModel.socialDataFormState.postValue(newState)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            setOnClickListeners()

            binding.confirmDataTitle.setText(translation.getTranslation(R.string.confirm_data_title))
            binding.nameInput.setHint(translation.getTranslation(R.string.name))
            binding.lastNameInput.setHint(translation.getTranslation(R.string.last_name))
            binding.emailInput.setHint(translation.getTranslation(R.string.email))
            binding.phoneNumber.setHint(translation.getTranslation(R.string.phone_number))
            binding.continueTitle.setText(translation.getTranslation(R.string.continue_string))


            // Runs before the phone watcher is attached, so the list is ready for the first text
            // change.
            parseAllPhoneCodes()

            binding.nameInput.addTextChangedListener(object : TextWatcherImpl() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    viewModel.firstNameVal.postValue(s.toString())
                }
            })

            binding.lastNameInput.addTextChangedListener(object : TextWatcherImpl() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    viewModel.lastNameVal.postValue(s.toString())
                }
            })

            binding.emailInput.addTextChangedListener(object : TextWatcherImpl() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    viewModel.emailVal.postValue(s.toString())
                }
            })
            // Re-entry guard: setText inside the watcher fires it again, and the flag stays set
            // for 500 ms so the shortened text is not stripped twice and later list entries are
            // skipped.
            var phoneReplaced = false
            binding.phoneNumber.addTextChangedListener(object : TextWatcherImpl() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val input = s.toString()
                    var text = input
                    // Only a change inserting more than seven characters at once is checked; with
                    // an entry whose dial_code is "+370", inserting "37061234567" leaves
                    // "61234567" and posts "+370" as the code.
                    if (count > 7) {
                        allPhoneCodesList.forEach {
                            if (text.startsWith(it.dialCode.replace("+", "")) && !phoneReplaced) {
                                phoneReplaced = true
                                text =
                                    text.removePrefix(it.dialCode.replace("+", ""))
                                // This nested watcher call posts the old field code first; the
                                // posts below run after it, so their values are the last ones
                                // posted.
                                binding.phoneNumber.setText(text)
                                viewModel.selectedPhoneCode.postValue(it)
                                viewModel.phoneCodeVal.postValue(it.dialCode)
                                viewModel.phoneVal.postValue(text)
                                // Clears the guard after 500 ms on the main looper.
                                Handler().postDelayed({ phoneReplaced = false }, 500)
                            }
                        }
                    }
                    // Typed input, or a paste with no known dial code to split off: the code
                    // comes from the displayed code field.
                    if (text == input) {
                        viewModel.phoneCodeVal.postValue(binding.phoneNumberCode.text.toString())
                        viewModel.phoneVal.postValue(s.toString())
                    }
                }
            })
            // Restores values kept in the shared view model; each setText fires its watcher,
            // posting the same value back.
            binding.nameInput.setText(
                viewModel.firstNameVal.value
            )
            binding.lastNameInput.setText(
                viewModel.lastNameVal.value
            )
            binding.emailInput.setText(
                viewModel.emailVal.value
            )
            trackPhoneCode()
        }

    }


    private fun setOnClickListeners() {
        binding?.let { binding ->
            binding.phoneNumberView.setOnClickListener { onPhoneNumberClick() }
            binding.close.setOnClickListener { onClose() }
            binding.continueTitle.setOnClickListener { onContinue() }
        }
    }

    /**
     * Hides the keyboard and moves the login flow to the phone-code picker; trackPhoneCode updates
     * the field whenever selectedPhoneCode changes.
     */
    private fun onPhoneNumberClick() {
        binding?.let { binding ->
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
            binding.phoneNumber.clearFocus()
            viewModel.loginScreen.postValue(LoginScreen.PHONE_CODE_FROM_SOCIAL)
        }
    }

    private fun onClose() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun onContinue() {
        binding?.let { binding ->
            if (binding.phoneNumber.text.toString().length < LoginPhoneFragment.PHONE_LENGTH) {
                shakeAnimation(binding.phoneNumber)
                return
            }
            // Hiding runs through the sheet callback, which posts STATE_HIDDEN, while
            // socialFormFilled reports that the form is complete.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            viewModel.socialFormFilled.postValue(true)
        }
    }

    private fun trackPhoneCode() {
        binding?.let { binding ->
            viewModel.selectedPhoneCode.observe(viewLifecycleOwner) {
                binding.phoneNumberCode.setText(it.dialCode)
                // The flag drawable is looked up by country name, so "New Zealand" becomes
                // "new_zealand".
                binding.phoneNumberFlag.setImageResource(getResource(it.name.lowercase()))
            }
        }
    }

    private fun shakeAnimation(view: View) {
        YoYo.with(Techniques.Shake)
            .duration(700)
            .playOn(view)
    }

    private fun getResource(name: String): Int {
        // getIdentifier returns 0 when no drawable matches; the non-null assertion throws only if
        // the fragment has no context.
        return context?.resources?.getIdentifier(
            name.replace(" ", "_").lowercase(Locale.ROOT),
            "drawable",
            context?.packageName
        )!!
    }

    /**
     * Requires the fragment to be attached to an Activity, otherwise the non-null assertion
     * throws.
     */
    private fun getWindowHeight(): Int {
        // Window height in pixels
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay
            .getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Expects a JSON array of objects with string fields name, dial_code and code; a missing key
     * or non-string value throws.
     */
    private fun parseAllPhoneCodes() {
        val json: String = requireContext().assets.open("country_codes").bufferedReader().use {
            it.readText()
        }
        JSONArray(json).let { countries ->
            for (i in 0 until countries.length()) {
                (countries[i] as JSONObject).let {
                    allPhoneCodesList.add(
                        PhoneCode(
                            name = it["name"] as String,
                            dialCode = it["dial_code"] as String,
                            code = it["code"] as String
                        )
                    )
                }
            }
        }
    }
}
