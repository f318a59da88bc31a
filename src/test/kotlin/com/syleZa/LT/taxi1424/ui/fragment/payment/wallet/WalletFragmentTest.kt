/*
 * Opens the wallet from the last row of the payment list once the balance row shows 5.00 €. It
 * then checks the wallet's titles and money rows, in order.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.wallet

import android.widget.TextView
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

/** The wallet: opened from its balance row on the payment screen. */
@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest : AppTest() {
    private fun texts(activity: MainActivity, id: String) =
        AppHost.views(activity, id).map { (it as TextView).text.toString().replace(",", ".") }

    @Test
    fun walletOpensFromItsBalanceRowWithBalanceSpentAndHistory() {
        val activity = paymentScreen()
        AppHost.waitUntil { texts(activity, "paymentRecycler/cardNumber").contains("5.00 €") }
        AppHost.views(activity, "paymentRecycler/payment").last().performClick()
        // Three money rows are awaited, matching the three amounts asserted below, so the list is
        // not compared half built.
        AppHost.waitUntil { AppHost.views(activity, "walletRecycler/money").size == 3 }

        assertEquals(listOf("SyleZa money", "Balance", "Spent", "History", "Welcome bonus"), texts(activity, "walletRecycler/title"))
        assertEquals(listOf("5.00 €", "0.00 €", "5.00 €"), texts(activity, "walletRecycler/money"))
    }
}
