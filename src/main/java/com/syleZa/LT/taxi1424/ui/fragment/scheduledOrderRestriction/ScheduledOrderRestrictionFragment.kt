/*
 * Shows a dialog telling the user that scheduled orders are disabled in a zone. The dialog takes
 * its title from the restriction response held in shared LiveData. All four tap targets end in
 * closeFragment. That method clears the response and sets the secondary screen to NONE through the
 * view model, whose fields are the repository and navigation LiveData objects themselves. The
 * cancel-scheduled option also clears the stored date and time and sets a flag before closing. All
 * visible texts come from the translation lookup.
 */
package com.syleZa.LT.taxi1424.ui.fragment.scheduledOrderRestriction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentScheduledOrderRestrictionBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduledOrderRestrictionFragment : BaseFragment<FragmentScheduledOrderRestrictionBinding>() {
    override fun layoutRes(): Int = R.layout.fragment_scheduled_order_restriction

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentScheduledOrderRestrictionBinding =
        FragmentScheduledOrderRestrictionBinding.inflate(inflater, container, false)

    val viewModel: ScheduledOrderRestrictionViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        trackCheckScheduledOrderRestrictionResponse()
        setOnClickListeners()
        // The shared confirm button is shown without its icon, and its label is replaced with the
        // translated close text below.
        binding.confirm.confirmIcon.visibility = View.GONE
        binding.confirm.confirm.text = translation.getTranslation(R.string.close_dialog)
        binding.cancelScheduledText.text = translation.getTranslation(R.string.preorder_turn_off)
        binding.changeAddressText.text = translation.getTranslation(R.string.change_address)
    }

    private fun trackCheckScheduledOrderRestrictionResponse() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. A null
        // response, such as the one posted by closeFragment, is skipped and leaves the last title
        // on screen.
        viewModel.checkScheduledOrderRestrictionResponse.observe(viewLifecycleOwner) {
            val binding = binding ?: return@observe
            it ?: return@observe
            // The translated template receives the zone name as its only format argument. For
            // example, a template with one %s gets zoneName substituted there.
            binding.title.text =
                String.format(
                    translation.getTranslation(R.string.scheduled_order_disabled),
                    it.zoneName
                )
        }
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return
        binding.dialogLayout.setOnClickListener { onDialogClick() }
        binding.confirm.confirm.setOnClickListener { onConfirmClick() }
        binding.changeAddressLayout.setOnClickListener { onChangeAddressLayoutClick() }
        binding.cancelScheduledLayout.setOnClickListener { onCancelScheduledLayoutClick() }
    }

    private fun onDialogClick() {
        closeFragment()
    }

    private fun onConfirmClick() {
        closeFragment()
    }

    private fun onChangeAddressLayoutClick() {
        closeFragment()
    }

    // Clears the chosen schedule and flags that it was dropped because of the restriction
    private fun onCancelScheduledLayoutClick() {
        // postValue delivers on the main thread later, so observers see the cleared date, cleared
        // time and true flag only after this handler returns.
        viewModel.orderScheduledDate.postValue(null)
        viewModel.orderScheduledTime.postValue(null)
        viewModel.cancelScheduledAfterRestriction.postValue(true)
        closeFragment()
    }

    /**
     * Nothing here removes the fragment directly. Closing depends on whatever observes
     * noOrderSecondaryScreen reacting to NONE.
     */
    private fun closeFragment() {
        viewModel.checkScheduledOrderRestrictionResponse.postValue(null)
        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
    }
}
