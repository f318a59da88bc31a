/*
 * Shows the details of one past order held in a shared LiveData, filling rows for the two
 * addresses, price, distance and rating, and showing the call and report rows only when the order
 * allows them. Tapping call checks the record-audio permission, asks for it if it is missing, and
 * opens a calling dialog once it is granted. Tapping the report opens its URL with an ACTION_VIEW
 * intent. Tapping an unrated rating row posts the RATE screen to a navigation LiveData. A null
 * order sends the user back through the parent fragment.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders.orderHistoryDetails

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.databinding.FragmentOrderHistoryDetailsBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.call.CallingFragmentDialog
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHistoryDetailsFragment : BaseFragment<FragmentOrderHistoryDetailsBinding>() {
    private val viewModel: OrderHistoryDetailsViewModel by viewModel()

    private var historyOrder: HistoryOrder? = null
    /**
     * One dialog instance lives with the fragment; it is shown only while not already added, and
     * is sent back in onDestroyView.
     */
    private val callingDialog = CallingFragmentDialog()

    override fun layoutRes(): Int = R.layout.fragment_order_history_details


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderHistoryDetailsBinding =
        FragmentOrderHistoryDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = binding ?: return

        b.addressFromText.text = translation.getTranslation(R.string.start_address)
        b.addressToText.text = translation.getTranslation(R.string.finish_address)
        setOnClickListeners()

        // Both are repository LiveData shared beyond this screen, so this clears any order and
        // star count left from before; postValue applies the change later on the main thread, not
        // at once.
        viewModel.rateDriverOrder.postValue(null)
        viewModel.rateDriverStars.postValue(null)

        trackHistoryOrder()
    }

    override fun onDestroyView() {
        // Sends the dialog back while it is still attached, before the view is torn down.
        if (callingDialog.isVisible || callingDialog.isAdded) {
            callingDialog.onBack(false)
        }
        super.onDestroyView()
    }

    private fun onCallPassenger() {
        // When the permission is missing, the request is sent from inside the check and
        // onRequestPermissionsResult calls this method again.
        if (!hasRecordAudioPermission()) return

        try {
            if (!callingDialog.isVisible && !callingDialog.isAdded) {
                callingDialog.setDialogStyle()
                // Falls back to an empty id when no order has been observed yet.
                callingDialog.setOrderId(historyOrder?.id ?: "")
                callingDialog.isCancelable = false
                callingDialog.show(requireActivity().supportFragmentManager, "")
            }
        } catch (e: Exception) {
            // Any exception from preparing or showing the dialog is printed and the call is
            // dropped.
            e.printStackTrace()
        }
    }


    /**
     * The result callback passes false so a denial is not followed by another request; 1424 is the
     * code matched in onRequestPermissionsResult.
     */
    private fun hasRecordAudioPermission(askPermission: Boolean = true): Boolean {
        val permissions = mutableListOf<String>()
        addPermission(permissions, "android.permission.RECORD_AUDIO")

        return if (permissions.isEmpty()) {
            true
        } else {
            if (askPermission) requestPermissions(permissions.toTypedArray(), 1424)
            false
        }
    }

    /**
     * Adds the permission only when it is not granted; the returned Boolean is ignored by the
     * caller, and with no activity the list stays empty so the caller reports the permission as
     * granted.
     */
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        activity ?: return false

        return if (activity?.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            shouldShowRequestPermissionRationale(permission)
        } else {
            true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1424 -> {
                // Rechecks without asking again, so a denial simply ends here.
                if (hasRecordAudioPermission(false)) {
                    onCallPassenger()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun trackHistoryOrder() {
        viewModel.historyOrderDetails.observe(viewLifecycleOwner) { historyOrder ->
            val b = binding ?: return@observe
            if (historyOrder == null) {
                (parentFragment as NoOrderFragment).onBackPressed()
                return@observe
            }

            // Kept so the calling dialog can receive this order's id.
            this.historyOrder = historyOrder
            b.addressFrom.text = historyOrder.from
            b.addressTo.text = historyOrder.to

            setData(b.price.detailsLayout,
                translation.getTranslation(R.string.price),
                String.format(getString(R.string.eur), historyOrder.priceLt))
            setData(b.distance.detailsLayout, translation.getTranslation(R.string.distance),
                String.format(getString(R.string.km), historyOrder.distance))
            setRatingData(b.ratingItem.detailsLayout, translation.getTranslation(R.string.rating_details), historyOrder.rate)

            setTitle(b.callDriver.itemSetting, translation.getTranslation(R.string.call_driver))
            // A null canCall counts as false and hides the row.
            b.callDriver.itemSetting.visibility = if (historyOrder.canCall == true) View.VISIBLE else View.GONE

            setTitle(b.openReport.historyReport, translation.getTranslation(R.string.open_order_report))
            b.openReport.historyReport.visibility = if (historyOrder.reportUrl == null) View.GONE else View.VISIBLE
        }
    }

    private fun setOnClickListeners() {
        binding ?: return
        binding?.apply {
            callDriver.itemSetting.setOnClickListener { callDriver() }
            openReport.historyReport.setOnClickListener { openReport() }
            ratingItem.detailsLayout.setOnClickListener { openRating() }
        }
    }

    private fun callDriver() {
        // Reads the current LiveData value, so the tap follows the same rule as the row's
        // visibility.
        if (viewModel.historyOrderDetails.value?.canCall == true) {
            onCallPassenger()
        }
    }

    private fun openReport() {
        viewModel.historyOrderDetails.value?.let { historyOrder ->
            historyOrder.reportUrl?.let { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    private fun openRating() {
        // Only an unrated order opens the rating screen; tapping an existing rating does nothing.
        if (viewModel.historyOrderDetails.value?.rate == null) {
            viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.RATE)
        }
    }

    private fun setTitle(view: View, title: String) {
        view.findViewById<TextView>(R.id.title).text = title
    }

    private fun setData(view: View, title: String, value: String) {
        view.findViewById<TextView>(R.id.title).text = title
        view.findViewById<TextView>(R.id.value).text = value
    }

    /**
     * With a rating, the rating layout shows its text and the plain value is hidden; without one,
     * the value shows an add-rating prompt in main_blue.
     */
    private fun setRatingData(view: View, title: String, rating: String?) {
        view.findViewById<TextView>(R.id.title).text = title
        val tvValue: TextView = view.findViewById(R.id.value)
        val ratingLayout: LinearLayout = view.findViewById(R.id.ratingLayout)
        val ratingTextView: TextView = view.findViewById(R.id.rating)

        if (rating != null) {
            ratingLayout.visibility = View.VISIBLE
            tvValue.visibility = View.GONE
            ratingTextView.text = rating
        } else {
            tvValue.visibility = View.VISIBLE
            ratingLayout.visibility = View.GONE
            tvValue.text = translation.getTranslation(R.string.add_rating)
            tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_blue))
        }
    }
}
