package com.syleZa.LT.taxi1424.ui.fragment.aboutUs

import android.webkit.WebView
import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.AppHost

/** About us: its page opens in the app's web view, its documents in another app. */
@RunWith(RobolectricTestRunner::class)
class AboutUsFragmentTest : AppTest() {
    @Test
    fun aboutTheCompanyOpensInTheAppTermsInAnotherApp() {
        startWithMenu()
        click("menuTitle", 2)
        click("aboutUsRecycler/value", 2) // About the company
        val page = AppHost.view(activity, "webViewUrl") as WebView
        assertEquals(activity.getString(R.string.url_about_us), shadowOf(page).lastLoadedUrl)
        back()
        click("aboutUsRecycler/value", 3) // Terms and conditions, a PDF
        assertEquals(activity.getString(R.string.url_terms_and_conditions), shadowOf(activity).nextStartedActivity.dataString)
    }
}
