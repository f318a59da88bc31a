package com.syleZa.LT.taxi1424.ui.fragment.payment.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.local.model.AddItem
import com.syleZa.LT.taxi1424.data.local.model.Cash
import com.syleZa.LT.taxi1424.data.local.model.PromoCodeItem
import com.syleZa.LT.taxi1424.data.local.model.WalletItem
import com.syleZa.LT.taxi1424.data.repository.model.Card
import com.syleZa.LT.taxi1424.data.repository.model.ClientWallet
import com.syleZa.LT.taxi1424.data.repository.model.CompanyPayment
import com.syleZa.LT.taxi1424.data.repository.model.PaymentMethod
import com.syleZa.LT.taxi1424.databinding.FragmentPersonalPaymentBinding
import com.syleZa.LT.taxi1424.databinding.ItemFromMenuHeaderBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderScreen
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.syleZa.LT.taxi1424.util.DeleteItemClickListener
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentFragment : BaseFragment<FragmentPersonalPaymentBinding>(),
    ListItemClickedListener<Any>, DeleteItemClickListener<Card> {

    // ViewModel initialization
    val viewModel: PaymentViewModel by viewModel()

    private var clientWallet: ClientWallet? = null

    private var paymentAdapter: PaymentAdapter? = null

    private lateinit var header: ItemFromMenuHeaderBinding

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPersonalPaymentBinding {
        return FragmentPersonalPaymentBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_personal_payment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding no header, observers or listeners are set up.
        val b = binding ?: return // Exit if binding is not initialized

        // Initialize header binding
        header = ItemFromMenuHeaderBinding.bind(b.root)

        // Load initial data
        viewModel.getCards()
        viewModel.getCompanyPayments()
        // Clears card setup data left from an earlier visit, so the observer registered below does
        // not reopen the add-card dialog on its own.
        viewModel.cardInitData.value = null

        // Handle insets (e.g., for edge-to-edge displays)
        ViewCompat.setOnApplyWindowInsetsListener(b.rootPayments) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Assumes the root's parent gives it margin layout params. Only the top margin follows
            // the system bars.
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = systemBarsInsets.top // Adjust top margin
            v.layoutParams = layoutParams
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Track data changes
        trackCardsList()
        trackClientWallet()
        trackPaymentMethod()
        trackIsSuccessDeleted()
        trackCardInitData()
        trackCompanyPayments()

        // Initialize adapter
        val context = viewModel.appContext.value
        // Observers are registered before the adapter exists. LiveData only delivers once the view
        // lifecycle is started, which happens after this method returns, so the adapter is set by
        // then. If the context is null the adapter stays null and every update below is dropped.
        paymentAdapter = context?.let {
            // The non-null assertion throws if no payment method has been set before this screen
            // opens.
            PaymentAdapter(
                context = it,
                list = emptyList(),
                paymentClickedListener = this,
                deleteItemClickListener = this,
                paymentMethod = viewModel.paymentMethod.value!!,
                cardPayments = emptyList(),
                companyPayments = emptyList(),
                clientWallet = null,
                changePayment = false,
                hasNameEmail = viewModel.hasNameEmail()
            )
        }

        // Set up RecyclerView
        b.paymentRecycler.layoutManager = LinearLayoutManager(activity)
        b.paymentRecycler.adapter = paymentAdapter

        // Set header title
        header.headerTitle.text = translation.getTranslation(R.string.payment)

        // Set up header based on current screen
        if (viewModel.noOrderScreen.value != NoOrderScreen.CAR_SELECTION && viewModel.noOrderScreen.value != NoOrderScreen.CATEGORIES) {
            header.close.visibility = View.VISIBLE
            header.back.visibility = View.GONE
        } else {
            header.close.visibility = View.GONE
            header.back.visibility = View.VISIBLE
        }

        setOnClickListeners()
    }

    /**
     * Tracks changes in the list of saved cards and updates the UI.
     */
    private fun trackCardsList() {
        // A null list is shown as empty rather than leaving the old cards in place.
        viewModel.cardsList.observe(viewLifecycleOwner) { savedCards ->
            paymentAdapter?.updateCardPayments(savedCards ?: emptyList())
        }
    }

    /**
     * Tracks changes in the client's wallet data and updates the UI.
     */
    private fun trackClientWallet() {
        // Null wallet values are ignored, so the adapter keeps the last wallet it received.
        viewModel.clientWallet.observe(viewLifecycleOwner) { wallet ->
            wallet?.let {
                clientWallet = it // Store the received ClientWallet data
                paymentAdapter?.updateClientWallet(it)
            }
        }
    }

    /**
     * Tracks changes in the list of company payments and updates the UI.
     */
    private fun trackCompanyPayments() {
        viewModel.companyPayments.observe(viewLifecycleOwner) { payments ->
            paymentAdapter?.updateCompanyPayments(payments ?: emptyList())
        }
    }

    /**
     * Tracks changes in the selected payment method and updates the UI.
     */
    private fun trackPaymentMethod() {
        // A null method leaves the adapter's current selection unchanged.
        viewModel.paymentMethod.observe(viewLifecycleOwner) { paymentMethod ->
            paymentMethod?.let {
                paymentAdapter?.updatePaymentMethod(it)
            }
        }
    }

    /**
     * Tracks changes in the card deletion success state and updates the UI.
     */
    private fun trackIsSuccessDeleted() {
        viewModel.isSuccessDeleted.observe(viewLifecycleOwner) { isSuccess ->
            isSuccess?.let {
                when {
                    // Handle successful deletion
                    it -> {
                        Toast.makeText(
                            requireContext(),
                            translation.getTranslation(R.string.card_delete_success), // Translated success message
                            Toast.LENGTH_LONG
                        ).show()
                        // Resetting to null stops the toast from showing again when the view is
                        // recreated and the last value is redelivered. The null check above
                        // ignores the reset value.
                        viewModel.isSuccessDeleted.postValue(null) // Reset state after display
                    }
                    // Handle failed deletion
                    !it -> {
                        Toast.makeText(
                            requireContext(),
                            translation.getTranslation(R.string.card_delete_failed), // Translated failure message
                            Toast.LENGTH_LONG
                        ).show()
                        viewModel.isSuccessDeleted.postValue(null) // Reset state after display
                    }
                }
            }
        }
    }

    /**
     * Tracks changes in card initialization data and opens the add payment card dialog if available.
     */
    private fun trackCardInitData() {
        // Null means there is nothing to open. This is also the value set on entry, so only later
        // non-null data opens the dialog.
        viewModel.cardInitData.observe(viewLifecycleOwner) { initData ->
            initData ?: return@observe
            // If initialization data exists, open the add payment card dialog
            viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.ADD_PAYMENT_CARD)
        }
    }

    /**
     * Sets up click listeners for the header's back and close buttons.
     */
    private fun setOnClickListeners() {
        // Ensure binding is not null before setting listeners
        binding ?: return

        // Set click listeners for navigation buttons
        header.back.setOnClickListener { onCloseClick() }
        header.close.setOnClickListener { onCloseClick() }
    }

    /**
     * Handles the close/back button click by clearing the secondary screen.
     */
    private fun onCloseClick() {
        // Close the secondary screen
        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
    }

    /**
     * Handles item click events from the payment list.
     * Selects a payment method or opens the matching screen based on the item type.
     * @param obj The clicked item.
     */
    override fun onItemClicked(obj: Any) {
        // Each branch posts the chosen method and saves it as the default type. Item types not
        // listed here are ignored.
        if (obj is Cash) {
            // Cash stores only the type, so any previously stored default id is left in place.
            viewModel.paymentMethod.postValue(PaymentMethod(PaymentMethodEnum.CASH.type))
            viewModel.preferences.defaultPaymentType = PaymentMethodEnum.CASH.type
        } else if (obj is Card) {
            viewModel.paymentMethod.postValue(PaymentMethod(PaymentMethodEnum.CARD.type, obj))
            viewModel.preferences.defaultPaymentType = PaymentMethodEnum.CARD.type
            // For cards the default id is the card id. For company payments it is the company id.
            viewModel.preferences.defaultPayment = obj.cardId
        } else if (obj is CompanyPayment) {
            viewModel.paymentMethod.postValue(
                PaymentMethod(
                    PaymentMethodEnum.COMPANY.type,
                    companyPayment = obj
                )
            )
            viewModel.preferences.defaultPaymentType = PaymentMethodEnum.COMPANY.type
            viewModel.preferences.defaultPayment = obj.companyId
        } else if (obj is AddItem) {
            viewModel.initCardSetup()
        } else if (obj is WalletItem) {
            // Wallet and promo code items open dialogs instead of changing the selected method.
            viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.WALLET)
        } else if (obj is PromoCodeItem) {
            viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.PROMO_CODE)
        }
    }

    /**
     * Opens the profile secondary screen.
     */
    override fun onItemCallback() {
        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.PROFILE)
    }

    /**
     * Handles delete items click event.
     * Routes the click to the deleteCard method.
     * @param obj The clicked item to delete.
     */
    override fun onItemDeleteClicked(obj: Card) {
        // Delete the selected card
        viewModel.deleteCard(obj.cardId)
    }
}
