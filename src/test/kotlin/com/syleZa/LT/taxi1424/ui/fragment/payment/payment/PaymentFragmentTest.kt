/*
 * Checks the payment screen's card list against PaymentRepository. Cards are added through the
 * repository before the screen opens. After a delete, the rows shown, the repository's signed
 * cards and the latest toast must all agree. The @Before step logs in and adds the "Work" card, so
 * each test starts with that card listed first.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.payment

import android.widget.TextView
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.host.AppHost

/** Cards: listed on the payment screen (side menu, payment), removed by swiping a row. */
@RunWith(RobolectricTestRunner::class)
class PaymentFragmentTest : AppTest() {
    /**
     * A getter, so each use asks Koin again instead of holding a repository taken before the app
     * started.
     */
    private val cards get() = AppHost.koin<PaymentRepository>()

    @Before
    fun workCard() {
        logIn()
        cards.provideAddCard("pm_work", "Work").blockingFirst()
    }

    /**
     * Waits for at least one swipeLayout row before returning the activity, so the first read of
     * the card names is not of a list still loading.
     */
    private fun cardsShown() = paymentScreen().also {
        AppHost.waitUntil { AppHost.views(it, "swipeLayout").isNotEmpty() }
    }

    private fun cardNames(activity: MainActivity) =
        AppHost.views(activity, "swipeLayout/cardName").map { (it as TextView).text.toString() }

    @Test
    fun cardsAreListedAndOneIsRemovedBySwipingItsRow() {
        cards.provideAddCard("pm_home", "Home").blockingFirst()
        val activity = cardsShown()
        assertEquals(listOf("Work", "Home"), cardNames(activity))

        val row = AppHost.views(activity, "swipeLayout")[0]
        val delete = AppHost.views(activity, "delete")[0]
        // The delete button sits past the row's right edge until the row is swiped, so its left
        // position tells whether it has been revealed.
        assertTrue("delete hidden before the swipe", delete.left >= row.width)
        AppHost.swipe(activity, "swipeLayout")
        AppHost.settle(500)
        assertTrue("delete revealed by the swipe", delete.left < row.width)
        delete.performClick()
        assertTrue(AppHost.waitUntil { cardNames(activity) == listOf("Home") })
        assertEquals(listOf("pm_home"), cards.provideGetSignedCards().blockingFirst().result!!.map { it.cardId })
        assertEquals("Card deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun removingACardTheBackendNoLongerHasShowsTheFailureAndTheFreshList() {
        val activity = cardsShown()
        // The card is removed on the backend first, so the on-screen delete fails. The list is
        // then expected to refresh to empty, with the failure toast shown.
        cards.provideRemoveCard("pm_work").blockingFirst()
        AppHost.click(activity, "delete")
        assertTrue(AppHost.waitUntil { cardNames(activity).isEmpty() })
        assertEquals("Could not delete the card", ShadowToast.getTextOfLatestToast())
    }
}
