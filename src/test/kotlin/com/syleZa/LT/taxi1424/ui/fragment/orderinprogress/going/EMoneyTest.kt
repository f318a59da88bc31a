/*
 * Moves a ride to ONGOING, chooses the wallet's e-money on the going screen and, after FINISHED,
 * reads the wallet back from PaymentRepository. The wallet starts at 5.00 €, and the ride price
 * drops to 0.00 € once e-money covers it. Afterwards 1.5 is left and the first wallet entry is
 * -3.5, so 5.00 - 3.5 = 1.5.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going

import android.widget.TextView
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.data.remote.request.GetClientWalletRequest
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

/** The wallet's e-money used for a ride, chosen on the ride's going screen. */
@RunWith(RobolectricTestRunner::class)
class EMoneyTest : AppTest() {
    /**
     * Texts of all views with the id, as a list, so an absent view compares as an empty list.
     */
    private fun texts(activity: MainActivity, id: String) =
        AppHost.views(activity, id).map { (it as TextView).text.toString() }

    @Test
    fun eMoneyChosenDuringTheRidePaysItAndLeavesTheWallet() {
        val activity = startRide()
        backend.setState("1001", "ONGOING")
        assertTrue(AppHost.waitUntil(15_000) { texts(activity, "eMoneyInWallet") == listOf("5.00 €") })

        AppHost.click(activity, "eMoneyHolder")
        // The confirming choice is the view with id no.
        AppHost.click(activity, "no")
        assertTrue(AppHost.waitUntil(15_000) { texts(activity, "tripPrice") == listOf("0.00 €") })
        backend.setState("1001", "FINISHED")
        val wallet = AppHost.koin<PaymentRepository>().provideGetClientWallet(GetClientWalletRequest.Pagination(3, 0)).blockingFirst().result!!
        assertEquals(1.5f, wallet.money)
        assertEquals(-3.5f, wallet.walletList[0].sum)
    }
}
