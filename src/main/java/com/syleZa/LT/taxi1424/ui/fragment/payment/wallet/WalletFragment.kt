/*
 * Shows the client's wallet in a vertical list. Each non-null value of the view model's
 * clientWallet LiveData is pushed into a WalletAdapter built from the view model's app context.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentWalletBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.payment.workPayment.WalletAdapter
import com.google.gson.JsonObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletFragment : BaseFragment<FragmentWalletBinding>() {

    /**
     * Stays null when the view model has no app context; wallet updates are then skipped by the
     * safe call.
     */
    private var walletAdapter: WalletAdapter? = null

    override fun layoutRes() = R.layout.fragment_wallet
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWalletBinding? {

        return FragmentWalletBinding.inflate(inflater, container, false)
    }
    val viewModel: WalletViewModel by viewModel()



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return
        // Registered before the adapter exists. LiveData delivers to viewLifecycleOwner only once
        // it is started, after onViewCreated, so the adapter is set by then.
        trackClientWallet()
        val context = viewModel.appContext.value

        // Starts empty; rows arrive through updateListData.
        walletAdapter = context?.let { WalletAdapter(it, emptyList(), JsonObject()) }

        binding.walletRecycler.layoutManager = LinearLayoutManager(activity)
        binding.walletRecycler.adapter = walletAdapter

    }

    private fun trackClientWallet() {
        viewModel.clientWallet.observe(viewLifecycleOwner) {
            it?.let { wallet ->
                walletAdapter?.updateListData(wallet)
            }
        }
    }
}
