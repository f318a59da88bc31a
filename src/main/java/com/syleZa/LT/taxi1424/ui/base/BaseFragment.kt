/*
 * Serves as a shared base for fragments that use view binding: onCreateView builds the binding
 * through the subclass's inflateBinding, prepares image loaders and their display options, and
 * records the window size before returning the root view. The binding exists only between
 * onCreateView and onDestroyView, so anything that touches it needs the view to be alive. The two
 * open…ChildFragment methods swap child screens into a container, first trying to pop back to an
 * existing entry named after the fragment class. Dialogs are delegated to a BaseActivity, and the
 * remaining helpers cover units, keyboard, drawables and URLs.
 */
package com.syleZa.LT.taxi1424.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import androidx.window.layout.WindowMetricsCalculator

import coil.ImageLoader
import coil.decode.SvgDecoder

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.ui.fragment.language.LanguageType
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration

import io.reactivex.Flowable

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Subclasses supply the concrete ViewBinding type VB and build it in inflateBinding.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and every
     * fragment of that activity gets the same instance.
     */
    val translation: BaseTranslationViewModel by sharedViewModel()

    private var _binding: VB? = null
    /**
     * Null before onCreateView, after onDestroyView, and also when inflateBinding returns null, so
     * callers must null-check it.
     */
    protected val binding: VB? get() = _binding

    /**
     * Rebuilt on every onCreateView with an SVG decoder added, so SVG images can be loaded through
     * it.
     */
    var coilImageLoader: ImageLoader? = null

    /**
     * Universal Image Loader display options; all three stay null until onCreateView runs.
     */
    var imageLoaderOptions: DisplayImageOptions? = null
    var carSelectionImageLoaderOptions: DisplayImageOptions? = null
    var profilePhotoLoaderOptions: DisplayImageOptions? = null

    /**
     * Window size in pixels, taken from the activity's current window bounds on each onCreateView;
     * zero before that.
     */
    var height: Int = 0
    var width: Int = 0

    /**
     * True only when the fragment is added and still has a context, which is needed before calling
     * helpers that read resources or the context.
     */
    fun isAttached(): Boolean {
        return isAdded && context != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = inflateBinding(inflater, container)
        // The Universal Image Loader is a process-wide singleton, so it is configured only on the
        // first view creation and later fragments reuse it.
        if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited)
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(ImageLoaderConfiguration.Builder(context).build())

        coilImageLoader = ImageLoader.Builder(requireContext())
            .components {
                add(SvgDecoder.Factory())
            }
            .build()

        // Car and general images fall back to the no-car drawable both for an empty URI and for a
        // failed load, and are cached in memory and on disk.
        carSelectionImageLoaderOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.ic_no_car_image)
            .showImageOnFail(R.drawable.ic_no_car_image)
            .considerExifParams(true)
            .build()

        imageLoaderOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.ic_no_car_image)
            .showImageOnFail(R.drawable.ic_no_car_image)
            .considerExifParams(true)
            .build()

        // Profile photos use the grey account icon as their fallback instead.
        profilePhotoLoaderOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.ic_account_grey)
            .showImageOnFail(R.drawable.ic_account_grey)
            .considerExifParams(true)
            .build()

        // Measured from the activity's current window rather than from the whole display.
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
        val bounds: Rect = windowMetrics.bounds
        height = bounds.height()
        width = bounds.width()

        // Returns null if inflateBinding produced no binding.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is destroyed, so the fragment does not keep the old view
        // hierarchy while it sits on a back stack.
        _binding = null
    }

    protected abstract fun layoutRes(): Int

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB?

    fun convertDpToPx(dp: Int): Float {
        // Uses the fragment's resources, so the fragment must be attached; for example 16 dp at
        // density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
    }
    fun getStatusBarHeight(): Int {
        var result = 0
        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun dpToPx(dp: Float): Float {
        // Returns 0 instead of reading resources when the fragment is not added, because resources
        // are unavailable while it is detached.
        if (!isAdded) return 0f
        val r = resources
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                r.displayMetrics
        )
    }

    /**
     * Only forwards to the activity; the Flowable comes straight from BaseActivity.dialogMain, and
     * no may be left null.
     */
    fun showMainDialog(activity: BaseActivity<*>, titleTxt: String, yes: String, no: String? = null): Flowable<Boolean> {
        return activity.dialogMain(titleTxt, yes, no)
    }

    fun showLanguageDialog(activity: BaseActivity<*>): Flowable<LanguageType> {
        return activity.dialogLanguage()
    }

    fun dialogScheduledCreated(activity: BaseActivity<*>, context: Context, order: Order): Flowable<Boolean> {
        return activity.dialogScheduledCreated(context, order)
    }

    /**
     * Shows a child fragment in the container resId. When fragmentClazz is given, its simple class
     * name becomes the tag, and if the child back stack already holds an entry with that name,
     * popBackStackImmediate with flag 0 pops down to it, keeping that entry, and nothing new is
     * created. This transaction itself is not added to the back stack.
     */
    open fun openChildFragment(
        resId: Int,
        fragmentClazz: Class<*>? = null,
        instance: Fragment? = null,
        args: Bundle? = null,
        withAnimation: Boolean = true,
        withFadeAnimation: Boolean = false
    ) {
        val tag = fragmentClazz?.simpleName
        try {
            // With no class the tag is null, so the pop is skipped and a replace always happens.
            if (tag == null || !childFragmentManager.popBackStackImmediate(tag, 0)) {
                try {
                    // The fragment is chosen in this order: a new instance of fragmentClazz
                    // carrying args, else the given instance with its own arguments untouched,
                    // else an empty Fragment.
                    val fragment = (fragmentClazz?.newInstance() as Fragment?)?.apply {
                        arguments = args
                    } ?: instance ?: Fragment()
                    val fragmentTransaction = childFragmentManager.beginTransaction()

                    // Add a fade transition to the fragment (load)
                    if (withFadeAnimation) {
                        val fadeTransition = Fade().apply {
                            duration = 250
                            interpolator = AccelerateInterpolator()

                        }
                        val transitionSet = TransitionSet().apply {
                            addTransition(fadeTransition)
                        }
                        fragment.enterTransition = transitionSet
                        fragment.exitTransition = transitionSet
                    }
                     else if (withAnimation){
                        // Add a slide transition to the fragment (load)
                        val queryTransition = Slide().apply {
                            duration = 450
                            interpolator = AccelerateInterpolator()
                        }
                        // The 450 ms slide applies only when withFadeAnimation is false; with both
                        // flags false no transition is set at all.
                        val transitionSet = TransitionSet().apply {
                            addTransition(queryTransition)
                        }
                        fragment.enterTransition = transitionSet
                        fragment.exitTransition = transitionSet
                    }
                    // Replace removes the child fragments currently in resId and adds the new one
                    // under tag.
                    fragmentTransaction.replace(resId, fragment, tag)
                    //Can not perform this action after onSaveInstanceState
                    fragmentTransaction.commitAllowingStateLoss()
                } catch (e: InstantiationException) {
                    // Reflection failures from newInstance, such as a class with no public
                    // no-argument constructor, are only logged.
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        } catch (error: Exception) {
            // Any other exception, such as a ClassCastException when fragmentClazz is not a
            // Fragment or an IllegalStateException from the fragment manager, is logged and the
            // call ends.
            error.printStackTrace()
        }
    }
    /**
     * Like openChildFragment, but the class is required, there is no fade or slide, and with
     * addToBackStack true the transaction is saved on the child back stack.
     */
    open fun openSettingsChildFragment(
        resId: Int,
        fragmentClazz: Class<*>,
        args: Bundle? = null,
        addToBackStack: Boolean = true
    ) {
        val tag = fragmentClazz.simpleName
        try {
            if (!childFragmentManager.popBackStackImmediate(tag, 0)) {
                try {
                    val fragment = (fragmentClazz.newInstance() as Fragment).apply {
                        arguments = args

                    }
                    val fragmentTransaction = childFragmentManager.beginTransaction()

                    fragmentTransaction.replace(resId, fragment, tag)
                    if (addToBackStack) {
                        fragmentTransaction.setCustomAnimations(
                            R.anim.enter_right_to_left,
                            R.anim.exit_right_to_left,
                            R.anim.enter_left_to_right,
                            R.anim.exit_left_to_right
                        )
                        // Naming the entry tag is what lets a later call with the same class pop
                        // back to it through popBackStackImmediate(tag, 0) instead of creating a
                        // new instance.
                        fragmentTransaction.addToBackStack(tag)
                    }
                    //Can not perform this action after onSaveInstanceState
                    fragmentTransaction.commitAllowingStateLoss()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Maps a card scheme name to an icon regardless of case: "Debit MasterCard" lowercases to
     * "debit mastercard" and gets the Mastercard icon, while an unlisted scheme such as "amex"
     * keeps the Visa icon set first. Needs an attached fragment because of requireContext.
     */
    fun getCardImage(cardScheme: String) : Drawable? {
        var drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_card_visa)
        // Locale.ROOT keeps the lowercasing independent of the device language.
        when(cardScheme.lowercase(Locale.ROOT)) {
            "visa", "visa electron", "visa debit", "visa purchasing" -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_card_visa)
            }
            "mastercard", "debit mastercard" -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_card_mastercard)
            }
        }

        return drawable
    }

    fun closeKeyboard(mainLayout: ConstraintLayout) {
        // Moving focus to the layout takes it away from any text field before the keyboard is
        // hidden.
        mainLayout.requestFocus()
        // The context must be non-null here; a null context makes the cast to the non-null
        // InputMethodManager throw.
        val imm: InputMethodManager =
            context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the input method for the window of the fragment's view; flag 0 adds no extra
        // conditions.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)

    }

    /**
     * Divides by the system display density and truncates toward zero: at density 2.0, 45.dp is
     * 22.
     */
    val Int.dp: Int
        get() = (this / Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Multiplies by the system display density and truncates: at density 2.75, 10.px is 27.
     * Resources.getSystem means no context is needed.
     */
    val Int.px: Int
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Sets a square left drawable of side size.px pixels, for example size 24 at density 3.0 gives
     * 72 by 72, and clears the top, right and bottom compound drawables.
     */
    fun TextView.leftDrawable(@DrawableRes id: Int = 0, size: Int) {
        val drawable = ContextCompat.getDrawable(context, id)
        val realSize = size.px

        drawable?.setBounds(0, 0, realSize, realSize)

        setCompoundDrawables(drawable, null, null, null)
    }

    fun openUrl(url: String) {
        // Lets the system pick an activity that handles ACTION_VIEW for the parsed URI.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }
}
