/*
 * Shows a bottom sheet that cannot be hidden, holding the resolved pickup address and the order
 * details, both filled from observed streams. After the first layout pass it measures the sheet
 * and fits the address picker around it. It also publishes the sheet height as the map's bottom
 * padding.
 */
package com.syleZa.LT.taxi1424.ui.fragment.confirmAddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentConfirmAddressBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmAddressFragment : BaseFragment<FragmentConfirmAddressBinding>() {

  private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

  val viewModel by viewModel<ConfirmAddressViewModel>()

  override fun inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
  ) = FragmentConfirmAddressBinding.inflate(inflater, container, false)

  @LayoutRes
  override fun layoutRes(): Int = R.layout.fragment_confirm_address

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    val binding = this.binding ?: return

    bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheet)
    bottomSheetBehavior.isHideable = false

    trackAddressFromCoordinates()
    trackCreateOrderRequest()

    binding.confirmLayout.confirm.text = translation.getTranslation(R.string.confirm)

    binding.confirmFromTitle.text = translation.getTranslation(R.string.confirm_from_address)

    binding.confirmLayout.confirmIcon.visibility = View.GONE

    // Runs after layout, because measuredHeight is still 0 before the first measure pass.
    view.post {
      val bottomSheetHeight = binding.bottomSheet.measuredHeight

      // For example, a 600px sheet and an 80px status bar give a top margin of 40 and a bottom
      // margin of 600, which keeps the picker above the sheet.
      val params = binding.addressPicker.layoutParams as ViewGroup.MarginLayoutParams
      params.setMargins(
        0,
        getStatusBarHeight() / 2,
        0,
        bottomSheetHeight,
      )
      binding.addressPicker.layoutParams = params

      viewModel.bottomMapPadding.postValue(bottomSheetHeight)
    }
  }

  private fun trackAddressFromCoordinates() {
    viewModel.addressFromCoordinates.observe(viewLifecycleOwner) { address ->
      val binding = this.binding ?: return@observe

      // A null address leaves the previously shown text in place.
      address ?: return@observe

      binding.address.text = address.description
    }
  }

  private fun trackCreateOrderRequest() {
    viewModel.createOrderRequest.observe(viewLifecycleOwner) { order ->
      val binding = this.binding ?: return@observe

      order ?: return@observe

      // The translated pattern must take three arguments in this order: a fixed label, the
      // duration and the price. If it has more placeholders than that, format throws.
      binding.orderDetails.text =
        String.format(
          translation.getTranslation(R.string.confirm_details),
          "Eko",
          order.duration,
          order.price,
        )
    }
  }
}
