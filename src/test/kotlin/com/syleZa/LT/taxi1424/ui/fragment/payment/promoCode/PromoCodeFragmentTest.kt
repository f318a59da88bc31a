/*
 * Opens the promo code dialog by posting PROMO_CODE to NavigationController's noOrderDialogScreen.
 * It then presses save three times: with the field empty, after typing a code, and once more to
 * close.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.promoCode

import com.syleZa.LT.taxi1424.ui.fragment.categories.Ride
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

/** The promo code dialog, opened as PaymentFragment opens it: the payment list has no promo row. */
@RunWith(RobolectricTestRunner::class)
class PromoCodeFragmentTest : Ride() {
    @Test
    fun anEmptyCodeIsRefusedAndATypedOneAcceptedThenClosed() {
        val activity = start()
        val dialog = AppHost.koin<NavigationController>().noOrderDialogScreen
        dialog.postValue(NoOrderDialogScreen.PROMO_CODE)
        AppHost.waitUntil { AppHost.shownFragments(activity).contains("PromoCodeFragment") }
        // Whether the incorrect and the correct layout are on screen, in that order: [true, false]
        // after an empty save, [false, true] after a typed code.
        val shown = { listOf("incorrectLayout", "correctLayout").map { AppHost.views(activity, it).isNotEmpty() } }

        AppHost.click(activity, "save")
        assertEquals(listOf(true, false), shown())
        AppHost.type(activity, "promoCode", "SPRING24")
        AppHost.click(activity, "save")
        assertEquals(listOf(false, true), shown())
        AppHost.click(activity, "save")
        // The dialog counts as closed once noOrderDialogScreen is back to NONE.
        assertTrue(AppHost.waitUntil { dialog.value == NoOrderDialogScreen.NONE })
    }
}
