/*
 * Checks three data-layer rules on objects from the running Koin GlobalContext: token persistence
 * and expiry of shown finished orders in EncryptedPreferences, the Gson instance's float parsing,
 * and AuthorizationRepository's Basic header. Values are written through the Koin instance and
 * read back through a new EncryptedPreferences on the same application. That way, the check covers
 * what was stored rather than one object's memory.
 */
package com.syleZa.LT.taxi1424.data

import android.util.Base64
import com.google.gson.Gson
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.data.repository.model.ClientWallet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the data layer rests on, through the objects the app's own Koin graph builds.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Test
    fun preferencesKeepTokensAndDropFinishedOrdersAfterAnHour() {
        val prefs = GlobalContext.get().get<EncryptedPreferences>()
        prefs.token = "access-1"
        prefs.refreshToken = "refresh-1"
        val now = System.currentTimeMillis()
        // "recent" is one minute old and "old" one hour old, so an entry that has reached the hour
        // is dropped on reading.
        prefs.showedFinishedOrders = listOf("recent" to now - 60_000L, "old" to now - 3_600_000L)

        val reopened = EncryptedPreferences(RuntimeEnvironment.getApplication())
        assertEquals("access-1", reopened.token)
        assertEquals("refresh-1", reopened.refreshToken)
        assertEquals(listOf("recent"), reopened.showedFinishedOrders.map { it.first })
    }

    @Test
    fun primitiveFloatsReadStringsAsZeroAndNumbersAsThemselves() {
        val gson = GlobalContext.get().get<Gson>()
        // money arrives quoted and reads as 0, while spent is a number and stays 3.25.
        // lastThreeOrders fills walletList, where the sum "x" reads as 0 and type keeps 3.
        val wallet = gson.fromJson(
            """{"money":"12.5","spent":3.25,"translations":{},"lastThreeOrders":[{"sum":"x","type":3}]}""",
            ClientWallet::class.java
        )
        assertEquals(0f, wallet.money)
        assertEquals(3.25f, wallet.spent)
        assertEquals(0f, wallet.walletList[0].sum)
        assertEquals(3, wallet.walletList[0].type)
    }

    @Test
    fun authHeaderIsPrefixAndBase64OfPhoneAndPinOrSecret() {
        val repository = GlobalContext.get().get<AuthorizationRepository>()
        fun decoded(header: String): String {
            // The header must split into exactly two parts on a space: the scheme and the Base64
            // payload.
            val (scheme, payload) = header.split(" ")
            assertEquals("Basic", scheme)
            return String(Base64.decode(payload, Base64.NO_WRAP))
        }
        assertEquals("+37061234567:4321", decoded(repository.getAuthBase64("+37061234567", "4321").blockingGet()))
        assertEquals("+37061234567:YOUR_AUTH_SECRET", decoded(repository.getAuthBase64("+37061234567").blockingGet()))
        // The send-pin header is the same value as the header built without a pin.
        assertEquals(repository.getAuthBase64("+37061234567").blockingGet(), repository.getSendPinBase64("+37061234567").blockingGet())
    }
}
