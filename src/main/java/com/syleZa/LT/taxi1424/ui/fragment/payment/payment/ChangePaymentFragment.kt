/*
 * Shows the payment options for the current order and lets the user switch between them.
 * onViewCreated asks the view model for cards and company payments and builds the adapter, and
 * observers push each list into the adapter as it arrives. A tap becomes a type string plus the
 * chosen card or company payment, which goes to changePaymentMethod. Adding a card and closing
 * both go through the shared orderSecondaryScreen value.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.model.AddItem
import com.syleZa.LT.taxi1424.data.local.model.Cash
import com.syleZa.LT.taxi1424.data.repository.model.Card
import com.syleZa.LT.taxi1424.data.repository.model.CompanyPayment
import com.syleZa.LT.taxi1424.data.repository.model.OrderSecondaryScreen
import com.syleZa.LT.taxi1424.databinding.FragmentPersonalPaymentBinding
import com.syleZa.LT.taxi1424.databinding.ItemFromMenuHeaderBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePaymentFragment :
    BaseFragment<FragmentPersonalPaymentBinding>(),
    ListItemClickedListener<Any> {
    
    val viewModel: ChangePaymentViewModel by viewModel()
    
    private lateinit var header: ItemFromMenuHeaderBinding
    private var paymentAdapter: PaymentAdapter? = null
    
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPersonalPaymentBinding.inflate(inflater, container, false)
    
    override fun layoutRes() = R.layout.fragment_personal_payment
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing below can run without an inflated binding, so the method stops early when it is
        // missing.
        binding ?: return
        
        header = ItemFromMenuHeaderBinding.bind(binding?.root!!)
        // This is cleared before its observer is attached, so a value left from an earlier visit
        // does not jump straight to the add-card screen.
        viewModel.cardInitData.value = null
        viewModel.getCards()
        viewModel.getCompanyPayments()
        // LiveData delivers to these observers only once the view is started, after this method
        // has returned, by which point the adapter below is assigned.
        trackCardsList()
        trackCompanyPayments()
        trackCardInitData()
        
        // The adapter stays null when appContext has no value, which leaves the list empty and
        // gives the observers nothing to update. paymentMethod must hold a value or the !! throws.
        paymentAdapter = viewModel.appContext.value?.let {
            PaymentAdapter(
                it,
                emptyList(),
                this,
                null,
                viewModel.paymentMethod.value!!,
                emptyList(),
                emptyList(),
                null,
                true,
                viewModel.hasNameEmail()
            )
        }
        
        binding?.paymentRecycler?.layoutManager = LinearLayoutManager(activity)
        binding?.paymentRecycler?.adapter = paymentAdapter
        
        header.headerTitle.text = translation.getTranslation(R.string.change_payment_method)
        header.close.visibility = View.VISIBLE
        header.back.visibility = View.GONE
        
        setOnClickListeners()
        // This runs after the adapter exists, so the method of the first order in progress, if
        // there is one, can replace the preselected one.
        setPaymentMethod()
    }
    
    /**
     * The adapter calls this back, and it switches the secondary screen to PROFILE.
     */
    override fun onItemCallback() {
        viewModel.orderSecondaryScreen.postValue(OrderSecondaryScreen.PROFILE)
    }
    
    private fun trackCardsList() {
        viewModel.cardsList.observe(viewLifecycleOwner) {
            paymentAdapter?.updateCardPayments(it ?: emptyList())
        }
    }
    
    private fun trackCompanyPayments() {
        viewModel.companyPayments.observe(viewLifecycleOwner) {
            paymentAdapter?.updateCompanyPayments(it ?: emptyList())
        }
    }
    
    private fun trackCardInitData() {
        viewModel.cardInitData.observe(viewLifecycleOwner) {
            // Null is skipped, including the reset done in onViewCreated, so only real init data
            // opens the add-card screen.
            it ?: return@observe
            viewModel.orderSecondaryScreen.postValue(OrderSecondaryScreen.ADD_CARD)
        }
    }
    
    private fun setPaymentMethod() {
        val paymentMethod = viewModel.orderRepository.orderInProgress.value?.firstOrNull()?.paymentMethod
    
        if (paymentMethod != null) {
            paymentAdapter?.updatePaymentMethod(paymentMethod)
        }
    }
    
    private fun setOnClickListeners() {
        binding ?: return
        
        header.back.setOnClickListener {
            onCloseClick()
        }
        
        header.close.setOnClickListener {
            onCloseClick()
        }
    }
    
    /**
     * Both back and close post NONE to the shared screen value.
     */
    private fun onCloseClick() {
        viewModel.orderSecondaryScreen.postValue(OrderSecondaryScreen.NONE)
    }
    
    /**
     * The tapped row is mapped to a payment type: a Card tap, for example, sends ("card", card,
     * null). AddItem starts card setup instead of changing the method, and rows of any other type
     * are ignored because paymentType stays null.
     */
    override fun onItemClicked(obj: Any) {
        var paymentType: String? = null
        var selectedCard: Card? = null
        var selectedCompanyPayment: CompanyPayment? = null
        
        if (obj is Cash) {
            paymentType = PaymentMethodEnum.CASH.type
        } else if (obj is Card) {
            paymentType = PaymentMethodEnum.CARD.type
            selectedCard = obj
        } else if (obj is CompanyPayment) {
            paymentType = PaymentMethodEnum.COMPANY.type
            selectedCompanyPayment = obj
        } else if (obj is AddItem) {
            viewModel.initCardSetup()
        }
    
        if (paymentType != null) {
            viewModel.changePaymentMethod(paymentType, selectedCard, selectedCompanyPayment)
        }
    }
    
}
