package com.syleZa.LT.taxi1424.ui.activity.mainActivity

import android.content.Intent
import android.widget.TextView
import com.google.gson.JsonParser
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.syleZa.LT.taxi1424.data.repository.PaymentRepository
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.host.AppHost

/** The 3DS authorization (job 13): the notification's intent during a ride paid by card. */
@RunWith(RobolectricTestRunner::class)
class AuthorizationTest {
    private lateinit var backend: BackendServer
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun rideByCard() {
        backend = AppHost.startBackend()
        AppHost.saveLogin(backend, "+37061234567")
        AppHost.koin<PaymentRepository>().provideAddCard("pm_work", "Work").blockingFirst()
        controller = PaymentHost.onTheMap()
        PaymentHost.ride(controller.get(), "card", "pm_work")
    }

    @After
    fun stopBackend() {
        backend.stop()
        Stripe.outcome = StripeIntent.Status.RequiresPaymentMethod
    }

    private fun openAuthorization() {
        controller.newIntent(Intent(controller.get(), MainActivity::class.java).putExtra("action", "open_authorization")
            .putExtra("paymentMethodId", "pm_work").putExtra("clientSecret", "pi_1_secret_1").putExtra("orderId", "1001"))
        AppHost.waitUntil { AppHost.views(controller.get(), "title").isNotEmpty() }
    }

    private fun dialogs() = AppHost.views(controller.get(), "title").map { (it as TextView).text.toString() }

    private fun paidWith() = JsonParser.parseString(backend.order("1001")).asJsonObject
        .getAsJsonObject("paymentMethod").get("paymentMethod").asString

    @Test
    fun unpaidAuthorizationIsDeclinedOnceAndTheRideTurnsToCash() {
        openAuthorization()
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
