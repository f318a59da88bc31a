/*
 * Host side of the app under Robolectric (the tests and the start launcher): starts the backend
 * replacement, points the app at it, and works the app's screens the way a user does (finding
 * views by their id name, clicking, typing), idling the main looper while the app's network
 * calls run on their own threads.
 */
package stubs.host

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.location.Location
import android.location.LocationManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.data.repository.AuthorizationRepository
import com.syleZa.LT.taxi1424.ui.navigation.NavigationController
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
     * answer on their own threads. Each step also does what drawing a frame does for scrolling
     * (Robolectric draws none): computeScroll of every visible view, so animations run by it (the
     * drawer, swiped rows) move on.
     */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
        var waited = 0L
        while (waited < timeoutMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            WindowManagerGlobal.getInstance().windowViews.forEach { computeScrolls(it) }
            if (condition()) return true
            Thread.sleep(STEP_MS)
            waited += STEP_MS
        }
        return false
    }

    private const val STEP_MS = 20L

    private fun computeScrolls(view: View) {
        if (view.visibility != View.VISIBLE) return
        view.computeScroll()
        if (view is ViewGroup) for (i in 0 until view.childCount) computeScrolls(view.getChildAt(i))
    }

    /** Gives the device a network (Wi-Fi) or takes it away, as the app's online check reads it. */
    fun setOnline(context: Context, online: Boolean) {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** Lets the app run for a while (network answers, timers). */
    fun settle(ms: Long = 500) {
        waitUntil(ms) { false }
    }

    /**
     * The shown views with that id name ("phoneNumber" for R.id.phoneNumber), in tree order, the
     * activity's window first, then the open dialogs'. "secondaryFrame/phoneNumber" takes only
     * those inside a shown view with the first id.
     */
    fun views(activity: Activity, idName: String): List<View> {
        val id = activity.resources.getIdentifier(idName.substringAfterLast('/'), "id", activity.packageName)
        val outer = if ('/' in idName) activity.resources.getIdentifier(idName.substringBefore('/'), "id", activity.packageName) else 0
        val found = mutableListOf<View>()
        fun walk(v: View, inside: Boolean) {
            val within = inside || (v.id == outer && v.isShown)
            if (v.id == id && id != 0 && v.isShown && within) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), within)
        }
        walk(activity.window.decorView, outer == 0)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView, outer == 0) }
        return found
    }

    fun view(activity: Activity, idName: String): View =
        views(activity, idName).firstOrNull() ?: error("no shown view with id $idName on ${describe(activity)}")

    /**
     * Clicks the first shown view with that id that takes clicks (else the first): an included
     * button whose root and inner view share the id gets the tap on the inner one, as on a screen.
     * With an index, the index-th shown one (e.g. a list's row). Like a finger, the tap goes to the
     * nearest clickable view holding it (a row's text to its row).
     */
    fun click(activity: Activity, idName: String, index: Int = 0) {
        val shown = views(activity, idName)
        val view = if (index == 0) shown.firstOrNull { it.hasOnClickListeners() } ?: view(activity, idName)
            else shown.getOrNull(index) ?: error("no shown view $index with id $idName on ${describe(activity)}")
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
        settle(300)
    }

    /**
     * Drags a finger across the shown view with that id (the index-th one) at mid-height, from the
     * fraction `from` of its width to `to` in 600 ms: the default swipes a row leftwards.
     */
    fun swipe(activity: Activity, idName: String, index: Int = 0, from: Float = 0.9f, to: Float = 0.3f) {
        val view = views(activity, idName).getOrNull(index) ?: error("no shown view $index with id $idName on ${describe(activity)}")
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, fraction: Float, ms: Long) =
            MotionEvent.obtain(start, start + ms, action, view.width * fraction, view.height / 2f, 0).also { view.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, from, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, i * 50L)
        send(MotionEvent.ACTION_UP, to, 600)
        settle(500)
    }

    fun type(activity: Activity, idName: String, text: String) {
        val field = view(activity, idName) as TextView
        field.requestFocus()
        field.text = text
        settle(300)
    }

    /**
     * Plays Android's activity manager for the app's own activities: an activity the top one
     * started is created and shown (one already in the stack is brought to the front instead when
     * the intent says FLAG_ACTIVITY_REORDER_TO_FRONT), a finished one is dropped. Answers the top
     * activity.
     */
    fun top(stack: MutableList<Activity>): Activity {
        while (stack.size > 1 && stack.last().isFinishing) stack.removeAt(stack.size - 1)
        val started = shadowOf(stack.last()).nextStartedActivity
        val component = started?.component
        if (component != null && component.packageName == stack.last().packageName) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            val reorder = (started.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0
            val existing = stack.lastOrNull { reorder && it.javaClass == type && !it.isFinishing }
            if (existing != null) stack.remove(existing)
            stack += existing ?: Robolectric.buildActivity(type, started).setup().get()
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

    /**
     * Plays the Google account picker: answers the sign-in the activity started (the sign-in
     * stand-in's intent) with an account of that ID token and email.
     */
    fun googleSignIn(activity: Activity, idToken: String, email: String, givenName: String? = null, familyName: String? = null) {
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no sign-in was started")
        val account = Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, idToken).putExtra(GoogleSignIn.EXTRA_EMAIL, email)
            .putExtra(GoogleSignIn.EXTRA_GIVEN_NAME, givenName).putExtra(GoogleSignIn.EXTRA_FAMILY_NAME, familyName)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, account)
        settle(300)
    }

    /**
     * Plays the photo picker: the user picks that image file. It is put in the media store, as the
     * picker's media are, and the picker answers the app's request with its content URI.
     */
    fun pickImage(activity: Activity, image: File) {
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no picker was started")
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, image.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        })!!
        activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
            it.moveToFirst()
            image.copyTo(File(it.getString(0)).also { file -> file.parentFile?.mkdirs() }, overwrite = true)
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle(300)
    }

    /** Plays Play services' SMS retriever: broadcasts a received SMS with that text. */
    fun sms(context: Context, message: String) {
        context.sendBroadcast(Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message))
        settle(300)
    }

    /** Plays the user answering the app's location permission request with "Allow". */
    fun allowLocation(activity: Activity) =
        allow(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Plays the user answering the app's microphone permission request (for a call) with "Allow". */
    fun allowMicrophone(activity: Activity) = allow(activity, Manifest.permission.RECORD_AUDIO)

    /**
     * Grants the permissions and answers the last request the activity made for them the way
     * Android's permission screen does: as the result of the activity it started for the request,
     * which also ends that request, so that the app may ask again (a request made while another is
     * still open is cancelled at once).
     */
    private fun allow(activity: Activity, vararg permissions: String) {
        shadowOf(activity.application).grantPermissions(*permissions)
        shadowOf(activity).lastRequestedPermission?.takeIf { it.requestedPermissions.any { p -> p in permissions } }?.let {
            val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, it.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", it.requestCode, Activity.RESULT_OK, answer)
        }
        settle(300)
    }

    /**
     * Plays the push service: delivers a message with that "id" (and "message", a JSON text) as
     * Firebase does, starting the service the app declares for MESSAGING_EVENT with the message's
     * data as the intent's extras. Answers the notifications posted meanwhile.
     */
    fun push(context: Context, id: String?, message: String? = null): List<Notification> {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        id?.let { intent.putExtra("id", it) }
        message?.let { intent.putExtra("message", it) }
        val service = context.packageManager.queryIntentServices(intent, 0).single().serviceInfo
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val before = notifications.allNotifications.toSet()
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service.name) as Class<Service>, intent).create().startCommand(0, 1)
        settle(300)
        return notifications.allNotifications.filter { it !in before }
    }

    /** The device's GPS reports this position through Android's location service. */
    fun deviceAt(context: Context, lat: Double, lng: Double) {
        val locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = lat
            it.longitude = lng
            it.time = System.currentTimeMillis()
            it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        settle(1_000) // a GPS fix a second, as the app's 500 ms request lets through
    }

    /** The shown maps, the most deeply nested (the top-most screen's) last. */
    fun maps(activity: FragmentActivity): List<GoogleMap> {
        val found = mutableListOf<Pair<Int, SupportMapFragment>>()
        fun walk(fm: FragmentManager, depth: Int) {
            fm.fragments.filter { it.isVisible }.forEach {
                if (it is SupportMapFragment) found += depth to it
                walk(it.childFragmentManager, depth + 1)
            }
        }
        walk(activity.supportFragmentManager, 0)
        val maps = mutableListOf<GoogleMap>()
        found.sortedBy { it.first }.forEach { it.second.getMapAsync { map -> maps += map } }
        waitUntil(1_000) { maps.size == found.size } // a pending layout holds plain posts until its frame
        return maps
    }

    /** The top-most shown map's centre, markers and lines, or null without a map. */
    fun describeMap(activity: FragmentActivity): String? = maps(activity).lastOrNull()?.let {
        String.format(java.util.Locale.US, "map: centre %.5f,%.5f markers=%d lines=%d", it.cameraPosition.target.latitude,
            it.cameraPosition.target.longitude, it.markers.size, it.polylines.size)
    }

    /** Drags the top-most shown map until its centre is at (lat, lng). */
    fun moveMap(activity: FragmentActivity, lat: Double, lng: Double) {
        val map = maps(activity).last()
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), map.cameraPosition.zoom))
        settle(500)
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
