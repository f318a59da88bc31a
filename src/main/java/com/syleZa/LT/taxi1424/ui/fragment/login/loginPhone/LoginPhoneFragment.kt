/*
 * Runs the phone-number login screen: the user enters a number, receives a PIN or is asked to
 * call, and submits it, with a second path for Google sign-in that can also ask for a phone and a
 * PIN. A local screenState (PHONE, PIN, PHONE_SOCIAL_AUTH or PIN_SOCIAL_AUTH) is switched by
 * openScreen with slide animations, and onContinueClick reads it to pick the view-model call.
 * Results come back as LiveData on an activity-shared LoginPhoneViewModel, observed from
 * onViewCreated. Several observers post a reset value after handling one, so a value delivered
 * again is not acted on twice. A child frame shows the phone-code picker or the social data form,
 * a 61-second countdown limits PIN resends, and an SMS receiver fills the PIN field.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.loginPhone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.PhoneCode
import com.syleZa.LT.taxi1424.databinding.FragmentLoginPhoneBinding
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.language.LanguageType
import com.syleZa.LT.taxi1424.ui.fragment.login.LoginScreen
import com.syleZa.LT.taxi1424.ui.fragment.login.phoneCode.PhoneCodeFragment
import com.syleZa.LT.taxi1424.ui.fragment.login.social.SocialDataFormFragment
import com.syleZa.LT.taxi1424.ui.navigation.BackButtonPressedInterface
import com.syleZa.LT.taxi1424.util.OtpReceivedInterface
import com.syleZa.LT.taxi1424.util.SMSBroadcastReceiver
import com.syleZa.LT.taxi1424.util.TextWatcherImpl
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import java.util.Locale
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements back handling so the host can let this fragment step back through its own states
 * first, and OTP receipt so the SMS receiver can push a code into the PIN field.
 */
class LoginPhoneFragment : BaseFragment<FragmentLoginPhoneBinding>(),
    BackButtonPressedInterface, OtpReceivedInterface {

    /**
     * Koin's sharedViewModel scopes the view model to the activity, so the child fragments in the
     * secondary frame read and write the same LiveData as this fragment.
     */
    private val viewModel by sharedViewModel<LoginPhoneViewModel>()

    private var googleSignInClient: GoogleSignInClient? = null

    private var smsBroadcastReceiver: SMSBroadcastReceiver? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Becomes true on each timer tick and false on finish or in onDestroyView; onSendAgainTimer
     * refuses to resend while it is true.
     */
    private var isCountDownRunning: Boolean = false
    /**
     * Holds one of the companion screen constants; openScreen assigns it only after its branches
     * run, so those branches can compare the previous state with the requested one.
     */
    private var screenState: Int = PHONE

    /**
     * Maps each child screen to the fragment class shown in the secondary frame; NONE maps to a
     * plain Fragment, which leaves the frame empty, and both phone-code screens reuse
     * PhoneCodeFragment.
     */
    private val loginScreenList = mapOf(
        LoginScreen.NONE to androidx.fragment.app.Fragment::class.java,
        LoginScreen.PHONE_CODE to PhoneCodeFragment::class.java,
        LoginScreen.SOCIAL to SocialDataFormFragment::class.java,
        LoginScreen.PHONE_CODE_FROM_SOCIAL to PhoneCodeFragment::class.java
    )

    /**
     * Starts at NONE, so a first NONE emission from loginScreen adds no fragment;
     * replaceLoginChildFragment compares against it to skip reopening the screen already shown.
     */
    private var currentScreen = LoginScreen.NONE
    private var unregistrar: Unregistrar? = null
    /**
     * Filled from the country_codes asset in onViewCreated and read by the phone-number watcher to
     * find a dial code at the start of pasted text.
     */
    private val allPhoneCodesList: ArrayList<PhoneCode> = ArrayList()

    /**
     * Set after a successful Google sign-in and sent with both social registration calls; back
     * from PHONE_SOCIAL_AUTH clears it and socialToken.
     */
    private var provider: String = ""
    private var socialToken: String = ""
    /**
     * Replaced by each positive value from pinLengthResponse; the PIN watcher submits
     * automatically once the field reaches exactly this many characters.
     */
    private var pinLength: Int = 6

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginPhoneBinding =
        FragmentLoginPhoneBinding.inflate(inflater, container, false)

    override fun layoutRes(): Int = R.layout.fragment_login_phone

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding nothing is wired up, so none of the observers below are registered.
        val binding = binding ?: return

        // Asks for an ID token for the client id kept in resources, plus email and profile, which
        // the sign-in result handler reads from the returned account.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(requireContext().getString(R.string.google_auth_id))
            .requestEmail()
            .requestProfile()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        // When the keyboard hides and the fragment is still attached, focus leaves the PIN field.
        // The returned Unregistrar is released in onDestroyView.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(activity) {
            if (it.not() && isAdded) {
                binding.pinLayout.pinCode.clearFocus()
            }
        }

        setOnClickListeners()

        // True shows the already-called text and its continue button one second later; false hides
        // both at once. The call button posts true and every back press posts false.
        viewModel.callWasPressed.observe(viewLifecycleOwner) {
            if (it) {
                val mainHandler = Handler()
                mainHandler.postDelayed(
                    {
                        binding.ifAlreadyCalled.visibility = View.VISIBLE
                        binding.callContinueBtn.visibility = View.VISIBLE
                    },
                    1000
                )
            } else {
                binding.ifAlreadyCalled.visibility = View.GONE
                binding.callContinueBtn.visibility = View.GONE
            }
        }

        // region ViewModel subscriptions
        trackPhoneCode()
        trackSendPinResponse()
        trackGetAuthResponse()
        trackSocialAuthResponse()
        trackSocialRegResponse()
        trackAppContext()
        trackSocialDataForm()
        trackSocialFormFilled()
        trackLoginScreen()
        // endregion

        addEditTextChangeListener(binding.pinLayout.pinCode)
        // Installs the watcher that strips a dial code from pasted phone numbers.
        setPhoneOnTextWatcher()

        // The receiver calls back into onOtpReceived. It is registered on the application context,
        // which outlives this view, so onDestroyView unregisters it explicitly.
        smsBroadcastReceiver = SMSBroadcastReceiver()
        smsBroadcastReceiver?.setOtpReceiveInterface(this)

        val filter = IntentFilter()
        filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

        // From Android 13, registering for a broadcast that is not a system one needs an export
        // flag; RECEIVER_EXPORTED lets a broadcast sent from another app's process reach this
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().applicationContext.registerReceiver(
                smsBroadcastReceiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().applicationContext.registerReceiver(
                smsBroadcastReceiver,
                filter
            )
        }

        // region Set current language flag
        setLanguageFlag(viewModel.prefs.selectedLanguage)
        // endregion

        // region Parse all codes JSON
        val json = requireContext().assets.open("country_codes")
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
        // The asset must be a JSON array of objects with string fields name, dial_code and code; a
        // missing key throws JSONException and a non-string value fails the cast.
        val jsonArray = JSONArray(json)
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.get(i) as JSONObject
            val name = jsonObject["name"] as String
            val dialCode = jsonObject["dial_code"] as String
            val code = jsonObject["code"] as String
            allPhoneCodesList.add(PhoneCode(name, dialCode, code))
        }
        // endregion

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLoginPhone) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.tappableElement())
            // Pads the bottom of the root by the tappable-element inset so the lower controls sit
            // above the system bar; the insets are returned unconsumed so child views still
            // receive them.
            view.updatePadding(bottom = systemBars.bottom)
            insets
        }
    }

    override fun onDestroyView() {
        // The shared view model outlives this view, so its social and form values are reset here;
        // otherwise a new view would replay a stale social response or form-filled flag on
        // creation.
        requireActivity().applicationContext.unregisterReceiver(smsBroadcastReceiver)
        unregistrar?.unregister()
        viewModel.socialAuthResponse.postValue(null)
        viewModel.phoneVal.postValue("")
        viewModel.firstNameVal.postValue("")
        viewModel.lastNameVal.postValue("")
        viewModel.emailVal.postValue("")
        viewModel.socialFormFilled.postValue(false)
        // Cancelling stops tick and finish callbacks from touching views of a destroyed binding.
        countDownTimer?.cancel()
        isCountDownRunning = false

        super.onDestroyView()
    }

    /**
     * Returns to the main login screen when the social data form state becomes 5
     */
    private fun trackSocialDataForm() {
        // onBackPressed posts 5 while the social form is showing, so this observer is how back
        // leaves that form; null and every other value are ignored.
        viewModel.socialDataFormState.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    5 -> {
                        viewModel.loginScreen.postValue(LoginScreen.NONE)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun trackPhoneCode() {
        // Sets the dial-code text and the flag drawable looked up by the lowercased country name
        // through getResource.
        viewModel.selectedPhoneCode.observe(viewLifecycleOwner) {
            binding?.let { b ->
                b.phoneLayout.phoneNumberCode.setText(it.dialCode)
                b.phoneLayout.phoneNumberFlag.setImageResource(getResource(it.name.lowercase()))
            } ?: return@observe
        }
    }

    private fun trackSendPinResponse() {
        // Protocol of this value: -1 means idle, null means log in by phone call, a positive
        // number is the PIN length and 0 is an error. For example 4 starts the resend timer, sets
        // pinLength to 4 and shows the PIN screen. Every handled value is reset to -1.
        viewModel.pinLengthResponse.observe(viewLifecycleOwner) {
            if (it == null || it != -1) {
                if (it == null) {
                    // Makes openScreen(PIN) show the call layout instead of the PIN field;
                    // openScreen clears the flag again.
                    viewModel.callToLogin = true
                    viewModel.pinLengthResponse.postValue(-1)
                    openScreen(PIN)
                    return@observe
                }
                if (it > 0) {
                    sendAgainTimerSetup()
                    pinLength = it
                    openScreen(PIN)
                } else if (it == 0) {
                    Toast.makeText(
                        requireContext(),
                        translation.getTranslation(R.string.error),
                        Toast.LENGTH_LONG
                    ).show()
                }
                viewModel.pinLengthResponse.postValue(-1)
            }
        }
    }

    private fun trackGetAuthResponse() {
        // True closes the keyboard; false clears the PIN and shows a toast, asking the user to
        // call when the call layout is visible and reporting a wrong PIN otherwise. The value is
        // reset to null afterward.
        viewModel.getAuthResponse.observe(viewLifecycleOwner) {
            binding?.let { b ->
                if (it != null) {
                    if (it == true) {
                        closeKeyboard(b.rootLoginPhone)
                    } else if (it == false) {
                        b.pinLayout.pinCode.text?.clear()
                        Toast.makeText(
                            requireContext(),
                            when {
                                b.callLayout.isVisible -> translation.getTranslation(R.string.please_call)
                                else -> translation.getTranslation(R.string.pin_incorrect)
                            },
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    viewModel.getAuthResponse.postValue(null)
                }
            } ?: return@observe
        }
    }

    private fun trackSocialRegResponse() {
        // Same handling as getAuthResponse for the social registration PIN, with a wrong-PIN toast
        // only; the reset to null runs only when a binding exists.
        viewModel.socialRegResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.let { b ->
                    if (it == true) {
                        closeKeyboard(b.rootLoginPhone)
                    } else if (it == false) {
                        b.pinLayout.pinCode.text?.clear()
                        Toast.makeText(
                            requireContext(),
                            translation.getTranslation(R.string.pin_incorrect),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } ?: return@observe
                viewModel.socialRegResponse.postValue(null)
            }
        }
    }

    private fun trackSocialAuthResponse() {
        // PHONE_REQUIRED opens the social data form unless the provider is Facebook; PIN_REQUIRED
        // moves to the social PIN screen. onDestroyView clears this value to null.
        viewModel.socialAuthResponse.observe(viewLifecycleOwner) {
            when (it) {
                PHONE_REQUIRED -> {
                    if (provider != Facebook) {
                        viewModel.loginScreen.postValue(LoginScreen.SOCIAL)
                    }
                }
                PIN_REQUIRED -> {
                    openScreen(PIN_SOCIAL_AUTH)
                }
                else -> {}
            }
        }
    }

    private fun trackSocialFormFilled() {
        // Copies the form's dial code and number into the fields, switches to PHONE_SOCIAL_AUTH,
        // then clicks Continue for the user. openScreen must run first so the click reaches the
        // PHONE_SOCIAL_AUTH branch. The phone watcher returns early while this flag is not false,
        // so these setText calls do no dial-code stripping.
        viewModel.socialFormFilled.observe(viewLifecycleOwner) {
            binding?.let { b ->
                if (it == true) {
                    b.phoneLayout.phoneNumberCode.setText(viewModel.phoneCodeVal.value.orEmpty())
                    b.phoneLayout.phoneNumber.setText(viewModel.phoneVal.value.orEmpty())
                    openScreen(PHONE_SOCIAL_AUTH)
                    b.continueLayout.performClick()
                    viewModel.socialFormFilled.postValue(false)
                }
            } ?: return@observe
        }
    }

    private fun trackLoginScreen() {
        // Every emission is forwarded; replaceLoginChildFragment ignores repeats of the current
        // screen.
        viewModel.loginScreen.observe(viewLifecycleOwner) {
            replaceLoginChildFragment(it)
        }
    }

    private fun trackAppContext() {
        // The context carries the chosen locale, so labels read from its resources change language
        // without recreating the activity; other labels come from translation. A null context is
        // ignored.
        viewModel.appContext.observe(viewLifecycleOwner) {
            binding?.let { b ->
                it ?: return@observe

                b.itemContinueBtn.continueTitle.text =
                    it.resources.getString(R.string.continue_string)
                b.chosenLanguage.text = it.resources.getString(R.string.choose_language)
                b.connectWith.text = it.resources.getString(R.string.connect_with)

                b.phoneLayout.phoneNumberTitle.text =
                    it.resources.getString(R.string.phone_number)
                b.phoneLayout.phoneNumber.hint = it.resources.getString(R.string.phone_number)

                b.pinLayout.pinCodeTitle.text = it.resources.getString(R.string.pin_code)
                b.pinLayout.pinCode.hint = it.resources.getString(R.string.enter_pin_code)

                b.sendAgainTitle.text =
                    translation.getTranslation(R.string.send_again)
                b.sendAgainBtn.text =
                    translation.getTranslation(R.string.send_again)

                b.pleaseCallTxt.text =
                    translation.getTranslation(R.string.please_call_to_login)
                b.callTitle.text = translation.getTranslation(R.string.call)
                b.ifAlreadyCalled.text = translation.getTranslation(R.string.if_called)
                b.callContinueTitle.text =
                    translation.getTranslation(R.string.continue_string)

                // The single-argument fromHtml is deprecated from API 24, hence the suppression;
                // the privacy text holds markup such as links.
                @Suppress("DEPRECATION")
                b.privacyAgreement.text = Html.fromHtml(
                    translation.getTranslation(R.string.privacy_agreement_login)
                )
            } ?: return@observe
        }
    }

    // region OnClickListeners
    private fun setOnClickListeners() {
        // No binding means no listeners are attached.
        binding?.let { b ->
            b.privacyAgreement.setOnClickListener { onPrivacyAgreement() }
            b.continueLayout.setOnClickListener { onContinueClick() }
            b.callContinueBtn.setOnClickListener { onContinueClick() }
            b.phoneLayout.phoneNumberView.setOnClickListener { onPhoneNumberClick() }
            b.google.setOnClickListener { onGoogleClick() }
            b.languageLayout.setOnClickListener { onLanguageClick() }
            b.sendAgainBtn.setOnClickListener { onSendAgainTimer() }
            // ACTION_DIAL only opens the dialer with the number filled in, without placing the
            // call; posting true then brings up the already-called continue button after a delay.
            b.callBtn.setOnClickListener {
                val i = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100000"))
                startActivity(i)
                viewModel.callWasPressed.postValue(true)
            }
        } ?: return
    }

    private fun onPrivacyAgreement() {
        // The privacy policy URL is handed to whatever app handles ACTION_VIEW.
        val url = resources.getString(R.string.url_privacy_policy)
        openWebViewPdf(url)
    }

    /**
     * Public, and called from both continue buttons, the PIN watcher and the performClick in
     * trackSocialFormFilled. Resend controls are hidden first; the PHONE_SOCIAL_AUTH branch shows
     * the timer again.
     */
    fun onContinueClick() {
        binding?.let { b ->
            b.sendAgainTimerHolder.visibility = View.GONE
            b.sendAgainBtn.visibility = View.GONE

            when (screenState) {
                PHONE -> {
                    if ((b.phoneLayout.phoneNumber.text.toString().length >= PHONE_LENGTH
                                && b.phoneLayout.phoneNumberCode.text != "+370")
                        ||
                        (b.phoneLayout.phoneNumberCode.text == "+370" &&
                                b.phoneLayout.phoneNumber.text.length == PHONE_LENGTH)
                    ) {
                        // The number sent is the dial-code text followed directly by the digits,
                        // e.g. "+44" and "7700900123" give "+447700900123"; the other branches and
                        // onSendAgainTimer build it the same way.
                        val phone = "${b.phoneLayout.phoneNumberCode.text}" +
                                "${b.phoneLayout.phoneNumber.text}"
                        viewModel.sendPinClicked(phone, requireContext())

                        // The PIN screen itself opens only when pinLengthResponse answers; here
                        // only its title is prepared with the phone number.
                        b.pinLayout.pinCodeTitle.text = String.format(
                            translation.getTranslation(R.string.pin_code_to_phone),
                            phone
                        )
                    } else {
                        shakeAnimation(b.phoneLayout.phoneNumberTitle)
                    }
                }
                PIN -> {
                    val phone = "${b.phoneLayout.phoneNumberCode.text}" +
                            "${b.phoneLayout.phoneNumber.text}"

                    // While the call layout is visible the PIN is sent as null, meaning call-based
                    // login, so an empty field is accepted only then.
                    if (b.pinLayout.pinCode.text?.isEmpty() == true
                        && b.callLayout.isVisible.not()
                    ) {
                        shakeAnimation(b.pinLayout.pinCodeTitle)
                    } else {
                        viewModel.getAuthClicked(
                            phone,
                            if (b.callLayout.isVisible) null else b.pinLayout.pinCode.text.toString()
                        )
                    }
                }
                PHONE_SOCIAL_AUTH -> {
                    // Starts the resend timer and sends the phone with the Google provider and
                    // token gathered at sign-in.
                    if (b.phoneLayout.phoneNumber.text.toString().length >= PHONE_LENGTH) {
                        val phone = "${b.phoneLayout.phoneNumberCode.text}" +
                                "${b.phoneLayout.phoneNumber.text}"

                        b.sendAgainTimerHolder.visibility = View.VISIBLE

                        b.pinLayout.pinCodeTitle.text = String.format(
                            translation.getTranslation(
                                R.string.pin_code_to_phone
                            ),
                            phone
                        )
                        sendAgainTimerSetup()
                        viewModel.sendSocialRegistrationPhone(
                            phone,
                            provider,
                            socialToken
                        )
                    } else {
                        shakeAnimation(b.phoneLayout.phoneNumberTitle)
                    }
                }
                PIN_SOCIAL_AUTH -> {
                    // Sends phone, PIN, provider and token together for the social registration
                    // check.
                    if (b.phoneLayout.phoneNumber.text.toString().length >= PHONE_LENGTH) {
                        viewModel.sendSocialRegistrationPin(
                            "${b.phoneLayout.phoneNumberCode.text}" +
                                    "${b.phoneLayout.phoneNumber.text}",
                            b.pinLayout.pinCode.text.toString(),
                            provider,
                            socialToken
                        )
                    } else {
                        shakeAnimation(b.pinLayout.pinCodeTitle)
                    }
                }
            }
        } ?: return
    }

    /**
     * Hides the keyboard, drops focus from the number field and opens the phone-code picker child;
     * the picked code comes back through selectedPhoneCode.
     */
    private fun onPhoneNumberClick() {
        binding?.let { b ->
            (context
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view?.windowToken, 0)

            b.phoneLayout.phoneNumber.clearFocus()
            viewModel.loginScreen.postValue(LoginScreen.PHONE_CODE)
        } ?: return
    }

    private fun onGoogleClick() {
        // The client is created in onViewCreated; the sign-in result goes to
        // googleRegisterForActivityResult.
        googleSignInClient?.let {
            val signInIntent = it.signInIntent
            googleRegisterForActivityResult.launch(signInIntent)
        }
    }
    // endregion

    fun onLanguageClick() {
        // Maps the dialog's choice to the language code stored in prefs and used by
        // setLanguageFlag.
        showLanguageDialog(activity as BaseActivity<*>).subscribe {
            when (it) {
                LanguageType.LITHUANIAN -> setNewLocale("lt")
                LanguageType.ENGLISH -> setNewLocale("en")
                LanguageType.RUSSIAN -> setNewLocale("ru")
            }
        }
    }

    // region InterfaceOverrides
    override fun onOtpReceived(otp: String?) {
        binding?.let { b ->
            if (b.pinLayout.pinCode == null) return
            // Putting the code into the PIN field triggers its watcher, which submits once the
            // length equals pinLength.
            b.pinLayout.pinCode.setText(otp)
        } ?: return
    }

    /**
     * Returns true when the fragment handled back and false to let the host handle it.
     */
    override fun onBackPressed(): Boolean {
        binding?.let { b ->
            viewModel.callWasPressed.postValue(false)
            when (screenState) {
                // On the phone screen back steps through child screens: picker to none, social
                // form to none through state 5, picker-from-social back to the form.
                PHONE -> {
                    val loginScreenValue = viewModel.loginScreen.value
                    when (loginScreenValue) {
                        LoginScreen.NONE -> {
                            return false
                        }
                        LoginScreen.PHONE_CODE -> {
                            viewModel.loginScreen.postValue(LoginScreen.NONE)
                            return true
                        }
                        LoginScreen.SOCIAL -> {
                            viewModel.socialDataFormState.postValue(5)
                            return true
                        }
                        LoginScreen.PHONE_CODE_FROM_SOCIAL -> {
                            viewModel.loginScreen.postValue(LoginScreen.SOCIAL)
                            return true
                        }
                        null -> {
                            return false
                        }
                    }
                }
                // Returns to the phone screen; if the resend countdown is still running the typed
                // number is also cleared.
                PIN -> {
                    b.sendAgainTimerHolder.visibility = View.GONE
                    b.sendAgainBtn.visibility = View.GONE
                    openScreen(PHONE)
                    if (isCountDownRunning) {
                        b.sendAgainTimerHolder.visibility = View.GONE
                        b.sendAgainBtn.visibility = View.GONE
                        b.phoneLayout.phoneNumber.setText("")
                        openScreen(PHONE)
                    }
                    return true
                }
                PHONE_SOCIAL_AUTH -> {
                    b.sendAgainTimerHolder.visibility = View.GONE
                    b.sendAgainBtn.visibility = View.GONE
                    // Clearing provider and token leaves the social path, so a later Continue on
                    // the phone screen sends a plain PIN request.
                    provider = ""
                    socialToken = ""
                    openScreen(PHONE)
                    return true
                }
                PIN_SOCIAL_AUTH -> {
                    b.sendAgainTimerHolder.visibility = View.GONE
                    b.sendAgainBtn.visibility = View.GONE
                    openScreen(PHONE)
                    return true
                }
                else -> {
                    return false
                }
            }
        } ?: return false
    }
    // endregion

    private fun onSendAgainTimer() {
        // Resending is ignored while the countdown runs; otherwise the same composed number is
        // sent again and the countdown restarts.
        binding?.let { b ->
            if (isCountDownRunning) return

            val phone = "${b.phoneLayout.phoneNumberCode.text}" +
                    "${b.phoneLayout.phoneNumber.text}"
            viewModel.sendPinClicked(phone, requireContext())
            sendAgainTimerSetup()
        } ?: return
    }

    private fun sendAgainTimerSetup() {
        // Any previous timer is cancelled so only one timer updates the views.
        binding?.let { b ->
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }

            b.sendAgainTimerHolder.visibility = View.VISIBLE
            // Runs 61 seconds with one-second ticks; integer division of the remaining
            // milliseconds gives the shown seconds, e.g. 45,300 ms shows 45.
            countDownTimer = object : CountDownTimer(61_000, 1000L) {
                override fun onFinish() {
                    isCountDownRunning = false
                    b.sendAgainTimerHolder ?: return
                    // The resend button appears only if the timer row is still visible; leaving
                    // the screen or pressing Continue hides that row, so the button stays hidden
                    // then.
                    if (b.sendAgainTimerHolder.isVisible) {
                        b.sendAgainBtn.visibility = View.VISIBLE
                    }
                    b.sendAgainTimerHolder.visibility = View.GONE
                }

                override fun onTick(millisUntilFinished: Long) {
                    isCountDownRunning = true
                    b.sendAgainTimerHolder ?: return
                    b.sendAgainBtn.visibility = View.GONE
                    b.sendAgainTimer.visibility = View.VISIBLE
                    // The space-padded translated pattern receives the whole remaining seconds as
                    // its single argument, followed by the short seconds unit.
                    b.sendAgainTimer.text = String.format(
                        " " + translation.getTranslation(R.string.single_value) + " " +
                                translation.getTranslation(R.string.seconds_short),
                        millisUntilFinished / 1000
                    )
                }
            }.start()
        } ?: return
    }

    // region Animations
    private fun replaceLoginChildFragment(screen: LoginScreen) {
        // A screen without a map entry opens no fragment but is still recorded as current.
        if (currentScreen == screen) return
        loginScreenList[screen]?.let {
            openChildFragment(
                R.id.secondaryFrame,
                it
            )
        }
        currentScreen = screen
    }

    private fun openScreen(screen: Int) {
        // A hidden continue button, e.g. after call-to-login, reappears 200 ms later whichever
        // screen opens.
        binding?.let { b ->
            if (b.continueLayout.isVisible.not()) {
                Handler().postDelayed({ b.continueLayout.visibility = View.VISIBLE }, 200)
            }
            when (screen) {
                PHONE -> {
                    b.privacyAgreement.visibility = View.VISIBLE
                    // Phone and PIN panels slide only when coming back from a PIN state; going
                    // from PHONE to PHONE skips them.
                    if (screenState == PIN || screenState == PIN_SOCIAL_AUTH) {
                        slideAnimation(b.phoneLayout.phoneLayout, Gravity.START, View.VISIBLE)
                        slideAnimation(b.pinLayout.pinCodeLayout, Gravity.END, View.INVISIBLE)
                        slideAnimation(b.callLayout, Gravity.END, View.INVISIBLE)
                    }
                    slideAnimation(b.languageLayout, Gravity.START, View.VISIBLE)
                    slideAnimation(b.socialLogin, Gravity.START, View.VISIBLE)
                    b.phoneLayout.phoneNumber.requestFocus()
                }
                PIN -> {
                    b.privacyAgreement.visibility = View.GONE
                    slideAnimation(b.phoneLayout.phoneLayout, Gravity.START, View.INVISIBLE)
                    slideAnimation(b.languageLayout, Gravity.START, View.INVISIBLE)
                    slideAnimation(b.socialLogin, Gravity.START, View.INVISIBLE)
                    // Call-to-login shows the call panel with the number instead of the PIN field,
                    // hides Continue and the keyboard, then clears the flag so a later PIN screen
                    // shows the PIN field.
                    if (viewModel.callToLogin) {
                        slideAnimation(b.callLayout, Gravity.END, View.VISIBLE)
                        b.continueLayout.visibility = View.GONE
                        b.pleaseCallTxt.text = String.format(
                            translation.getTranslation(R.string.please_call_to_login),
                            "${b.phoneLayout.phoneNumberCode.text}" +
                                    "${b.phoneLayout.phoneNumber.text}"
                        )

                        (requireActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(
                                requireActivity().window?.decorView?.applicationWindowToken, 0
                            )
                        viewModel.callToLogin = false
                    } else {
                        slideAnimation(b.pinLayout.pinCodeLayout, Gravity.END, View.VISIBLE)
                        b.pinLayout.pinCode.requestFocus()
                    }
                }
                PHONE_SOCIAL_AUTH -> {
                    b.privacyAgreement.visibility = View.GONE
                    if (screenState == PIN_SOCIAL_AUTH) {
                        slideAnimation(b.phoneLayout.phoneLayout, Gravity.START, View.VISIBLE)
                        slideAnimation(b.pinLayout.pinCodeLayout, Gravity.END, View.INVISIBLE)
                        slideAnimation(b.callLayout, Gravity.END, View.INVISIBLE)
                    }
                    slideAnimation(b.languageLayout, Gravity.START, View.INVISIBLE)
                    slideAnimation(b.socialLogin, Gravity.START, View.INVISIBLE)
                    b.phoneLayout.phoneNumber.requestFocus()
                }
                PIN_SOCIAL_AUTH -> {
                    b.privacyAgreement.visibility = View.GONE
                    slideAnimation(b.phoneLayout.phoneLayout, Gravity.START, View.INVISIBLE)
                    slideAnimation(b.pinLayout.pinCodeLayout, Gravity.END, View.VISIBLE)
                    slideAnimation(b.callLayout, Gravity.END, View.INVISIBLE)
                    b.pinLayout.pinCode.requestFocus()
                }
            }
            // Stored last, so the checks above saw the previous state.
            screenState = screen
        } ?: return
    }

    /**
     * beginDelayedTransition must run before the visibility change so the change is captured and
     * animated as a slide from the given edge.
     */
    private fun slideAnimation(view: ViewGroup, gravity: Int, visibility: Int) {
        val slide = Slide()
        slide.interpolator = AccelerateInterpolator()
        slide.slideEdge = gravity
        TransitionManager.beginDelayedTransition(view, slide)
        view.visibility = visibility
    }

    private fun addEditTextChangeListener(currentEditText: EditText) {
        currentEditText.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Submits when the length equals pinLength exactly; with pinLength 6 the sixth
                // digit triggers onContinueClick, and longer text does not.
                if ((s.toString().length == pinLength)) onContinueClick()
            }
        })
    }

    private fun getResource(name: String): Int {
        // Drawable names cannot contain spaces
        val resourceName = name.replace(" ", "_").lowercase(Locale.ROOT)
        return resources.getIdentifier(resourceName, "drawable", context?.packageName)
    }

    private fun shakeAnimation(view: View) {
        // A 700 ms shake marks the field whose input failed validation.
        YoYo.with(Techniques.Shake).duration(700).playOn(view)
    }

    /**
     * Handles the Google sign-in result
     */
    private val googleRegisterForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK is handled, so a cancelled sign-in does nothing. The account's ID
                // token becomes socialToken and its profile fields go to the view model for the
                // social form before socialAuth runs; its answer arrives through
                // socialAuthResponse.
                val intent = result.data
                val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                try {
                    // getResult throws ApiException when sign-in failed; the catch shows the
                    // exception text in a toast.
                    val accounts = task.getResult(ApiException::class.java)

                    if (accounts != null) {
                        provider = Google
                        socialToken = accounts.idToken.orEmpty()
                        viewModel.emailVal.postValue(accounts.email)
                        viewModel.firstNameVal.postValue(accounts.givenName)
                        viewModel.lastNameVal.postValue(accounts.familyName)
                        viewModel.photoVal.postValue(
                            if (accounts.photoUrl == null) ""
                            else accounts.photoUrl.toString()
                        )
                        viewModel.socialAuth(provider, socialToken)
                    }
                } catch (e: ApiException) {
                    Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }

    private fun setNewLocale(language: String) {
        // The locale-wrapped context is posted so trackAppContext relabels the screen, then the
        // choice is saved, applied to the app and shown as a flag.
        viewModel.appContext.postValue(
            viewModel.languageController.setNewLocale(
                requireActivity(), language
            )
        )
        viewModel.prefs.selectedLanguage = language
        viewModel.setAppLanguage()
        setLanguageFlag(language)
    }

    private fun setLanguageFlag(language: String) {
        // Codes other than en, lt and ru leave the current flag unchanged.
        binding?.let { b ->
            when (language) {
                "en" -> b.selectedLanguageFlag.setImageResource(R.drawable.united_kingdom)
                "lt" -> b.selectedLanguageFlag.setImageResource(R.drawable.lithuania)
                "ru" -> b.selectedLanguageFlag.setImageResource(R.drawable.russia)
            }
        } ?: return
    }

    private fun openWebViewPdf(url: String) {
        // Opens the URL in an external app through ACTION_VIEW.
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(url)
        startActivity(openURL)
    }

    private fun setPhoneOnTextWatcher() {
        binding?.let { b ->
            var canProcessNext = false

            b.phoneLayout.phoneNumber.addTextChangedListener(object : TextWatcherImpl() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Skipped while socialFormFilled is true or null, so numbers filled in from
                    // the social form are left as they are.
                    if (viewModel.socialFormFilled.value != false) return
                    val phoneNumberTxt = s.toString()
                    // Only a single change inserting more than seven characters, such as a paste
                    // or autofill, is checked; ordinary typing adds one character at a time.
                    if (count > 7) {
                        for (code in allPhoneCodesList) {
                            // The first entry in asset order whose digits begin the text wins; for
                            // example, if that entry is +44, pasting "447700900123" leaves
                            // "7700900123" and selects +44.
                            if (phoneNumberTxt.startsWith(code.dialCode.replace("+", ""))
                                && canProcessNext.not()
                            ) {
                                val dialCodeDigits = code.dialCode.replace("+", "")
                                // The flag stops later entries and the nested change from this
                                // setText from stripping a second prefix; it clears after 500 ms.
                                canProcessNext = true
                                b.phoneLayout.phoneNumber.setText(
                                    phoneNumberTxt.removePrefix(dialCodeDigits)
                                )
                                viewModel.selectedPhoneCode.postValue(code)
                                Handler().postDelayed({ canProcessNext = false }, 500)
                            }
                        }
                    }
                }
            })
        } ?: return
    }
    // endregion

    companion object {
        /**
         * Minimum count of typed digits, excluding the dial code, that the continue checks accept.
         */
        const val PHONE_LENGTH = 8

        /**
         * Values of screenState, chosen through openScreen and read by onContinueClick and
         * onBackPressed.
         */
        const val PHONE = 0
        const val PIN = 1
        const val PHONE_SOCIAL_AUTH = 2
        const val PIN_SOCIAL_AUTH = 3

        /**
         * Response strings compared against socialAuthResponse in trackSocialAuthResponse.
         */
        const val PHONE_REQUIRED = "Phone required"
        const val PIN_REQUIRED = "Pin required"

        /**
         * Provider names stored in provider and sent with social registration calls.
         */
        const val Google = "google"
        const val Facebook = "facebook"
    }
}
