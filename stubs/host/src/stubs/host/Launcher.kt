/*
 * The app's start here: Robolectric is its host on this machine. Starts the backend replacement,
 * launches MainActivity through ClientApp against it, prints the screen it shows and writes a PNG
 * of the window to target/screenshots/. Not a test: it asserts nothing.
 *
 * System properties: start.phone (log this phone in first, so the saved login is used),
 * start.script (a file of commands, one a line, to work the screens like a user: click <id> [<n>]
 * (the n-th shown view of that id, e.g. a list row), swipe <id> [<n>] (drags that row leftwards),
 * type <id> <text>, pin <id> <phone> (types the PIN the backend sent), sms <phone> (the PIN as an
 * SMS the app reads),
 * google <idToken> <email> [<given> <family>] (answers the Google sign-in),
 * photo <file> (picks that JPEG in the photo picker the app opened),
 * allow location | allow microphone (answers that permission request), push <id> [<message>] (the
 * push service hands that message to the app; prints the notifications posted),
 * location <lat> <lng> (the device's GPS position), map <lat> <lng> (drags the top-most map there),
 * back, wait <ms>,
 * driver advance | driver state <STATE>, offline, online, png <name>; ids are R.id names).
 */
package stubs.host

import android.app.Activity
import android.app.Notification
import androidx.fragment.app.FragmentActivity
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.ui.navigation.MainScreen
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

fun main() {
    val result = JUnitCore().run(AppStart::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = HostClientApp::class, qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun run() {
        val backend = AppHost.startBackend()
        println("Backend replacement listening on port ${backend.port()}")
        System.getProperty("start.phone")?.takeIf { it.isNotBlank() }?.let { AppHost.saveLogin(backend, it) }
        val stack = mutableListOf<Activity>(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val navigation = AppHost.koin<NavigationController>()
        AppHost.waitUntil(15_000) { navigation.mainScreen.value == MainScreen.LOGIN || navigation.mainScreen.value == MainScreen.MAP }
        AppHost.settle(1_000)
        report(AppHost.top(stack), "start")
        val script = System.getProperty("start.script")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() } ?: emptyList()
        for (line in script.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            println("> $line")
            val activity = AppHost.top(stack)
            val words = line.split(" ", limit = 3)
            when (words[0]) {
                "click" -> AppHost.click(activity, words[1], words.getOrNull(2)?.toIntOrNull() ?: 0)
                "type" -> AppHost.type(activity, words[1], words.getOrElse(2) { "" })
                "swipe" -> AppHost.swipe(activity, words[1], words.getOrNull(2)?.toIntOrNull() ?: 0)
                // a device's Back key: the activity's own onBackPressed (ComponentActivity hands it to
                // its dispatcher)
                "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
                "wait" -> AppHost.settle(words[1].toLong())
                "pin" -> AppHost.type(activity, words[1], backend.pinFor(words[2]) ?: "")
                "sms" -> AppHost.sms(activity, "Your PIN code: " + (backend.pinFor(words[1]) ?: ""))
                "google" -> words.getOrElse(2) { "" }.split(" ").let {
                    AppHost.googleSignIn(activity, words[1], it[0], it.getOrNull(1), it.getOrNull(2))
                }
                "photo" -> AppHost.pickImage(activity, File(words[1]))
                "allow" -> if (words[1] == "microphone") AppHost.allowMicrophone(activity) else AppHost.allowLocation(activity)
                "push" -> AppHost.push(activity, words[1], words.getOrNull(2)).forEach {
                    println("notification: " + it.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + it.extras.getCharSequence(Notification.EXTRA_TEXT))
                }
                "location" -> AppHost.deviceAt(activity, words[1].toDouble(), words[2].toDouble())
                "map" -> AppHost.moveMap(activity as FragmentActivity, words[1].toDouble(), words[2].toDouble())
                "driver" -> println("order state: " + if (words[1] == "advance") backend.advance(null) else backend.setState(null, words[2]))
                "offline", "online" -> AppHost.setOnline(activity.applicationContext, words[0] == "online")
                "png" -> report(activity, words[1])
                else -> println("unknown command: ${words[0]}")
            }
            AppHost.settle(500)
            println("screen: " + AppHost.describe(AppHost.top(stack)))
            (AppHost.top(stack) as? FragmentActivity)?.let { AppHost.describeMap(it) }?.let(::println)
        }
        backend.stop()
    }

    private fun report(activity: Activity, name: String) {
        println("screen: " + AppHost.describe(activity))
        val png = File("target/screenshots/$name.png")
        runCatching { AppHost.screenshot(activity, png) }
            .onSuccess { println("window written to $png") }
            .onFailure { println("no PNG: $it") }
    }
}
