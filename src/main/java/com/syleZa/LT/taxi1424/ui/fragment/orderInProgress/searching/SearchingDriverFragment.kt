/*
 * Shows the waiting-for-driver screen: pulsing search circles, the pickup address and preliminary
 * price, a countdown until cancelling is allowed, a cancel confirmation dialog and a speed-up
 * bottom sheet. onViewCreated wires the click listeners and LiveData observers, and each order
 * update from the view model goes through setView. setView fills the texts, loads the category
 * image and starts the countdown at most once per view. The layout listener, onResume and the end
 * of the countdown all call updateVisibleMap, which reports the space covered by the bottom sheet
 * to the view model as map padding. onDestroyView cancels the timer and the stored handler's
 * pending posts.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.searching

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import coil.request.ImageRequest
import coil.size.Scale

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.databinding.FragmentSearchingDriverBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.dialog.DialogInterface
import com.syleZa.LT.taxi1424.ui.fragment.dialog.DialogView
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.google.android.material.bottomsheet.BottomSheetDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchingDriverFragment :
    BaseFragment<FragmentSearchingDriverBinding>(),
    DialogInterface {

    /**
     * Created only in setView and only while null, so later order updates never restart a running
     * countdown. Reset to null in onDestroyView so a recreated view can start its own.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Assigned only in the countdown's onFinish. onDestroyView drops its pending delayed padding
     * update.
     */
    var handler: Handler? = null

    private val viewModel: SearchingDriverViewModel by viewModel()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchingDriverBinding = FragmentSearchingDriverBinding.inflate(inflater, container, false)

    override fun layoutRes(): Int = R.layout.fragment_searching_driver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            // Without a binding the method returns before anything is set up, so no listeners or
            // observers are registered.
            val binding = binding ?: return

            // Adjust padding for bottom sheet
            val bottomSheet = binding.bottomSheet
            // Insets are not used for the size. The bottom padding is always the fixed margin
            // dimension, and the insets are returned as received.
            ViewCompat.setOnApplyWindowInsetsListener(bottomSheet) { v, insets ->
                val bottomPadding = resources.getDimensionPixelSize(R.dimen.margin_1_0x)
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomPadding)
                insets
            }

            binding.bottomSheet?.let { sheet ->
                sheet.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.bottomSheet?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        updateVisibleMap()
                    }
                })
            }


            setOnClickListeners()

            trackOrderChanges()

            trackShowMyLocationButton()

            binding.apply {
                // localized texts
                cancelText.text = translation.getTranslation(R.string.cancel)
                searchingAutoTitle1.text = translation.getTranslation(R.string.searching_auto_title_1)
                speedUpText.text = translation.getTranslation(R.string.speed_up_search)
                priceLabel.text = translation.getTranslation(R.string.details_preliminary_price_title)
                seconds.text = translation.getTranslation(R.string.seconds_short)
                // Renders the primary order right away. The ordersList observer may then call
                // setView again with the first order of the list.
                setView(viewModel.primaryOrder)
            }

            binding.dialog.setCallBack(this)

    }

    private fun trackOrderChanges() {
        viewModel.ordersList.observe(viewLifecycleOwner) {
            // An empty list keeps the last shown order on screen, and only the first entry is ever
            // displayed.
            if (it.isEmpty()) return@observe
            setView(it[0])
        }
    }

    private fun trackShowMyLocationButton() {
        viewModel.showMyLocationButton.observe(viewLifecycleOwner) {
            val binding = binding ?: return@observe
            // A null value is treated like false and hides the button.
            binding.myLocation.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the animation restarts and the padding is re-reported after
        // returning to the screen.
        animateSearch()
        updateVisibleMap()
    }

    override fun onDestroyView() {
            // Cancelling stops further onTick and onFinish calls that would touch a view that no
            // longer exists.
            if (countDownTimer != null) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
            if (handler != null) {
                handler?.removeCallbacksAndMessages(null)
                handler = null
            }
        super.onDestroyView()
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return
        binding.cancelButton.setOnClickListener { onCancel() }
        binding.myLocation.setOnClickListener { onMyLocationClicked() }
        binding.speedUpLayout.setOnClickListener { onSpeedUpClicked() }
    }

    private fun onSpeedUpClicked() {
        showSpeedUpDialog()
    }

    private fun showSpeedUpDialog() {
        // Inflated with no parent, and the dialog becomes the view's container in setContentView.
        val dialogView = layoutInflater.inflate(R.layout.dialog_speed_up_search, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(dialogView)

        // Make dialog background transparent
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // design_bottom_sheet is the Material container holding the content. Clearing its
        // background leaves only the inflated layout's own background visible.
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)

        // The buttons' starting look comes from the layout, because selectPercentage is only
        // called from clicks. The text below starts with "1" to match this default.
        var selectedPercentage = 20 // Default selection

        val percentage20 = dialogView.findViewById<FrameLayout>(R.id.percentage20)
        val percentage50 = dialogView.findViewById<FrameLayout>(R.id.percentage50)
        val percentage100 = dialogView.findViewById<FrameLayout>(R.id.percentage100)

        val percentage20Text = dialogView.findViewById<TextView>(R.id.percentage20Text)
        val percentage50Text = dialogView.findViewById<TextView>(R.id.percentage50Text)
        val percentage100Text = dialogView.findViewById<TextView>(R.id.percentage100Text)

        val confirmButton = dialogView.findViewById<TextView>(R.id.confirmButton)
        val closeButton = dialogView.findViewById<TextView>(R.id.closeButton)
        val closeIcon = dialogView.findViewById<ImageView>(R.id.closeIcon)
        val minimumPriceText = dialogView.findViewById<TextView>(R.id.minimumPriceText)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.dialogTitle)
        val dialogDescription = dialogView.findViewById<TextView>(R.id.dialogDescription)

        confirmButton.text = translation.getTranslation(R.string.confirm)
        closeButton.text = translation.getTranslation(R.string.close_dialog)
        minimumPriceText.text = String.format(translation.getTranslation(R.string.speed_up_dialog_minimum_price), "1")
        dialogTitle.text = translation.getTranslation(R.string.speed_up_dialog_title)
        dialogDescription.text = translation.getTranslation(R.string.speed_up_dialog_description)

        // Each block styles one button as selected or unselected. For example,
        // selectPercentage(50) unselects 20 and 100, selects 50 and sets the minimum text to
        // "2.5". A value other than 20, 50 or 100 would unselect all three and leave the minimum
        // text unchanged.
        fun selectPercentage(percentage: Int) {
            selectedPercentage = percentage

            // Update visual state for 20%
            if (percentage == 20) {
                percentage20.setBackgroundResource(R.drawable.percentage_button_selected)
                percentage20Text.setTextColor(resources.getColor(R.color.white, null))
                // Update minimum price for 20%
                minimumPriceText.text = String.format(translation.getTranslation(R.string.speed_up_dialog_minimum_price), "1")
            } else {
                percentage20.setBackgroundResource(R.drawable.percentage_button_unselected)
                percentage20Text.setTextColor(resources.getColor(R.color.black, null))
            }

            // Update visual state for 50%
            if (percentage == 50) {
                percentage50.setBackgroundResource(R.drawable.percentage_button_selected)
                percentage50Text.setTextColor(resources.getColor(R.color.white, null))
                // Update minimum price for 50%
                minimumPriceText.text = String.format(translation.getTranslation(R.string.speed_up_dialog_minimum_price), "2.5")
            } else {
                percentage50.setBackgroundResource(R.drawable.percentage_button_unselected)
                percentage50Text.setTextColor(resources.getColor(R.color.black, null))
            }

            // Update visual state for 100%
            if (percentage == 100) {
                percentage100.setBackgroundResource(R.drawable.percentage_button_selected)
                percentage100Text.setTextColor(resources.getColor(R.color.white, null))
                // Update minimum price for 100%
                minimumPriceText.text = String.format(translation.getTranslation(R.string.speed_up_dialog_minimum_price), "5")
            } else {
                percentage100.setBackgroundResource(R.drawable.percentage_button_unselected)
                percentage100Text.setTextColor(resources.getColor(R.color.black, null))
            }
        }

        // Set click listeners
        percentage20.setOnClickListener { selectPercentage(20) }
        percentage50.setOnClickListener { selectPercentage(50) }
        percentage100.setOnClickListener { selectPercentage(100) }

        confirmButton.setOnClickListener {
            // Passes the raw percentage, such as 50, to the view model. The sheet closes without
            // waiting for any result.
            viewModel.changeOrderPrice(selectedPercentage)
            dialog.dismiss()
        }

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        closeIcon.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun onCancel() {
        initiateCancelDialog()
    }

    private fun onMyLocationClicked() {
        val binding = binding ?: return
        // Hidden locally at once because postValue delivers its values to observers later.
        binding.myLocation.visibility = View.GONE
        viewModel.animateToMyLocation.postValue(true)
        viewModel.showMyLocationButton.postValue(false)
    }

    override fun userInputResult(result: Pair<String, Int>) {
        val binding = binding ?: return
        // The dialog is hidden for every result, including the close button.
        binding.dialog.visibility = View.GONE
        // Only BUTTON1 cancels the order. Any other result just hides the dialog.
        if (result.second == DialogView.BUTTON1) viewModel.cancelOrder()
    }

    /**
     * Scaling builder.
     *
     * @param from       - size from where to start the animation cycle.
     * @param to         - size to where animate.
     * @param duration   - duration of animation cycle.
     * @param view       - the view to which apply animation.
     * @param repeat     - whether the animation repeats infinitely.
     */
    private fun scaleAnimationBuild(from: Float, to: Float, duration: Long, view: View, repeat: Boolean = true) {

        // animateSearch sets alpha to 0 beforehand. The fading animation is applied on top of the
        // view's own alpha, so without this reset the circle would stay invisible.
        view.alpha = 1f

        // Scales from 0 to 5 times the view's own size around its centre.
        val scaleAnimation = ScaleAnimation(
            from, to, from, to,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            this.duration = duration
            if (repeat) repeatCount = Animation.INFINITE
        }

        val alphaAnimation = AlphaAnimation(1f, 0f).apply {
            this.duration = duration
            if (repeat) repeatCount = Animation.INFINITE
        }

        // Both animations run together with the same duration, so each circle grows while it fades
        // out.
        val animationSet = AnimationSet(false).apply {
            interpolator = AccelerateInterpolator()
            addAnimation(scaleAnimation)
            addAnimation(alphaAnimation)
        }

        view.startAnimation(animationSet)
    }

    /**
     * Animates the two circles, the second one starting with a delay.
     */
    private fun animateSearch() {
        val binding = binding ?: return
        // Clearing first keeps a repeated onResume from leaving old animations running. Alpha 0
        // hides circleTwo until its delayed start.
        binding.circleOne.clearAnimation()
        binding.circleTwo.clearAnimation()
        binding.circleOne.alpha = 0f
        binding.circleTwo.alpha = 0f

        scaleAnimationBuild(0f,5f,3_000L, binding.circleOne)

        // The 1500 ms delay is half of the 3000 ms cycle, so the two rings pulse alternately. The
        // isAttached check skips the start if the fragment is no longer attached.
        Handler().postDelayed({
            if (!isAttached()) return@postDelayed
            scaleAnimationBuild(0f,5f,3_000L, binding.circleTwo)
        }, 1_500L)

    }

    private fun initiateCancelDialog() {
        val binding = binding ?: return
        binding.dialog.visibility = View.VISIBLE
        // Fills the in-layout dialog with translated texts. The user's choice comes back through
        // userInputResult, which was registered as the callback in onViewCreated.
        binding.dialog.setView(
            translation.getTranslation(R.string.cancel),
            translation.getTranslation(R.string.cancel_description),
            translation.getTranslation(R.string.cancel),
            translation.getTranslation(R.string.close_dialog)
        )
    }

    private fun setView(order: Order?) {
        val binding = binding ?: return
        // A null order leaves whatever was shown before.
        if (order == null) return

        with(binding) {
            val searchingAutoTitleTranslation =
                if (order.orderState == "FORCED_WAITING")
                    translation.getTranslation(R.string.searching_auto_title_3)
                else
                    translation.getTranslation(R.string.searching_auto_title_1)
            // The title is assigned only when it changes. FORCED_WAITING selects title 3, and
            // every other state selects title 1.
            if (searchingAutoTitle1.text != searchingAutoTitleTranslation) {
                searchingAutoTitle1.text = searchingAutoTitleTranslation
            }
            addressText.text = order.locationFrom.address.orEmpty()

            priceText.text = if (order.preliminaryPrice > 0) {
                // Formatted with the default locale, so 12.5 becomes "12.50€" (the decimal mark
                // may differ by locale). Zero or a negative price shows a dash.
                String.format("%.2f€", order.preliminaryPrice)
            } else {
                "—"
            }

            // The price group and the speed-up button are both hidden for company payment. The
            // first check compares the enum name, and the second compares the enum value.
            preliminaryPriceGroup.visibility = if (order.paymentMethod?.getPaymentMethod?.name == "COMPANY") View.GONE else View.VISIBLE
            speedUpLayout.visibility = if (order.paymentMethod?.getPaymentMethod == PaymentMethodEnum.COMPANY) View.GONE else View.VISIBLE
            // Zero hides the wait time here, but the countdown branch below can set it visible
            // again.
            waitTimeHolder.visibility = if (order.canCancelOrderAfter == 0) View.GONE else View.VISIBLE
            progressWaitTime.progress = 0
            progressWaitTime.isIndeterminate = false
            val context = requireContext()
            coilImageLoader?.enqueue(
                ImageRequest.Builder(context)
                    .crossfade(true)
                    .crossfade(250)
                    .data(order.category?.secondClientLogo)
                    .target(categoryImage)
                    .scale(Scale.FILL)
                    .build()
            )

            val ts = (System.currentTimeMillis() / 1000).toInt()
            // Both values are in seconds. For example, orderStarted = 1000, canCancelOrderAfter =
            // 60 and ts = 1030 give (1000 + 60 - 1030) * 1000 = 30000 ms left.
            val cancelTime = (order.orderStarted + order.canCancelOrderAfter - ts) * 1_000L

            // The countdown runs only if more than about one second remains. Otherwise the else
            // branch shows the cancel button immediately.
            if (cancelTime > 1001L) {
                myLocation.visibility = View.GONE
                searchLayout.visibility = View.VISIBLE
                waitTimeHolder.visibility = View.VISIBLE
                cancelButton.visibility = View.GONE

                if (countDownTimer == null) {
                    // A 16 ms tick updates the progress bar about once per frame for smooth
                    // movement.
                    countDownTimer = object : CountDownTimer(cancelTime, 16) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (!isAttached()) return
                            // Truncates the value, so 29999 ms remaining shows as 29 seconds.
                            val seconds = (millisUntilFinished / 1_000L).toInt()
                            // Elapsed fraction of the full wait scaled to 6000. With 60 s allowed
                            // and 30000 ms left, (1 − 30000/60000) × 6000 = 3000.
                            val currentProgress = (((1f - (millisUntilFinished.toFloat() / (order.canCancelOrderAfter * 1_000L))) * 6_000L)).toInt()

                            progressWaitTime.progress = currentProgress
                            secondsValue.text = String.format(getString(R.string.single_value), seconds.toString())
                        }

                        override fun onFinish() {
                            if (!isAttached()) return
                            waitTimeHolder.visibility = View.GONE
                            cancelButton.visibility = View.VISIBLE

                            // The 250 ms delay lets the sheet lay out the swapped views before its
                            // top is measured for the map padding.
                            handler = Handler()
                            handler?.postDelayed({
                                updateVisibleMap()
                            }, 250L)
                        }
                    }.start()
                }
            } else {
                // Reached when at most one second remains or the time has already passed, so
                // cancelling is offered right away.
                waitTimeHolder.visibility = View.GONE
                cancelButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Posts the height covered by the bottom sheet as the map's bottom padding.
     */
    internal fun updateVisibleMap() {
        val binding = binding ?: return
        // Root height minus the sheet's top is the part of the screen the sheet covers. For
        // example, 2000 − 1400 gives 600 px of bottom padding for the map.
        val bottomPadding = binding.rootSearchingDriver.height - binding.bottomSheet.top
        viewModel.bottomMapPadding.postValue(bottomPadding)
    }

}
