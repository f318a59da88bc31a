/*
 * Opens the country picker from the phone log-in and checks that its search matches a country by
 * name, by letter code or by dial code, case-insensitively. It also checks that picking a row sets
 * the dial code used when the number is sent. The last step confirms the pick through the backend:
 * a PIN has to exist for the number built from the chosen code.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.phoneCode

import android.widget.TextView
import com.syleZa.LT.taxi1424.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.AppHost

/** The country list of the phone log-in (asset country_codes), its filter and the pick. */
@RunWith(RobolectricTestRunner::class)
class PhoneCodeFragmentTest : AppTest() {
    @Test
    fun filterMatchesNameCodeOrDialCodeAndPickSetsTheCode() {
        val activity = startApp()
        AppHost.click(activity, "phoneNumberView")
        fun shown() = AppHost.views(activity, "country").map { (it as TextView).text.toString() }
        // With no filter, every country from the asset is listed.
        assertEquals(8, shown().size)
        AppHost.type(activity, "searchCountryCode", "+37")
        assertEquals(listOf("Lithuania", "Latvia", "Estonia"), shown())
        // Upper-case input still matches, so the filter ignores case.
        AppHost.type(activity, "searchCountryCode", "UNITED")
        assertEquals(listOf("United Kingdom", "United States"), shown())
        // "lv" appears in none of the listed names, so Latvia can only match through its code.
        AppHost.type(activity, "searchCountryCode", "lv")
        assertEquals(listOf("Latvia"), shown())
        AppHost.click(activity, "phoneCodeItem")
        assertEquals("+371", (AppHost.view(activity, "phoneNumberCode") as TextView).text.toString())
        // Picking a row closes the picker, so the search field is gone.
        assertEquals(0, AppHost.views(activity, "searchCountryCode").size)
        AppHost.type(activity, "phoneNumber", "22345678")
        AppHost.click(activity, "continueLayout")
        AppHost.settle(1_000)
        // A PIN exists only if the number went out with the picked +371, not the default code.
        assertNotNull(backend.pinFor("+37122345678"))
    }
}
