/*
 * Makes the backend replacement revoke tokens or forbid the logged-in phone. Then it calls the
 * orders-in-progress endpoint through OrderRepository and checks what follows. The in-memory state
 * in AuthorizationRepository is compared with what EncryptedPreferences stores, because a rejected
 * refresh clears both, but a 403 clears only the in-memory token.
 */
package com.syleZa.LT.taxi1424.di

import com.syleZa.LT.taxi1424.AppTest
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.host.AppHost

/**
 * The client API's authorizeAndRefresh interceptor: 401 → refresh and one retry, a rejected
 * refresh → logged out with the stored tokens wiped, 403 → logged out with the stored tokens kept.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest : AppTest() {
    private val phone = PHONE
    private val auth get() = AppHost.koin<AuthorizationRepository>()
    private val prefs get() = AppHost.koin<EncryptedPreferences>()

    @Before
    fun loggedIn() {
        logIn()
        // What the login (and MainActivity's start with a saved login) leaves in the repository.
        auth.token.value = prefs.token
        auth.isLoggedIn.value = true
    }

    /**
     * Blocks for the first emission; an HTTP failure surfaces as the HttpException the callers
     * assert on.
     */
    private fun ordersInProgress() = AppHost.koin<OrderRepository>().provideGetOrdersInProgress().blockingFirst()

    @Test
    fun unauthorizedCallIsRetriedOnceWithTheRefreshedToken() {
        val old = prefs.token
        // With false the refresh still succeeds, unlike the true passed in the next case.
        backend.revokeTokens(phone, false)
        // The call gives the same result as before the revocation, and the stored token has
        // changed in between, so the retry used a new token.
        assertEquals(100, ordersInProgress().error)
        assertNotEquals(old, prefs.token)
        assertEquals(100, ordersInProgress().error)
    }

    @Test
    fun rejectedRefreshLogsOutAndWipesTheStoredTokens() {
        backend.revokeTokens(phone, true)
        assertEquals(401, assertThrows(HttpException::class.java) { ordersInProgress() }.code())
        // The logout runs after the exception reaches the caller, so simulated time must pass
        // before the state is checked.
        AppHost.settle(100)
        assertEquals(false, auth.isLoggedIn.value)
        assertEquals("", prefs.token)
        assertEquals("", prefs.refreshToken)
    }

    @Test
    fun forbiddenCallLogsOutButKeepsTheStoredTokens() {
        val saved = prefs.token
        backend.setForbidden(phone, true)
        assertEquals(403, assertThrows(HttpException::class.java) { ordersInProgress() }.code())
        AppHost.settle(100)
        assertEquals(false, auth.isLoggedIn.value)
        // Only the in-memory token is emptied; the saved one in preferences is unchanged.
        assertEquals("", auth.token.value)
        assertEquals(saved, prefs.token)
    }
}
