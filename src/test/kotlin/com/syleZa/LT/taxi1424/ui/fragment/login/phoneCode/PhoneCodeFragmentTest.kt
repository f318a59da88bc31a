package com.syleZa.LT.taxi1424.ui.fragment.login.phoneCode

import android.widget.TextView
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.host.AppHost

/** Job 2: the country list of the phone log-in (asset country_codes), its filter and the pick. */
@RunWith(RobolectricTestRunner::class)
class PhoneCodeFragmentTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() { backend = AppHost.startBackend() }

    @After
    fun stopBackend() { backend.stop() }

    @Test
    fun filterMatchesNameCodeOrDialCodeAndPickSetsTheCode() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.waitUntil { AppHost.views(activity, "phoneNumberView").isNotEmpty() }
        AppHost.click(activity, "phoneNumberView")
        fun shown() = AppHost.views(activity, "country").map { (it as TextView).text.toString() }
        assertEquals(8, shown().size)
        AppHost.type(activity, "searchCountryCode", "+37")
        assertEquals(listOf("Lithuania", "Latvia", "Estonia"), shown())
        AppHost.type(activity, "searchCountryCode", "UNITED")
        assertEquals(listOf("United Kingdom", "United States"), shown())
        AppHost.type(activity, "searchCountryCode", "lv")
        assertEquals(listOf("Latvia"), shown())
        AppHost.click(activity, "phoneCodeItem")
        assertEquals("+371", (AppHost.view(activity, "phoneNumberCode") as TextView).text.toString())
        assertEquals(0, AppHost.views(activity, "searchCountryCode").size)
        AppHost.type(activity, "phoneNumber", "22345678")
        AppHost.click(activity, "continueLayout")
        AppHost.settle(1_000)
        assertNotNull(backend.pinFor("+37122345678"))
    }
}
