/*
 * Shows the terms-and-conditions screen and sends the user's answers to the shared view model.
 * Once the view exists, it observes the terms holder and wires click listeners. Tapping a row
 * layout toggles its checkbox. Tapping the policy text copies the terms text into the shared HTML
 * holder and switches the no-order dialog to its HTML screen. The agree button asks the view model
 * to save consent only when the privacy box is checked.
 */
package com.syleZa.LT.taxi1424.ui.fragment.termsAndConditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentTermsAndConditionsBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen

import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsAndConditionsFragment : BaseFragment<FragmentTermsAndConditionsBinding>() {

    val viewModel by viewModel<TermsAndConditionsViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTermsAndConditionsBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.fragment_terms_and_conditions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackTermsAndConditions()
        setOnClickListeners()
    }

    private fun trackTermsAndConditions() {
        // The observer is bound to the view lifecycle and does not use the value. The policy-text
        // handler reads termsAndConditions.value directly.
        viewModel.termsAndConditions.observe(viewLifecycleOwner) {

        }
    }


    private fun setOnClickListeners() {
        // Binding is nullable, so if the view is gone no listeners are set.
        binding?.apply {
            privacyCheckBoxLayout.setOnClickListener { onPrivacyPolicyClick() }
            marketingRulesCheckBoxLayout.setOnClickListener { onMarketingRulesClick() }
            privacyPolicyText.setOnClickListener { onPrivacyPolicyTextClick() }
            buttonAgree.setOnClickListener { onButtonAgreeClick() }
        }
    }

    private fun onPrivacyPolicyClick() {
        binding?.apply {
            // performClick toggles the checkbox as a real tap would and runs any listener attached
            // to it.
            privacyPolicyCheckbox.performClick()
        }
    }


    private fun onMarketingRulesClick() {
        binding?.apply {
            marketingRulesCheckbox.performClick()
        }
    }


    private fun onPrivacyPolicyTextClick() {
        // If the terms have not loaded yet, the value is null and null is posted as the HTML text.
        viewModel.htmlText.postValue(viewModel.termsAndConditions.value?.text)
        viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.HTML_TEXT)
    }

    private fun onButtonAgreeClick() {
        binding?.apply {
            // Only the privacy checkbox gates agreement. The marketing checkbox state is not read
            // here.
            if (privacyPolicyCheckbox.isChecked)
                viewModel.saveAgreeOnTerms()
            else
                Toast.makeText(requireContext(), getString(R.string.must_agree_privacy), Toast.LENGTH_SHORT).show()
        }
    }
}
