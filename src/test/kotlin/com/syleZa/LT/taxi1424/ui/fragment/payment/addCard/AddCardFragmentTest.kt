/*
 * Reaches the add-card form from the payment screen, fills its four fields and saves, then reads
 * toasts, the response view and the signed cards from PaymentRepository. Stripe.outcome sets the
 * status the card setup reports. A test that needs success sets it before opening the screen. The
 * @After method resets it to RequiresPaymentMethod, so each following test starts from the unpaid
 * outcome.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.addCard

import android.widget.TextView
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.host.AppHost

/** Adding a card: side menu, payment, "Add card", the card form, the card-payment stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddCardFragmentTest : AppTest() {
    @After
    fun unpaid() {
        // Runs after every test, since Stripe.outcome lives outside the test instance and would
        // otherwise carry over.
        Stripe.outcome = StripeIntent.Status.RequiresPaymentMethod
    }

    private fun addCardScreen(): MainActivity {
        val activity = paymentScreen()
        AppHost.click(activity, "paymentRecycler/mainLayout")
        // The form opens asynchronously, so the test waits for its fragment before typing.
        AppHost.waitUntil { AppHost.shownFragments(activity).contains("AddCardFragment") }
        return activity
    }

    private fun fillAndSave(activity: MainActivity, number: String, valid: String, cvc: String) {
        AppHost.type(activity, "cardName", "Travel")
        AppHost.type(activity, "cardNumber", number)
        AppHost.type(activity, "cardValid", valid)
        AppHost.type(activity, "securityCode", cvc)
        AppHost.click(activity, "save")
    }

    /**
     * last() takes the newest view with the id where several may exist.
     */
    private fun text(activity: MainActivity, id: String) = (AppHost.views(activity, id).last() as TextView).text.toString()

    private fun signedCards() = AppHost.koin<PaymentRepository>().provideGetSignedCards().blockingFirst().result!!

    @Test
    fun unpaidCardSetupShowsTheFailureAndAddsNoCard() {
        val activity = addCardScreen()
        fillAndSave(activity, "4242 4242 4242 4242", "12/30", "123")
        // Polls until any toast appears before checking its text.
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("The card was not added", ShadowToast.getTextOfLatestToast())
        // A failed setup must leave the backend with no cards.
        assertEquals(emptyList<Any>(), signedCards())
    }

    @Test
    fun succeededCardSetupAddsTheCardOnTheBackendAndToTheList() {
        Stripe.outcome = StripeIntent.Status.Succeeded
        val activity = addCardScreen()
        fillAndSave(activity, "4242 4242 4242 4242", "12/30", "123")
        AppHost.waitUntil { AppHost.views(activity, "responseAction").isNotEmpty() }

        assertEquals("Card added", text(activity, "responseAction"))
        assertEquals(listOf("Travel"), signedCards().map { it.cardName })
        // Tapping save again after the result moves on, and the list then shows a swipe row with
        // the card's name.
        AppHost.click(activity, "save")
        AppHost.waitUntil { AppHost.views(activity, "swipeLayout").isNotEmpty() }
        assertEquals("Travel", text(activity, "swipeLayout/cardName"))
    }

    @Test
    fun anEmptyOrBadNumberAnExpiredDateOrAShortCodeIsNotSent() {
        val activity = addCardScreen()
        // Each row breaks one rule: an empty number, a number with its last digit changed so the
        // Luhn check fails, an expired date, a two-digit code.
        for ((number, valid, cvc) in listOf(
            listOf("", "12/30", "123"),
            listOf("4242 4242 4242 4241", "12/30", "123"),
            listOf("4242 4242 4242 4242", "01/20", "123"),
            listOf("4242 4242 4242 4242", "12/30", "12"),
        )) {
            fillAndSave(activity, number, valid, cvc)
            // The button still reads Save, so no result replaced it. The message names the failing
            // row.
            assertEquals("$number $valid $cvc", "Save", text(activity, "save"))
        }
        AppHost.settle(2_000)
        // After the wait, no toast at all, so nothing was sent.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
