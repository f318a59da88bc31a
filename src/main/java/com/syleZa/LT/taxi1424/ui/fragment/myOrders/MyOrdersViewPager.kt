/*
 * Supplies the pager's two pages. Position 0 builds OrderHistoryFragment and any other position
 * builds ScheduledHistoryFragment, matching the fragment's rule that 0 is ended and 1 is
 * scheduled.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syleZa.LT.taxi1424.ui.fragment.myOrders.orderHistory.OrderHistoryFragment
import com.syleZa.LT.taxi1424.ui.fragment.myOrders.scheduledHistory.ScheduledHistoryFragment

class MyOrdersViewPager(
    fragment: Fragment
) :  FragmentStateAdapter(fragment)
{

    override fun getItemCount() = 2


    override fun createFragment(position: Int): Fragment =

        if (position == 0) OrderHistoryFragment()
        else ScheduledHistoryFragment()

}
