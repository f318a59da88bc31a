/*
 * Shows a five-star driver rating screen with a comment field and submits the chosen rating
 * through RateViewModel. onViewCreated sets up insets and binds the header. It then registers the
 * commentAdded observer and reads secondaryScreen and the stored rateDriverStars once before
 * attaching the star, close and confirm listeners. Tapping a star stores the count in rate and
 * repaints every star. Confirm checks the rating and comment, then submits against
 * rateDriverOrder, falling back to historyOrderDetails. The LiveData written here
 * (rateDriverOpened, rateDriverOrder) is shared through the view model, so other screens see the
 * changes.
 */
package com.syleZa.LT.taxi1424.ui.fragment.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentRateBinding
import com.syleZa.LT.taxi1424.databinding.ItemHeaderBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.navigation.SecondaryScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class RateFragment :
    BaseFragment<FragmentRateBinding>() {
    private val viewModel: RateViewModel by viewModel()

    private lateinit var headerBinding: ItemHeaderBinding
    /**
     * Last star count chosen on this screen. It stays null until a star is tapped or a stored
     * rating is applied, and onConfirmClick treats null as no rating.
     */
    var rate: Int? = null

    override fun layoutRes(): Int = R.layout.fragment_rate

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRateBinding = FragmentRateBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        if (binding == null) {
            return
        }

        // Without a tappable bottom inset, push the header below the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.headerLayout) { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val clickable = windowInsets.getInsets(WindowInsetsCompat.Type.tappableElement())

            if (clickable.bottom == 0) {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                // The top margin becomes the status-bar inset plus one margin step. For example, a
                // 63 px top inset and a 42 px margin_1_0x give a 105 px margin.
                params.topMargin = systemBars.top + resources.getDimensionPixelSize(R.dimen.margin_1_0x)
                view.layoutParams = params
            }
            // The insets are returned without being consumed, so child views still receive them.
            windowInsets
        }

        // The header is bound to the whole fragment root. This lateinit field must be set before
        // trackSecondaryScreen and setOnClickListeners, which both use it.
        headerBinding = ItemHeaderBinding.bind(binding.root)

        trackCommentAdded()
        trackSecondaryScreen()
        setRateDriverStars()
        setOnClickListeners()

        // Marks the rating screen as open in shared state. Close and a successful submit set it
        // back to false.
        viewModel.rateDriverOpened.postValue(true)

        binding.commentTitle.text = translation.getTranslation(R.string.comment)

        binding.comment.hint = translation.getTranslation(R.string.comment_hint)

        binding.confirm.confirm.text = translation.getTranslation(R.string.submit)
        binding.confirm.confirmIcon.isVisible = false
    }

    private fun trackCommentAdded() {
        // commentAdded starts as null, so the first delivered value is ignored. Only a non-null
        // result from a finished rateDriver call switches the no-order dialog to the history order
        // details screen.
        viewModel.commentAdded.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.HISTORY_ORDERS_DETAILS)
            }
        }
    }

    private fun trackSecondaryScreen() {
        val binding = binding

        if (binding == null) {
            return
        }

        // The current screen is read once, not observed, so the header reflects the value at view
        // creation only. A null value leaves the header as the layout defines it.
        viewModel.secondaryScreen.value?.let { screen ->
            if (screen == SecondaryScreen.ORDER_IN_PROGRESS) {
                headerBinding.headerTitle.text =
                    translation.getTranslation(R.string.rate_driver)
                binding.headerLayout.isVisible = true
            } else {
                binding.headerLayout.isVisible = false
            }
        }
    }

    private fun setRateDriverStars() {
        // Restores a star count stored in shared state. If it is null, rate stays null and the
        // stars keep their layout drawables.
        viewModel.rateDriverStars.value?.let { rating ->
            setRating(rating)
        }
    }

    private fun setOnClickListeners() {
        val binding = binding

        if (binding == null) {
            return
        }

        binding.star1.setOnClickListener { setRating(1) }
        binding.star2.setOnClickListener { setRating(2) }
        binding.star3.setOnClickListener { setRating(3) }
        binding.star4.setOnClickListener { setRating(4) }
        binding.star5.setOnClickListener { setRating(5) }
        // Closing clears the shared order and open flag without submitting anything.
        headerBinding.close.setOnClickListener {
            viewModel.rateDriverOpened.postValue(false)
            viewModel.rateDriverOrder.postValue(null)
        }
        binding.confirm.confirm.setOnClickListener { onConfirmClick() }
    }

    private fun setRating(rate: Int) {
        val binding = binding

        if (binding == null) {
            return
        }

        // Stars are cleared first and then filled cumulatively. A rate of 3 fills star1 to star3
        // and leaves 4 and 5 grey. Values above 5 fill all five, and values below 1 fill none but
        // are still stored.
        this.rate = rate
        unMarkStars()
        if (rate >= 1) markStar(binding.star1)
        if (rate >= 2) markStar(binding.star2)
        if (rate >= 3) markStar(binding.star3)
        if (rate >= 4) markStar(binding.star4)
        if (rate >= 5) markStar(binding.star5)
    }

    private fun onConfirmClick() {
        val binding = binding

        if (binding == null) {
            return
        }

        // When rate is null this block is skipped and control falls through to the must_enter_rate
        // toast.
        rate?.let { rate ->
            val comment = binding.comment.text.toString()
            // Low ratings require a comment of at least 5 non-space characters
            if (rate <= 3 && comment.replace(" ", "").length < 5) {
                // Only spaces are stripped, so tabs and newlines still count. For example, "a b c
                // d" becomes "abcd" (4 characters) and is rejected for a rating of 3 or less.
                // Ratings 4 and 5 accept an empty comment.
                Toast.makeText(
                    requireContext(),
                    translation.getTranslation(R.string.must_enter_comment), Toast.LENGTH_SHORT
                ).show()
                return
            }
            // rateDriverOrder takes priority over historyOrderDetails. Each submitting branch
            // returns early and sends the untrimmed comment text.
            val order = viewModel.rateDriverOrder.value

            if (order != null) {
                viewModel.rateDriver(order.orderId, rate, binding.comment.text.toString())
                return
            } else {
                viewModel.historyOrderDetails.value?.let { order ->
                    viewModel.rateDriver(order.id, rate, binding.comment.text.toString())
                    return
                }
            }
        }

        // Reached when no rate is set, and also when a rate exists but both orders are null, so
        // both cases show this message.
        Toast.makeText(requireContext(), translation.getTranslation(R.string.must_enter_rate), Toast.LENGTH_SHORT).show()
    }

    private fun unMarkStars() {
        val binding = binding

        if (binding == null) {
            return
        }

        unMarkStar(binding.star1)
        unMarkStar(binding.star2)
        unMarkStar(binding.star3)
        unMarkStar(binding.star4)
        unMarkStar(binding.star5)
    }

    private fun unMarkStar(star: AppCompatImageView) {
        val ctx = context

        if (ctx == null) {
            return
        }

        // Tint and drawable are both set on every call, so each star switches fully between the
        // grey outline and filled yellow states. With no context, as when detached, nothing
        // changes.
        star.setColorFilter(ContextCompat.getColor(ctx, R.color.light_grey))
        star.setImageDrawable(
            ContextCompat.getDrawable(
                ctx,
                R.drawable.ic_rate_star
            )
        )
    }

    private fun markStar(star: AppCompatImageView) {
        val ctx = context

        if (ctx == null) {
            return
        }

        star.setColorFilter(ContextCompat.getColor(ctx, R.color.main_yellow))
        star.setImageDrawable(
            ContextCompat.getDrawable(
                ctx,
                R.drawable.ic_rate_star_filled
            )
        )
    }
}
