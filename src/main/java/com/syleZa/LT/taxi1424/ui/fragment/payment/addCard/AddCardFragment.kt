/*
 * Collects a card's name, number, expiry and security code, checks them as the user types, and
 * saves the card through a Stripe SetupIntent. Each text change runs validateCard, which sets
 * isValid and the Save button's look, and moves focus to the next field once a field is complete.
 * A Save tap waits 1500 ms, then confirms the SetupIntent using the client secret from
 * viewModel.cardInitData. onActivityResult reads the outcome and passes the new payment method id
 * to viewModel.addCard. Observers of addingCardLoader and cardAdded switch the Save button between
 * normal, spinner and close states.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.addCard

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.OrderSecondaryScreen
import com.syleZa.LT.taxi1424.databinding.FragmentAddCardBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderFragment
import com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.OrderInProgressFragment
import com.syleZa.LT.taxi1424.util.TextWatcherImpl
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.stripe.android.ApiResultCallback
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent

import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCardFragment : BaseFragment<FragmentAddCardBinding>() {

    /**
     * Set in onViewCreated; every use goes through ?. so calls made before then do nothing.
     */
    private var stripe: Stripe? = null

    /**
     * Runs the delayed submit from onSaveClicked; onDestroy clears it.
     */
    private var addCardHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Tooltip shown next to the security-code info icon.
     */
    private var balloon: Balloon? = null

    /**
     * Kept in step with the form by validateCard; onSaveClicked only submits while it is true.
     */
    private var isValid = false

    override fun layoutRes(): Int {
        return R.layout.fragment_add_card
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddCardBinding {
        return FragmentAddCardBinding.inflate(inflater, container, false)
    }

    /**
     * Sets up the view; validateCard runs after the watchers are added so the button starts in the
     * state that matches the empty form.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resizes the activity window, not only this fragment, when the soft keyboard opens so the
        // form is not hidden.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding?.cardNameTitle?.setText(translation.getTranslation(R.string.card_name))
        binding?.cardName?.hint = translation.getTranslation(R.string.name_example)

        binding?.cardNumberTitle?.setText(translation.getTranslation(R.string.card_number))
        binding?.cardNumber?.hint = translation.getTranslation(R.string.number_example)

        binding?.cardValidTitle?.setText(translation.getTranslation(R.string.card_valid))
        binding?.cardValid?.hint = translation.getTranslation(R.string.valid_example)

        binding?.securityCodeTitle?.setText(translation.getTranslation(R.string.card_security))
        binding?.securityCode?.hint = translation.getTranslation(R.string.security_example)

        binding?.save?.save?.setText(translation.getTranslation(R.string.save_address))

        binding?.title?.setText(translation.getTranslation(R.string.add_card_title))

        // The balloon is not focusable, so showing it does not take focus from the field being
        // edited.
        balloon = Balloon.Builder(requireContext()).apply { // context is required
            setArrowSize(0)
            // Int.MIN_VALUE makes the balloon wrap its content
            setWidth(Int.MIN_VALUE)
            setText(translation.getTranslation(R.string.cvc_details))
            setTextColorResource(R.color.main_black)
            setBackgroundColorResource(R.color.light_grey)
            setBalloonAnimation(BalloonAnimation.FADE)
            setPadding(convertDpToPx(8).toInt())
            // Ties the balloon to lifecycleOwner's lifecycle.
            setLifecycleOwner(lifecycleOwner)
            setFocusable(false)
        }.build()

        setOnClickListeners()

        trackCardAdded()
        trackCardAddingLoading()

        addOnEditorListener()
        addTextWatchers()
        validateCard()

        stripe = Stripe(requireContext(), "YOUR_STRIPE_PUBLISHABLE_KEY")

        // The header and divider show only when this is the ADD_CARD secondary screen; otherwise
        // they are hidden with GONE.
        if (viewModel.orderSecondaryScreen.value == OrderSecondaryScreen.ADD_CARD) {
            binding?.header?.visibility = View.VISIBLE
            binding?.divider?.visibility = View.VISIBLE
        } else {
            binding?.header?.visibility = View.GONE
            binding?.divider?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment is paused.
        binding?.mainLayout?.let { closeKeyboard(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending delayed submit so it cannot run after the fragment is destroyed.
        addCardHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A null value is ignored. For true or false, it stops the general loader, shows the response
     * panel and relabels Save as close. That makes the next Save tap leave the screen.
     */
    private fun trackCardAdded() {
        viewModel.cardAdded.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.isLoading().postValue(false)
                binding?.response?.visibility = View.VISIBLE
                binding?.save?.save?.setText(translation.getTranslation(R.string.close_dialog))
                if (it == true) {
                    binding?.responseDialog?.responseImage?.setImageResource(R.drawable.ic_check_green)
                    binding?.responseDialog?.responseAction?.setText(translation.getTranslation(R.string.card_added))
                } else if (it == false) {
                    binding?.responseDialog?.responseImage?.setImageResource(R.drawable.ic_cancel_red)
                    binding?.responseDialog?.responseAction?.setText(translation.getTranslation(R.string.card_not_added))
                }
            }
        }
    }

    private fun trackCardAddingLoading() {
        // Any value other than true, including null, puts back the Save label and hides both
        // progress views.
        viewModel.addingCardLoader.observe(viewLifecycleOwner) {
            if (it == true) {
                binding?.save?.save?.text = ""
                binding?.save?.confirmProgressBar?.visibility = View.VISIBLE
                binding?.loadingView?.visibility = View.VISIBLE
            } else {
                binding?.save?.save?.text = translation.getTranslation(R.string.save_address)
                binding?.save?.confirmProgressBar?.visibility = View.GONE
                binding?.loadingView?.visibility = View.GONE

            }
        }
    }

    private fun setOnClickListeners() {
        binding?.back?.setOnClickListener {
            onBackClicked()
        }

        binding?.securityCodeInfo?.setOnClickListener {
            onSecurityCodeInfoClicked()
        }

        binding?.clearCardName?.setOnClickListener {
            onClearNameClicked()
        }

        binding?.save?.save?.setOnClickListener {
            onSaveClicked()
        }
    }

    /**
     * Clears the setup data and sends the screen back to PAYMENT.
     */
    private fun onBackClicked() {
        viewModel.cardInitData.postValue(null)
        viewModel.orderSecondaryScreen.postValue(OrderSecondaryScreen.PAYMENT)
    }

    private fun onSecurityCodeInfoClicked() {
        binding?.securityCodeInfo?.let {
            balloon?.showAlignLeft(it)
        }
    }

    private fun onClearNameClicked() {
        binding?.cardName?.setText("")
    }

    /**
     * The tap has three outcomes. It is ignored while a card is being added. Once the response
     * panel is visible, it acts as close and calls the parent's onBackPressed. If the form is
     * valid, it starts the submit.
     */
    private fun onSaveClicked() {
        if (viewModel.addingCardLoader.value == true) return
        if (binding != null && binding?.response?.visibility == View.VISIBLE) {
            // Only NoOrderFragment is checked by type; any other parent is cast to
            // OrderInProgressFragment.
            when (parentFragment) {
                is NoOrderFragment -> {
                    (parentFragment as NoOrderFragment).onBackPressed()
                }
                else -> {
                    (parentFragment as OrderInProgressFragment).onBackPressed()
                }
            }
        } else if (isValid) {
            binding?.let {
                it.mainLayout.let { layout -> closeKeyboard(layout!!) }
                // Shows the spinner at once, before the delay, and the first guard in this method
                // then blocks repeat taps.
                viewModel.addingCardLoader.postValue(true)
                // Runs 1500 ms after the tap. It reads cardInitData at that moment, not at tap
                // time.
                addCardHandler.postDelayed({
                    val cardInitResponse = viewModel.cardInitData.value

                    // Without setup data no request is made, and the spinner is turned off again.
                    if (cardInitResponse != null) {
                        viewModel.isLoading().postValue(true)

                        // Spaces are removed from the number, so "4242 4242 4242 4242" is sent as
                        // "4242424242424242".
                        val card = PaymentMethodCreateParams.Card.Builder()
                            .setNumber(it.cardNumber.text?.toString()?.replace(" ", ""))
                            .setExpiryMonth(it.cardValid.validatedDate!!.month)
                            .setExpiryYear(it.cardValid.validatedDate!!.year)
                            .setCvc(it.securityCode.text?.toString())
                            .build()

                        // Billing details are built empty; only the card fields are sent.
                        val paymentMethodParams = PaymentMethodCreateParams
                            .create(
                                card,
                                PaymentMethod
                                        .BillingDetails
                                        .Builder()
                                        .build()
                            )

                        val confirmParams = ConfirmSetupIntentParams
                            .create(paymentMethodParams, cardInitResponse.clientSecret)

                        // The fragment starts the confirmation, and onActivityResult reads its
                        // result through onSetupResult.
                        stripe?.confirmSetupIntent(this, confirmParams, null)
                    } else {
                        viewModel.addingCardLoader.postValue(false)
                    }
                }, 1500)
            }
        }
    }

    /**
     * Pressing Next on the name field moves to the number field; returning true consumes the
     * action, and other actions pass through.
     */
    private fun addOnEditorListener() {
        binding?.cardName?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding?.cardNumber?.requestFocus()
                true
            } else {
                false
            }
        }
    }

    private fun addTextWatchers() {
        binding?.cardName?.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // INVISIBLE rather than GONE, so the clear button keeps its space when the name is
                // empty.
                binding?.clearCardName?.visibility = if (s.toString().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                validateCard()
            }
        })

        // Once the number is valid, focus moves on to the expiry field.
        binding?.cardNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateCard()
                if (binding?.cardNumber?.isCardNumberValid == true) {
                    binding?.cardValid?.requestFocus()
                }
            }
        })

        // Once the expiry is valid, focus moves on to the security code.
        binding?.cardValid?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateCard()
                if (binding?.cardValid?.isDateValid == true) {
                    binding?.securityCode?.requestFocus()
                }
            }
        })

        binding?.securityCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateCard()
            }
        })
    }

    /**
     * The form is valid only if all three hold: the number is valid, the expiry is valid and the
     * security code has at least 3 characters. A null binding or null text counts as length 0, so
     * it fails.
     */
    fun validateCard() {
        if (binding?.cardNumber?.isCardNumberValid == true && binding?.cardValid?.isDateValid == true
            && binding?.securityCode?.text?.length ?: 0 >= 3) {
            isValid = true
            // Black background marks Save as usable; light grey marks it as not.
            binding?.save?.save?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_rectangle_black)
        } else {
            isValid = false
            binding?.save?.save?.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_rectangle_light_grey_4dp)
        }
    }

    /**
     * Passes the result to Stripe, which delivers it to the callback below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        stripe?.onSetupResult(
            requestCode, data,
            object : ApiResultCallback<SetupIntentResult> {

                override fun onSuccess(result: SetupIntentResult) {
                    // Only a Succeeded intent saves the card, sending the payment method id and
                    // the typed name to addCard. The loaders stay on until the viewModel reports
                    // back through cardAdded.
                    if (result.intent.status == StripeIntent.Status.Succeeded) {
                        val paymentMethodId = result.intent.paymentMethodId
                        if (paymentMethodId != null) {
                            viewModel.addCard(paymentMethodId, binding?.cardName?.text.toString())
                        }
                    } else {
                        // Any other status turns off both loaders and shows "card not added"; the
                        // toast needs an attached fragment for requireContext.
                        viewModel.addingCardLoader.postValue(false)
                        viewModel.isLoading().postValue(false)
                        if (this@AddCardFragment.isAdded) {
                            Toast.makeText(
                                requireContext(),
                                translation.getTranslation(R.string.card_not_added),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                // On error both loaders are turned off, but no message is shown.
                override fun onError(e: Exception) {
                    viewModel.addingCardLoader.postValue(false)
                    viewModel.isLoading().postValue(false)
                }
            })
    }

    /**
     * Created by Koin on first access.
     */
    val viewModel: AddCardViewModel by viewModel()
}
