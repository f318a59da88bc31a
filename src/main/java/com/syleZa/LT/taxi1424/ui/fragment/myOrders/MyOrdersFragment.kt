/*
 * Shows a two-tab screen of ended and scheduled orders inside a ViewPager2 whose swiping is turned
 * off, so only the tab buttons or a shared flag can change the page. The tab handlers call
 * setCurrentItem, and the pager's page-change callback then calls setPageSelected, which records
 * the page and recolours both tabs. When a LiveData flag from the view model becomes true, it is
 * cleared after 250 ms and the scheduled page opens. Back posts NONE to a navigation LiveData
 * instead of popping a back stack.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentMyOrdersBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyOrdersFragment : BaseFragment<FragmentMyOrdersBinding>()
{
    private val viewModel: MyOrdersViewModel by viewModel()

    /**
     * Follows the pager's page and is written only by setPageSelected. The click handlers compare
     * against it so they skip setCurrentItem for the page already shown.
     */
    var currentSelectedPosition = 0

    override fun layoutRes(): Int = R.layout.fragment_my_orders

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMyOrdersBinding.inflate(inflater,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null, setup stops here, so no listeners, adapter or observer are attached.
        binding?.apply {
            scheduledText.text = translation.getTranslation(R.string.scheduled_history)
            endedText.text = translation.getTranslation(R.string.ended)
            title.text = translation.getTranslation(R.string.my_orders)
        } ?: return

        // Paints the ended tab as selected before the adapter is set, to match the pager's default
        // item 0.
        setPageSelected(0)

        setOnClickListeners()

        val pager = MyOrdersViewPager(this@MyOrdersFragment)

        binding?.apply {
            ordersHistoryViewPager.adapter = pager
            // With user input off, a page changes only through setCurrentItem from the tab
            // handlers.
            ordersHistoryViewPager.isUserInputEnabled = false
            ordersHistoryViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = setPageSelected(position)
            })
        }

        trackMyOrdersOpenScheduled()
    }

    private fun trackMyOrdersOpenScheduled()
    {
        viewModel.myOrdersOpenScheduled.observe(viewLifecycleOwner) {
            if (it == true)
            {
                // Clearing the flag first makes the observer run again with false, which the it ==
                // true check ignores. So one true value opens the scheduled page only once.
                Handler().postDelayed({
                    viewModel.myOrdersOpenScheduled.value = false
                    onScheduledClicked()
                },250)

            }
        }
    }

    private fun setOnClickListeners() {
        binding?.apply {

            endedLayout.setOnClickListener{onEndedClicked()}

            scheduledLayout.setOnClickListener{onScheduledClicked()}

            back.setOnClickListener { onBackClicked() }
        } ?: return
    }

    private fun onEndedClicked()
    {
        binding?.apply {
            if(currentSelectedPosition != 0)
            {
                ordersHistoryViewPager.setCurrentItem(0,true)
            }

        }?:return
    }

    private fun onScheduledClicked()
    {
        binding?.apply {
            if(currentSelectedPosition != 1)
            {
                ordersHistoryViewPager.setCurrentItem(1,true)
            }
        }?:return
    }

    private fun onBackClicked() {
        // The owner of this LiveData reacts to NONE. postValue delivers it on the main thread
        // later, not right away.
        viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.NONE)
    }

    /**
     * For position 1, the ended tab gets a white tint, main_black text and ic_taxi_black, and the
     * scheduled tab gets the reverse. Any position other than 0 or 1 only updates
     * currentSelectedPosition.
     */
    fun setPageSelected(position: Int)
    {
        currentSelectedPosition = position

        when(position)
        {
            0 -> {
                setEndedViewColor(true)
                setScheduledViewColor(false)
            }
            1 -> {
                setEndedViewColor(false)
                setScheduledViewColor(true)
            }
        }
    }
    /**
     * The selected state inverts the colours: a main_black background with white text, and a white
     * background with main_black text when not selected.
     */
    private fun setEndedViewColor(isSelected: Boolean)
    {
        binding?.apply {

            endedLayout.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(
                    requireContext(),
                    if (isSelected) R.color.main_black else R.color.white
                ))

            endedText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSelected) R.color.white else R.color.main_black
                )
            )

            endedText.leftDrawable(if(isSelected) R.drawable.ic_taxi else R.drawable.ic_taxi_black,24)


        } ?: return
    }
    private fun setScheduledViewColor(isSelected: Boolean)
    {
        binding?.apply {

            scheduledLayout.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(
                    requireContext(),
                    if (isSelected) R.color.main_black else R.color.white
                ))

            scheduledText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSelected) R.color.white else R.color.main_black
                )
            )

            scheduledText.leftDrawable(if(isSelected) R.drawable.ic_car_later_white
            else R.drawable.ic_car_later,24)

        } ?: return
    }


}
