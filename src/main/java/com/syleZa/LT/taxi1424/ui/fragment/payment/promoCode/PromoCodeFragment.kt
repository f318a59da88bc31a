/*
 * Shows the promo-code entry step inside the no-order dialog flow. While the fragment lives it
 * switches the window to adjust-resize, and on destroy it switches back to adjust-pan. The save
 * button works in two steps. The first press checks only that the field is not empty, then shows
 * the incorrect or the correct layout. When the correct layout is already visible, the next press
 * closes the dialog by posting NONE to noOrderDialogScreen.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.promoCode

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.view.isVisible

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentPromoCodeBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.util.TextWatcherImpl

import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoCodeFragment: BaseFragment<FragmentPromoCodeBinding>()  {

    val viewModel: PromoCodeViewModel by viewModel()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPromoCodeBinding {
        return FragmentPromoCodeBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int = R.layout.fragment_promo_code

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is null when no view exists, so setup is skipped rather than crashing.
        val binding = binding ?: return

        // Resizing keeps the input and button above the soft keyboard. The window belongs to the
        // activity, so onDestroy must undo this.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.promoCodeTitle.text = translation.getTranslation(R.string.code)
        binding.promoCode.hint = translation.getTranslation(R.string.enter_code)
        binding.save.save.text = translation.getTranslation(R.string.use)
        // The translated template must contain a placeholder for the single string argument passed
        // to String.format.
        binding.addedSum.setText(String.format(translation.getTranslation(R.string.added_sum), "4.00"))
        binding.save.save.setOnClickListener {
            onSaveClicked()
        }
        // Any edit hides the error, so it shows again only after another empty submit.
        binding.promoCode.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                binding.incorrectLayout.visibility = View.GONE
            }
        })

    }

    override fun onPause() {
        val binding = binding ?: return
        closeKeyboard(binding.rootPromo)
        super.onPause()
    }

    override fun onDestroy() {
        // Without this reset the activity window would keep resize mode for the screens that
        // follow.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onDestroy()
    }

    private fun onSaveClicked() {
        val binding = binding ?: return
        // Visibility of correctLayout serves as the step state: once it is shown, the button label
        // reads close_dialog and a press dismisses the dialog.
        if (binding.correctLayout.isVisible) {
            viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.NONE)
        } else {
            // No server check happens here. Any non-empty text counts as accepted.
            if (binding.promoCode.text.isNullOrEmpty()) {
                binding.incorrectLayout.visibility = View.VISIBLE
            } else {
                binding.correctLayout.visibility = View.VISIBLE
                binding.save.save.text = translation.getTranslation(R.string.close_dialog)
                closeKeyboard(binding.rootPromo)
            }
            // The toast appears on every first-step press, whether the input was empty or not, but
            // never on the closing press.
            Toast.makeText(requireContext(), "Neveikia. Laukiama backendo.", Toast.LENGTH_SHORT).show()
        }
    }
}
