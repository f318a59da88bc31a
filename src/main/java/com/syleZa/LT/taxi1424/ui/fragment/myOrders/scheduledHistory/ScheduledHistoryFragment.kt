/*
 * Hosts the scheduled-orders list. It connects the view model's LiveData to the adapter and to an
 * empty-state view, and it turns cancel taps into a confirmation dialog followed by a cancel
 * request. onViewCreated registers both observers before building the adapter. The adapter exists
 * only if the view model already has an app context. Cancel results come back through
 * orderCancelled, show as a toast, and are then cleared.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders.scheduledHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.databinding.FragmentScheduledOrdersBinding
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduledHistoryFragment : BaseFragment<FragmentScheduledOrdersBinding>(),
    ListItemClickedListener<HistoryOrder> {

    private var scheduledHistoryAdapter: ScheduledHistoryAdapter? = null

    private val viewModel: ScheduledHistoryViewModel by viewModel()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentScheduledOrdersBinding {

        return FragmentScheduledOrdersBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_scheduled_orders
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is nullable in the base class; without it, nothing is observed or shown.
        val binding: FragmentScheduledOrdersBinding? = binding
        if (binding == null) {
            return
        }
        trackOrderCancelled()
        trackActiveOrders()

        binding.noScheduledTitle.text =
            translation.getTranslation(R.string.no_scheduled_orders)

        // The adapter uses the application context held in settings. If none is set yet, no
        // adapter is attached, and later list updates are dropped by the safe call.
        val context = viewModel.appContext.value
        if (context != null) {
            scheduledHistoryAdapter = ScheduledHistoryAdapter(
                context,
                listOf(),
                this,
            )

            binding.scheduledOrdersRecycler.layoutManager = LinearLayoutManager(activity)
            binding.scheduledOrdersRecycler.adapter = scheduledHistoryAdapter
        }
    }

    private fun trackOrderCancelled() {
        viewModel.orderCancelled.observe(viewLifecycleOwner) {
            if (it != null) {
                Toast.makeText(
                    activity,
                    translation.getTranslation(
                        if (it) R.string.order_cancelled else R.string.error
                    ),
                    Toast.LENGTH_LONG
                ).show()
                // Clearing the value keeps a later observer, such as one added after the view is
                // recreated, from getting the same toast again. The resulting null emission is
                // skipped by the check above.
                viewModel.orderCancelled.postValue(null)
            }
        }
    }

    private fun trackActiveOrders() {
        viewModel.activeScheduledOrdersList.observe(viewLifecycleOwner) { it ->
            val binding: FragmentScheduledOrdersBinding? = binding
            if (binding == null) {
                return@observe
            }
            // Null (not loaded yet) and an empty list both show the empty-state text. The adapter
            // is updated only when there are rows, so while hidden it keeps its previous rows.
            if (it.isNullOrEmpty()) {
                binding.noScheduled.visibility = View.VISIBLE
                binding.scheduledOrdersRecycler.visibility = View.GONE
            } else {
                binding.noScheduled.visibility = View.GONE
                binding.scheduledOrdersRecycler.visibility = View.VISIBLE
                scheduledHistoryAdapter?.updateListData(it)
            }
        }
    }

    /**
     * Asks for confirmation before doing anything. The cancel request is sent only when the dialog
     * emits false.
     */
    override fun onItemClicked(obj: HistoryOrder) {
        showMainDialog(
            activity as BaseActivity<*>,
            translation.getTranslation(R.string.cancel_prior),
            translation.getTranslation(R.string.no),
            translation.getTranslation(R.string.yes),
        )
            .subscribe {
                if (!it) {
                    viewModel.cancelOrder(obj.id)
                }
            }
    }
}
