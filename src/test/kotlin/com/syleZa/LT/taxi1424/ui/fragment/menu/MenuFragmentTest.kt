/*
 * Opens the side menu and walks its entries. The first five go to screens whose fragment names
 * must appear in shown, with back and a reopened menu between them. The last two titles must start
 * an activity whose data is the URL string resource.
 */
package com.syleZa.LT.taxi1424.ui.fragment.menu

import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The side menu: each item opens its screen, the two links a browser. */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest : AppTest() {
    @Test
    fun eachItemOpensItsScreen() {
        startWithMenu()
        val screens = listOf("MyOrdersFragment", "SettingsNavigationFragment", "AboutUsFragment", "ProfileFragment", "PaymentFragment")
        // Indexes 0 to 2 are menu titles, 3 is the account layout and 4 the payment layout, so the
        // screens list has to keep this order.
        screens.forEachIndexed { index, screen ->
            if (index < 3) click("menuTitle", index) else click(if (index == 3) "accountLayout" else "paymentLayout")
            assertTrue("$screen: $shown", screen in shown)
            // Each screen replaces the menu, so it is left with back and the menu opened again
            // before the next item.
            back()
            click("menu")
        }
        click("menuTitle", 3)
        // Instead of a browser opening, the next started activity's data string is compared with
        // the resource.
        assertEquals(activity.getString(R.string.url_business), shadowOf(activity).nextStartedActivity.dataString)
        click("menu")
        click("menuTitle", 4)
        assertEquals(activity.getString(R.string.url_work), shadowOf(activity).nextStartedActivity.dataString)
    }
}
