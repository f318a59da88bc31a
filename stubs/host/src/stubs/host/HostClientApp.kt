/*
 * Host side of the app under Robolectric (the tests and the start launcher): the app's own
 * ClientApp, started after the device parts Robolectric lacks are put in place.
 */
package stubs.host

import com.syleZa.LT.taxi1424.ClientApp
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowChoreographer
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * Installs the keystore stand-in before the app opens its encrypted preferences, gives the device
 * a network, and drops the Koin of an earlier app in the same JVM, since every Robolectric run
 * creates a new application. Frames come due with the looper's clock instead of moving it on:
 * Robolectric runs a repeating view animation (the searching screen's pulsing circles) frame after
 * frame at once otherwise, and the main looper never idles.
 */
class HostClientApp : ClientApp() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        AppHost.setOnline(this, true)
        ShadowChoreographer.setPaused(true)
        stopKoin()
        super.onCreate()
    }
}
