/*
 * Host side of the app under Robolectric (the tests and the start launcher): starts the backend
 * replacement, points the app at it, and works the app's screens the way a user does (finding
 * views by their id name, clicking, typing), idling the main looper while the app's network
 * calls run on their own threads.
 */
package stubs.host

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration

object AppHost {
    /** Starts the backend replacement on a free port (or the given one) and points the app at it. */
    fun startBackend(port: Int = 0): BackendServer {
        val backend = BackendServer.start(port)
        val base = "http://127.0.0.1:${backend.port()}"
        System.setProperty("taxi1424.clientApiUrl", "$base/backend/")
        System.setProperty("taxi1424.authApiUrl", "$base/api/v1/")
        System.setProperty("taxi1424.routeApiUrl", "$base/api/")
        return backend
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Logs the phone in through the app's own repository (send-pin, then auth with the PIN the
     * backend "texted") and saves the tokens as the app does, so the next start is logged in.
     */
    fun saveLogin(backend: BackendServer, phone: String) {
        val auth = koin<AuthorizationRepository>()
        auth.provideSendPin(auth.getSendPinBase64(phone).blockingGet(), "1").blockingGet()
        val tokens = auth.provideAuth(auth.getAuthBase64(phone, backend.pinFor(phone)).blockingGet()).blockingGet()
        koin<EncryptedPreferences>().token = tokens.token
        koin<EncryptedPreferences>().refreshToken = tokens.refreshToken
    }

    /**
     * Runs the main looper until the condition holds; false after the timeout. The looper's clock
     * moves on with the real one, so the app's delayed tasks come due while its network calls
     * answer on their own threads.
     */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
        var waited = 0L
        while (waited < timeoutMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            if (condition()) return true
            Thread.sleep(STEP_MS)
            waited += STEP_MS
        }
        return false
    }

    private const val STEP_MS = 20L

    /** Gives the device a network (Wi-Fi) or takes it away, as the app's online check reads it. */
    fun setOnline(context: Context, online: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** Lets the app run for a while (network answers, timers). */
    fun settle(ms: Long = 500) {
        waitUntil(ms) { false }
    }

    /** The shown views with that id name ("phoneNumber" for R.id.phoneNumber), in tree order. */
    fun views(activity: Activity, idName: String): List<View> {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (v.id == id && id != 0 && v.isShown) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    fun view(activity: Activity, idName: String): View =
        views(activity, idName).firstOrNull() ?: error("no shown view with id $idName on ${describe(activity)}")

    fun click(activity: Activity, idName: String) {
        view(activity, idName).performClick()
        settle(300)
    }

    fun type(activity: Activity, idName: String, text: String) {
        val field = view(activity, idName) as TextView
        field.requestFocus()
        field.text = text
        settle(300)
    }

    /**
     * Plays Android's activity manager for the app's own activities: an activity the top one
     * started is created and shown, a finished one is dropped. Answers the top activity.
     */
    fun top(stack: MutableList<Activity>): Activity {
        while (stack.size > 1 && stack.last().isFinishing) stack.removeAt(stack.size - 1)
        val started = shadowOf(stack.last()).nextStartedActivity
        val component = started?.component
        if (component != null && component.packageName == stack.last().packageName) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            stack += Robolectric.buildActivity(type, started).setup().get()
            settle(300)
        }
        return stack.last()
    }

    /** The fragments shown now, outermost first, with the navigation state. */
    fun describe(activity: Activity): String {
        val shown = mutableListOf<String>()
        fun walk(fm: FragmentManager) {
            fm.fragments.filter { it.isVisible && it.javaClass != Fragment::class.java }.forEach {
                shown += it.javaClass.simpleName
                walk(it.childFragmentManager)
            }
        }
        if (activity is FragmentActivity) walk(activity.supportFragmentManager)
        val nav = koin<NavigationController>()
        return "${activity.javaClass.simpleName} main=${nav.mainScreen.value} secondary=${nav.secondaryScreen.value} " +
            "noOrder=${nav.noOrderScreen.value} order=${nav.orderState.value} fragments=$shown"
    }

    /** The names of the fragments shown now. */
    fun shownFragments(activity: Activity): String = describe(activity).substringAfter("fragments=")

    /** Draws the window into a PNG (needs Robolectric's native graphics). */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
