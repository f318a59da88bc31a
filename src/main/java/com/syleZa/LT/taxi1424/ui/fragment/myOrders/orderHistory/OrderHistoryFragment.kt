/*
 * Hosts the order history screen, building OrderHistoryAdapter with itself as both the click and
 * the delete listener. It shows either the list or an empty-state message, driven by the view
 * model's historyOrderList. Row taps and deletes forward the order id to the view model. A
 * non-null detailedHistoryOrder is handed on to historyOrderDetails and turns into a request for
 * the details dialog screen.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders.orderHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.HistoryOrder
import com.syleZa.LT.taxi1424.databinding.FragmentOrderHistoryBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.util.DeleteItemClickListener
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHistoryFragment : BaseFragment<FragmentOrderHistoryBinding>(),
    ListItemClickedListener<HistoryOrder>, DeleteItemClickListener<HistoryOrder> {

    private var orderHistoryAdapter: OrderHistoryAdapter? = null
     private val viewModel by viewModel<OrderHistoryViewModel>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderHistoryBinding {
        return FragmentOrderHistoryBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_order_history
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vb = binding ?: return
        // The observer is registered before the adapter exists; LiveData only delivers once the
        // view lifecycle is started, which happens after this method returns.
        trackHistoryOrderList()
        vb.noOrdersTitle.text = translation.getTranslation(R.string.no_ended_orders)
        // If appContext has no value yet, no adapter is created, and later list updates are
        // skipped by the null-safe call.
        viewModel.appContext.value?.let {
            orderHistoryAdapter = OrderHistoryAdapter(
                it,
                listOf(),
                this,
                this
            )
            vb.ordersHistoryRecycler.layoutManager = LinearLayoutManager(activity)
            vb.ordersHistoryRecycler.adapter = orderHistoryAdapter
        }

        viewModel.detailedHistoryOrder.observe(viewLifecycleOwner){
            it?.let {
                viewModel.historyOrderDetails.postValue(it)
                // Resetting to null consumes the event, so the details screen is requested once;
                // the resulting null emission is ignored by let.
                viewModel.detailedHistoryOrder.postValue(null)
                viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.HISTORY_ORDERS_DETAILS)
            }
        }
    }

    private fun trackHistoryOrderList() {
        viewModel.historyOrderList.observe(viewLifecycleOwner) { result ->
            val vb = binding ?: return@observe
            // On a null or empty result the adapter is not updated, so it keeps its previous rows
            // behind the hidden RecyclerView.
            if (result.isNullOrEmpty()){
                vb.noOrders.visibility = View.VISIBLE
                vb.ordersHistoryRecycler.visibility = View.GONE
            } else {
                vb.noOrders.visibility = View.GONE
                vb.ordersHistoryRecycler.visibility = View.VISIBLE
                orderHistoryAdapter?.updateListData(result)
            }
        }
    }

    override fun onItemClicked(obj: HistoryOrder) {
        viewModel.getClientOrderHistory(obj.id)
    }

    override fun onItemDeleteClicked(obj: HistoryOrder) {
        viewModel.removeFromClientHistory(obj.id)
    }
}
