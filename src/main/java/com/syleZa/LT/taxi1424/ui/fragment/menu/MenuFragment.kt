/*
 * Shows the side menu: a list of destinations, the user's name and photo, and the current payment
 * method, all fed from LiveData in MenuViewModel. onViewCreated sets up the list and header, then
 * registers observers. The menu entries and translated texts are rebuilt only when the app context
 * LiveData emits. Clicks never navigate directly: they post a target screen and `openMenu = false`
 * to shared LiveData, or open an external URL.
 */
package com.syleZa.LT.taxi1424.ui.fragment.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentMenuBinding
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MenuAdapter
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MenuItem
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MenuType
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import com.nostra13.universalimageloader.core.ImageLoader
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuFragment : BaseFragment<FragmentMenuBinding>(), ListItemClickedListener<MenuItem> {

    /**
     * Resolved through Koin. Its LiveData fields come from repositories and the navigation
     * controller, so posts made here reach any observer of those same objects.
     */
    private val viewModel: MenuViewModel by viewModel()
    /**
     * Nullable because it exists only after onViewCreated; trackAppContext fills it through
     * updateList.
     */
    private var menuAdapter: MenuAdapter? = null

    override fun layoutRes(): Int = R.layout.fragment_menu

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMenuBinding =
        FragmentMenuBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is null, no view setup happens and no observers are registered.
        val binding = binding ?: return

        // Starts empty, because item labels are read from the Context delivered by appContext;
        // entries arrive when that LiveData emits.
        menuAdapter = MenuAdapter(requireContext(), listOf(), this)
        binding.menuRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.menuRecycler.adapter = menuAdapter

        // Rounds all four corners of the photo by 20 dp, converted to pixels.
        binding.userPhoto.shapeAppearanceModel = binding.userPhoto.shapeAppearanceModel
            .toBuilder().setAllCornerSizes(convertDpToPx(20)).build()

        // Pushes the menu below the status bar using a top margin equal to the status bar's
        // height. The cast requires rootMenu's layout params to be MarginLayoutParams.
        val params = (binding.rootMenu.layoutParams as ViewGroup.MarginLayoutParams)
        params.setMargins(0, getStatusBarHeight(), 0, 0)
        binding.rootMenu.layoutParams = params

        setOnClickListeners()

        // Observers are tied to viewLifecycleOwner, so they stop with the view and get the current
        // value once it is started.
        trackPaymentMethod()
        trackProfileData()
        trackProfilePicture()
        trackAppContext()
    }

    /**
     * Each item either posts a secondary screen or launches an ACTION_VIEW intent for a URL
     * string; in every case the menu is then told to close.
     */
    override fun onItemClicked(obj: MenuItem) {
        when(obj.type) {
            MenuType.SETTINGS -> viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.SETTINGS)
            MenuType.MY_ORDERS -> viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.MY_ORDERS)
            MenuType.ABOUT_US -> viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.ABOUT_US)
            MenuType.FOR_BUSINESS -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.url_business))))
            MenuType.BE_DRIVER -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.url_work))))
        }
        // postValue is asynchronous, so both values reach observers later on the main thread.
        viewModel.openMenu.postValue(false)
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return

        binding.paymentLayout.setOnClickListener { onPaymentClick() }
        binding.orderNow.setOnClickListener { onOrderNowClick() }
        binding.accountLayout.setOnClickListener { onAccountLayoutClick() }

    }

    private fun onPaymentClick() {
        viewModel.openMenu.postValue(false)
        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.PAYMENT)
    }

    /**
     * Ordering only closes the menu; no screen is posted.
     */
    private fun onOrderNowClick() {
        viewModel.openMenu.postValue(false)
    }

    private fun onAccountLayoutClick() {
        viewModel.openMenu.postValue(false)
        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.PROFILE)
    }

    /**
     * Reads the LiveData's current value rather than an argument, so trackAppContext can also
     * re-run it. A null payment method leaves the views as they are.
     */
    private fun setPayment() {
        val binding = binding ?: return
        viewModel.paymentMethod.value?.let {
            when(it.getPaymentMethod) {
                PaymentMethodEnum.COMPANY -> {
                    binding.payment.text = it.companyPayment?.companyName
                    binding.cardIcon.setImageResource(R.drawable.ic_work_black)
                }
                PaymentMethodEnum.CASH -> {
                    binding.payment.text = translation.getTranslation(R.string.cash)
                    binding.cardIcon.setImageResource(R.drawable.ic_wallet)
                }
                PaymentMethodEnum.CARD -> {
                    // An empty card name falls back to the card number. The icon is looked up by
                    // the lowercased scheme, e.g. "ABC" becomes "abc"; a null scheme sets a null
                    // drawable.
                    binding.payment.text = if(it.card?.cardName == "") it.card!!.cardNumber else it.card?.cardName
                    binding.cardIcon.setImageDrawable(it.card?.cardScheme?.lowercase()?.let { image -> getCardImage(image) })
                }
            }
        }
    }

    private fun trackPaymentMethod() {
        viewModel.paymentMethod.observe(viewLifecycleOwner) {
            setPayment()
        }
    }

    /**
     * The fallback name is written only when no first name is known; trackProfileData writes only
     * when one is, so the two conditions are opposite.
     */
    private fun setTranslations() {
        val binding = binding ?: return

        binding.paymentTitle.text = translation.getTranslation(R.string.payment)
        binding.confirm.text = translation.getTranslation(R.string.order)

        if (viewModel.profileData.value == null || viewModel.profileData.value?.firstName.isNullOrEmpty())
            binding.userName.text = translation.getTranslation(R.string.passenger)
    }

    private fun trackProfileData() {
        viewModel.profileData.observe(viewLifecycleOwner) {
            val binding = binding ?: return@observe
            // A null profile leaves whatever name is already shown.
            if (it == null) return@observe

            if (!it.firstName.isNullOrEmpty())
                binding.userName.text = it.firstName
        }
    }

    private fun trackProfilePicture() {
        viewModel.profilePicture.observe(viewLifecycleOwner) { url ->
            if (url == null) return@observe
            val binding = binding ?: return@observe

            // The literal string "false" is skipped just like null, leaving the current photo in
            // place.
            if (url != "false")
                ImageLoader.getInstance()
                        .displayImage(url, binding.userPhoto, profilePhotoLoaderOptions)
        }
    }

    private fun trackAppContext() {
        // A null context is ignored; otherwise the list, static texts and payment label are all
        // redrawn.
        viewModel.appContext.observe(viewLifecycleOwner) {
            it ?: return@observe
            menuAdapter?.updateList(getMenuList(it))
            setTranslations()
            setPayment()
        }
    }


    /**
     * Builds five entries in a fixed order, with labels taken from the passed Context's resources
     * rather than the fragment's.
     */
    private fun getMenuList(context: Context): MutableList<MenuItem> {
        val list = mutableListOf<MenuItem>()

        list.add(MenuItem(MenuType.MY_ORDERS, context.resources.getString(R.string.my_orders)))
        list.add(MenuItem(MenuType.SETTINGS, context.resources.getString(R.string.settings)))
        list.add(MenuItem(MenuType.ABOUT_US, context.resources.getString(R.string.about_us)))
        list.add(MenuItem(MenuType.FOR_BUSINESS, context.resources.getString(R.string.for_business)))
        list.add(MenuItem(MenuType.BE_DRIVER, context.resources.getString(R.string.be_driver)))

        return list
    }
}
