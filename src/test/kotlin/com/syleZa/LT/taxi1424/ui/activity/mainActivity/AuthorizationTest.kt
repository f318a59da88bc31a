/*
 * Sets up a logged-in ride ordered with a saved card, then hands the running MainActivity the
 * intent that the 3DS notification would carry. Stripe.outcome decides how the authorization ends.
 * The backend's stored order shows which payment method the ride keeps, and the "title" views show
 * which dialog appeared. The reset after each case returns outcome to RequiresPaymentMethod, so a
 * Succeeded set by one case does not carry into the next.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity

import android.content.Intent
import android.widget.TextView
import com.google.gson.JsonParser
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

/** The 3DS authorization: the notification's intent during a ride paid by card. */
@RunWith(RobolectricTestRunner::class)
class AuthorizationTest : AppTest() {
    @Before
    fun rideByCard() {
        logIn()
        AppHost.koin<PaymentRepository>().provideAddCard("pm_work", "Work").blockingFirst()
        startApp()
        orderRide("card", "pm_work")
    }

    @After
    fun unpaid() {
        Stripe.outcome = StripeIntent.Status.RequiresPaymentMethod
    }

    private fun openAuthorization() {
        controller.newIntent(Intent(controller.get(), MainActivity::class.java).putExtra("action", "open_authorization")
            .putExtra("paymentMethodId", "pm_work").putExtra("clientSecret", "pi_1_secret_1").putExtra("orderId", "1001"))
        // Returns only once a dialog title exists, so the checks run after the intent is handled.
        AppHost.waitUntil { AppHost.views(controller.get(), "title").isNotEmpty() }
    }

    private fun dialogs() = AppHost.views(controller.get(), "title").map { (it as TextView).text.toString() }

    /**
     * Reads paymentMethod.paymentMethod from the backend's JSON for order 1001.
     */
    private fun paidWith() = JsonParser.parseString(backend.order("1001")).asJsonObject
        .getAsJsonObject("paymentMethod").get("paymentMethod").asString

    @Test
    fun unpaidAuthorizationIsDeclinedOnceAndTheRideTurnsToCash() {
        openAuthorization()
        // The same intent a second time must not add a dialog: exactly one "declined" title is
        // expected.
        openAuthorization()

        assertEquals(listOf("Payment authorization declined"), dialogs())
        assertEquals("cash", paidWith())
    }

    @Test
    fun succeededAuthorizationIsApprovedAndTheRideStaysOnTheCard() {
        Stripe.outcome = StripeIntent.Status.Succeeded
        openAuthorization()

        assertEquals(listOf("Payment authorization approved"), dialogs())
        assertEquals("card", paidWith())
    }
}
