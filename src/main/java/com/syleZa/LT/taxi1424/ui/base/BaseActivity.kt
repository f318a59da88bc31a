/*
 * Base for this app's screens, built on FragmentActivity with a ViewBinding type parameter.
 * onCreate inflates the subclass binding, sets it as content, styles the navigation bar and sets
 * up the shared ImageLoader. Between onResume and onPause a main-thread Handler polls connectivity
 * and opens NoInternetActivity once no suitable transport is found. Fragment switching is keyed by
 * the fragment's simple class name. The dialog helpers each wrap one Dialog in a cold Flowable:
 * the dialog is built and shown on subscription, and one tap emits a single value and completes.
 */
package com.syleZa.LT.taxi1424.ui.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.activity.noInternetActivity.NoInternetActivity
import com.syleZa.LT.taxi1424.ui.fragment.language.LanguageType
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Bazinė visų activity klasė.
 *
 * Užtikrina vienodą inicializavimą: ViewBinding, navigacijos juostos
 * išvaizdą, ImageLoader konfigūraciją, interneto stebėjimą bei bendras
 * dažnai naudojamas dialogų funkcijas.
 */
abstract class BaseActivity<VB : ViewBinding> : FragmentActivity() {

    /**
     * Abstrakcija, kuri grąžina layout resursą toks, kokį naudoja
     * atitinkama activity.
     */
    protected abstract fun layoutRes(): Int

    /**
     * ViewBinding šiai activity.
     */
    lateinit var binding: VB

    /**
     * ImageLoader parinkčių objektas (tik profilio nuotraukai).
     */
    var profilePhotoLoaderOptions: DisplayImageOptions? = null

    /**
     * Sukuria šios activity ViewBinding.
     * Paveldinti klasė grąžina, pvz., `ActivityMainBinding.inflate(inflater)`.
     */
    abstract fun inflateBinding(inflater: LayoutInflater): VB

    /**
     * Padaro navigacijos juostą baltą su tamsiomis piktogramomis.
     */
    fun setWhiteNavigationBar() {
        // Shadows the Activity window property with a local so every call below works on the same
        // Window instance.
        val window = window

        // With decor fitting set to true, the content view is laid out inside the system bars and
        // is not drawn behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.navigationBarColor = Color.WHITE

        // Dark navigation icons on a white bar are requested through the insets controller on API
        // 30 and newer, through the legacy visibility flag on API 26 to 29, and not at all below
        // API 26, where only the colour is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val decorView = window.decorView
            // Ors the flag into the current value so other system UI flags already set on the
            // decor view are kept.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView; reading the lateinit binding before this
        // line throws UninitializedPropertyAccessException.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        setWhiteNavigationBar()

        // ImageLoader is a process-wide singleton, so only the first activity created in the
        // process initialises it and later activities reuse that configuration.
        if (!ImageLoader.getInstance().isInited) {
            val config = ImageLoaderConfiguration.Builder(applicationContext)
                .build()
            ImageLoader.getInstance().init(config)
        }

        // Rebuilt on every onCreate; empty or failed profile photo loads fall back to the grey
        // account drawable, and EXIF orientation is applied.
        profilePhotoLoaderOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.ic_account_grey)
            .showImageOnFail(R.drawable.ic_account_grey)
            .considerExifParams(true)
            .build()
    }

    /**
     * Grąžina statusbar aukštį pikseliais.
     */
    open fun getStatusBarHeight(): Int {
        // Looks up the platform dimension by name; getIdentifier gives 0 when no such resource
        // exists, which is why only a positive id is resolved.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Patikrina, ar įrenginys turi internetą per WiFi / mobile / Ethernet.
     *
     * Naudojamas automatinio „no internet“ režimo tikrinimams.
     */
    fun isOnline(context: Context): Boolean {
        // Only the currently active network is checked. With no active network the capabilities
        // come back null and the method returns false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni: NetworkCapabilities? =
            cm.getNetworkCapabilities(cm.activeNetwork)
        if (ni != null) {
            // Any one of cellular, Wi-Fi or Ethernet is enough. Whether the network actually
            // reaches the internet is not checked, so a joined Wi-Fi with no upstream still counts
            // as online.
            if (ni.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                return true
            if (ni.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                return true
            if (ni.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                return true
        }
        return false
    }

    /**
     * Handler, kuris kas 3 sek. tikrina interneto būseną.
     * Jei interneto nėra – paleidžia [NoInternetActivity].
     */
    private val internetHandler = Handler(Looper.getMainLooper())
    /**
     * Each run either reschedules itself 3000 ms later or, when offline, launches
     * NoInternetActivity and stops rescheduling. Launching that screen pauses this activity, which
     * clears the handler, and the next onResume starts polling again.
     */
    private val runnable = object : Runnable {
        override fun run() {
            if (!isOnline(this@BaseActivity)) {
                val intent = Intent(
                    this@BaseActivity, NoInternetActivity::class.java
                )
                // REORDER_TO_FRONT brings an existing NoInternetActivity forward instead of
                // stacking another copy on every failed check.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            } else {
                internetHandler.postDelayed(this, 3000L)
            }
        }
    }

    // Kai activity atsiranda – paleidžiam interneto tikrinimą
    override fun onResume() {
        // The first check runs 1000 ms after resume; later ones run every 3000 ms from the
        // runnable itself.
        internetHandler.postDelayed(runnable, 1000L)
        super.onResume()
    }

    // Sustabdom interneto tikrinimą
    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message on this handler, so no check can
        // fire while the activity is not in the foreground.
        internetHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Atidaro fragmentą pagal klasę: jei jis jau yra back stack'e – grįžta į jį,
     * kitaip sukuria naują egzempliorių, pririša argumentus ir atlieka replace.
     */
    open fun openFragment(resId: Int, fragmentClazz: Class<*>, args: Bundle?) {
        // The simple class name serves both as the back-stack name to pop to and as the fragment
        // tag, so two fragment classes with the same simple name would collide.
        val fragmentTag = fragmentClazz.simpleName
        try {

            // Flag 0 pops the entries above the named one and keeps that entry. It returns true
            // only if an entry with that name exists, and the replace below does not call
            // addToBackStack, so it records no such entry.
            val popBack = supportFragmentManager.popBackStackImmediate(fragmentTag, 0)
            if (!popBack) {
                try {
                    // Requires a public no-argument constructor. A class that is not a Fragment
                    // fails the cast with ClassCastException, which only the outer catch handles.
                    val fragment: Fragment =
                        fragmentClazz.newInstance() as Fragment
                    fragment.arguments = args
                    val transaction: FragmentTransaction =
                        supportFragmentManager.beginTransaction()
                    transaction.replace(resId, fragment, fragmentTag)
                    // Allowing state loss lets the replace go through even after
                    // onSaveInstanceState, at the cost of the change possibly not being restored.
                    transaction.commitAllowingStateLoss()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Also catches the IllegalStateException that popBackStackImmediate throws once state
            // has been saved, so openFragment never throws to its caller.
            e.printStackTrace()
        }
    }

    /**
     * Bendra dialogų funkcija su TAIP / NE logika.
     *
     * @param titleTxt rodomas tekstas
     * @param yesTxt tekstas ant teigiamo mygtuko
     * @param noTxt nebūtinas – jei null, mygtukas paslėptas
     * @param cancelable ar dialogą galima uždaryti
     *
     * Grąžina Flowable, kuris grąžina [Boolean]:
     *  - true – paspaustas TAIP
     *  - false – paspaustas NE
     */
    fun dialogMain(
        titleTxt: String,
        yesTxt: String,
        noTxt: String? = null,
        cancelable: Boolean = true
    ): Flowable<Boolean> {
        // The body runs on each subscription, so subscribing twice shows two dialogs. Subscription
        // must happen on a thread able to create views, normally the main thread. DROP has no
        // effect in practice because at most one item is ever emitted.
        val flowable = Flowable.create<Boolean>({ e ->
            try {
                // Any failure while building the dialog, such as a null window or a view cast
                // mismatch, is caught below and sent to onError instead of being thrown.
                val dialog = Dialog(this@BaseActivity, android.R.style.Theme_Black_NoTitleBar)
                dialog.requestWindowFeature(1)
                dialog.setContentView(R.layout.dialog_main)

                val window = dialog.window!!
                window.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.transparent
                        )
                    )
                )
                // With cancelable false, neither the back button nor a tap outside dismisses the
                // dialog, and the close area below ignores taps as well.
                dialog.setCancelable(cancelable)
                dialog.setCanceledOnTouchOutside(cancelable)


                val closeLayout = dialog.findViewById(R.id.closeLayout) as View
                val title = dialog.findViewById(R.id.title) as TextView
                val no = dialog.findViewById(R.id.no) as TextView
                val noDivider = dialog.findViewById(R.id.noDivider) as View
                val yes = dialog.findViewById(R.id.yes) as TextView

                // Mygtukas pakeliamas virš sistemos navigacijos juostos
                ViewCompat.setOnApplyWindowInsetsListener(
                    yes
                ) { v: View, insets: WindowInsetsCompat ->
                    val bottomInsets = insets.getInsets(WindowInsetsCompat.Type.tappableElement())
                    // The bottom padding is the margin plus the tappable-element inset. For
                    // example, with a 24 px margin and a 48 px navigation bar inset, the yes
                    // button gets 24 px on the top, left and right and 72 px at the bottom.
                    val margin = resources.getDimensionPixelSize(R.dimen.margin_1_5x)
                    v.setPadding(margin, margin, margin, bottomInsets.bottom + margin)
                    insets
                }

                title.text = titleTxt
                yes.text = yesTxt

                // A null noTxt hides the no button and its divider, leaving yes as the only way to
                // emit a value.
                if (noTxt != null) {
                    no.text = noTxt
                    no.visibility = View.VISIBLE
                    noDivider.visibility = View.VISIBLE
                } else {
                    no.visibility = View.GONE
                    noDivider.visibility = View.GONE
                }

                closeLayout.setOnClickListener {
                    // Dismissing from here emits nothing and does not complete, so the subscriber
                    // receives no value.
                    if (cancelable) dialog.dismiss()
                }

                no.setOnClickListener {
                    dialog.dismiss()
                    // Dismiss runs before the emission, so the dialog is already closing when the
                    // subscriber reacts to the answer.
                    e.onNext(false)
                    e.onComplete()
                }
                yes.setOnClickListener {
                    dialog.dismiss()
                    e.onNext(true)
                    e.onComplete()
                }

                dialog.show()
            } catch (ex: Exception) {
                e.onError(ex)
            }
        }, BackpressureStrategy.DROP)


        // doOnError only prints the stack trace; the error still reaches the subscriber, which
        // needs its own error handler.
        return flowable.doOnError { e ->
            e.printStackTrace()
        }
    }

    /**
     * Dialogas apie sukurtą suplanuotą užsakymą:
     *  – rodo datą ir kategoriją
     *  – rodo adresus
     *  – rodo komentarą
     *
     * Grąžina true, kai paspaustas patvirtinimas, false – kai dialogas uždarytas.
     */
    fun dialogScheduledCreated(context: Context, order: Order): Flowable<Boolean> {
        // Built the same way as dialogMain: a cold Flowable that shows this dialog on each
        // subscription and emits a single true or false.
        val flowable = Flowable.create<Boolean>(
            { e ->
                try {
                    // The dialog is built on this activity, while the strings below come from the
                    // context passed in, so that context decides which localised resources are
                    // used.
                    val dialog = Dialog(this@BaseActivity, android.R.style.Theme_Black_NoTitleBar)
                    dialog.requestWindowFeature(1)
                    dialog.setContentView(R.layout.dialog_scheduled_created)

                    val window = dialog.window!!
                    window.setBackgroundDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.transparent
                            )
                        )
                    )

                    val rootLayouts = dialog.findViewById(R.id.rootLayouts) as View
                    val closeLayout = dialog.findViewById(R.id.closeLayout) as View
                    val title = dialog.findViewById(R.id.title) as TextView
                    val date = dialog.findViewById(R.id.date) as TextView
                    val category = dialog.findViewById(R.id.category) as TextView
                    val addressFromText = dialog.findViewById(R.id.addressFromText) as TextView
                    val addressToText = dialog.findViewById(R.id.addressToText) as TextView
                    val addressFrom = dialog.findViewById(R.id.addressFrom) as TextView
                    val addressTo = dialog.findViewById(R.id.addressTo) as TextView
                    val imageTo = dialog.findViewById(R.id.imageTo) as ImageView
                    val fromTo = dialog.findViewById(R.id.fromTo) as View
                    val commentTitle = dialog.findViewById(R.id.commentTitle) as TextView
                    val comment = dialog.findViewById(R.id.comment) as TextView
                    val commentLayout = dialog.findViewById(R.id.commentLayout) as LinearLayout
                    val commentDivider = dialog.findViewById(R.id.commentDivider) as View
                    val confirmIcon = dialog.findViewById(R.id.confirmIcon) as ImageView
                    val confirm = dialog.findViewById(R.id.confirm) as TextView


                    // Only the root's bottom padding is set, to the tappable-element inset, which
                    // keeps the confirm row above the navigation bar. The other padding sides are
                    // reset to 0.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        rootLayouts
                    ) { v, insets ->
                        val bottomInsets =
                            insets.getInsets(WindowInsetsCompat.Type.tappableElement())
                        resources.getDimensionPixelSize(R.dimen.margin_1_5x)
                        v.setPadding(0, 0, 0, bottomInsets.bottom)
                        insets
                    }
                    title.text = context.resources.getString(R.string.scheduled_order_created)
                    // Both scheduled fields are nullable; a null scheduled block passes null for
                    // both format arguments.
                    date.text =
                        String.format(
                            getString(R.string.date_format),
                            order.scheduled?.scheduledDate,
                            order.scheduled?.scheduledTime
                        )
                    category.text = order.category?.name
                    addressFromText.text = context.resources.getString(R.string.start_address)
                    addressFrom.text = order.locationFrom.address
                    // The confirm button is shown without its icon and labelled with the my_orders
                    // string.
                    confirmIcon.visibility = View.GONE
                    confirm.text = context.resources.getString(R.string.my_orders)


                    val locationTo = order.locationTo
                    // Without a destination, its label, address, icon and connector views are all
                    // removed from layout, leaving only the start address.
                    if (locationTo != null) {
                        addressToText.visibility = View.VISIBLE
                        addressTo.visibility = View.VISIBLE
                        imageTo.visibility = View.VISIBLE
                        fromTo.visibility = View.VISIBLE
                        addressToText.text = context.resources.getString(R.string.finish_address)
                        addressTo.text = locationTo.address
                    } else {
                        addressToText.visibility = View.GONE
                        addressTo.visibility = View.GONE
                        imageTo.visibility = View.GONE
                        fromTo.visibility = View.GONE
                    }

                    val orderComment = order.comment
                    // A null comment hides the whole comment block with its divider. An empty
                    // comment string is still shown.
                    if (orderComment != null) {
                        commentTitle.text = context.resources.getString(R.string.comment)
                        comment.text = orderComment
                        commentLayout.visibility = View.VISIBLE
                        commentDivider.visibility = View.VISIBLE
                    } else {
                        commentLayout.visibility = View.GONE
                        commentDivider.visibility = View.GONE
                    }


                    confirm.setOnClickListener {
                        dialog.dismiss()
                        e.onNext(true)
                        e.onComplete()
                    }

                    // Tapping the close area is the only path that emits false.
                    closeLayout.setOnClickListener {
                        dialog.dismiss()
                        e.onNext(false)
                        e.onComplete()
                    }

                    dialog.show()
                } catch (ex: Exception) {
                    e.onError(ex)
                }
            },
            BackpressureStrategy.DROP
        )
        return flowable.doOnError { e ->
            e.printStackTrace()
        }
    }

    /**
     * Dialogas su komponentais kalbos pasirinkimui:
     * LT / EN / RU.
     *
     * Grąžina pasirinktą [LanguageType].
     */
    fun dialogLanguage(): Flowable<LanguageType> {
        // Emits exactly one LanguageType when a row is tapped; applying the chosen language is
        // left to the subscriber.
        val flowable = Flowable.create<LanguageType>({ e ->
            try {
                val dialog = Dialog(this@BaseActivity, android.R.style.Theme_Black_NoTitleBar)
                dialog.requestWindowFeature(1)
                dialog.setContentView(R.layout.dialog_language)

                val window = dialog.window!!
                window.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(applicationContext, R.color.transparent)
                    )
                )

                val dialogLayout = dialog.findViewById(R.id.dialogLayout) as View
                val lithuanianLayout = dialog.findViewById(R.id.lithuanianLayout) as LinearLayout
                val englishLayout = dialog.findViewById(R.id.englishLayout) as LinearLayout
                val russianLayout = dialog.findViewById(R.id.russianLayout) as LinearLayout


                // Tapping the dialog background dismisses without emitting or completing, so the
                // subscriber gets no language.
                dialogLayout.setOnClickListener {
                    dialog.dismiss()
                }

                lithuanianLayout.setOnClickListener {
                    dialog.dismiss()
                    // Each row dismisses the dialog, then emits its fixed language and completes,
                    // so a later tap cannot emit again.
                    e.onNext(LanguageType.LITHUANIAN)
                    e.onComplete()
                }
                englishLayout.setOnClickListener {
                    dialog.dismiss()
                    e.onNext(LanguageType.ENGLISH)
                    e.onComplete()
                }
                russianLayout.setOnClickListener {
                    dialog.dismiss()
                    e.onNext(LanguageType.RUSSIAN)
                    e.onComplete()
                }

                dialog.show()
            } catch (ex: Exception) {
                e.onError(ex)
            }
        }, BackpressureStrategy.DROP)
        // As in the other dialogs, the stack trace is printed and the error is still passed on to
        // the subscriber.
        return flowable.doOnError { e ->
            e.printStackTrace()
        }
    }
}
