package com.syleZa.LT.taxi1424

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import kotlin.math.max

/**
 * List row whose main view (second child) is dragged aside to reveal the secondary view (first
 * child, e.g. a delete button) on the drag edge. Only the horizontal edges are handled; any edge
 * other than right acts as left.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private lateinit var mainView: View
    private lateinit var secondaryView: View

    private var edge = DRAG_EDGE_LEFT
    private var mode = MODE_NORMAL
    /**
     * In dp per second. A release faster than this opens or closes by its direction alone.
     */
    private var minFlingVelocity = DEFAULT_MIN_FLING_VELOCITY
    /**
     * Horizontal distance in px after which the parent, e.g. a RecyclerView, may no longer take
     * the gesture.
     */
    private var minDistRequestDisallowParent = 0
    private var isDragLocked = false
    private var isOpen = false

    private var downX = 0f
    private var downY = 0f

    private val dragHelper: ViewDragHelper

    init {
        val density = context.resources.displayMetrics.density
        minDistRequestDisallowParent = (DEFAULT_MIN_DIST_REQUEST_DISALLOW_PARENT * density).toInt()
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout, 0, 0)
            try {
                edge = a.getInteger(R.styleable.SwipeRevealLayout_dragEdge, DRAG_EDGE_LEFT)
                minFlingVelocity = a.getInteger(R.styleable.SwipeRevealLayout_flingVelocity, DEFAULT_MIN_FLING_VELOCITY)
                minDistRequestDisallowParent = a.getDimensionPixelSize(
                    R.styleable.SwipeRevealLayout_minDistRequestDisallowParent,
                    minDistRequestDisallowParent
                )
                mode = a.getInteger(R.styleable.SwipeRevealLayout_mode, MODE_NORMAL)
            } finally {
                a.recycle()
            }
        }
        dragHelper = ViewDragHelper.create(this, 1f, DragCallback())
    }

    /**
     * 1 is left and 2 is right, as in the dragEdge attribute.
     */
    fun setDragEdge(dragEdge: Int) {
        edge = dragEdge
        requestLayout()
    }

    /**
     * A locked row ignores drags and stays where it is.
     */
    fun setLockDrag(lock: Boolean) {
        isDragLocked = lock
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        check(childCount >= 2) { "SwipeRevealLayout needs a secondary and a main child" }
        secondaryView = getChildAt(0)
        mainView = getChildAt(1)
    }

    /**
     * The row is as large as its largest child; children that match the parent are then measured
     * again to its final size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            maxWidth = max(maxWidth, child.measuredWidth)
            maxHeight = max(maxHeight, child.measuredHeight)
        }
        val width = View.resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = View.resolveSize(maxHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)

        val innerWidth = width - paddingLeft - paddingRight
        val innerHeight = height - paddingTop - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams
            if (params.width == ViewGroup.LayoutParams.MATCH_PARENT || params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                val childWidth = if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) innerWidth else child.measuredWidth
                val childHeight = if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) innerHeight else child.measuredHeight
                child.measure(
                    View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY)
                )
            }
        }
    }

    /**
     * A layout pass during a drag or settle keeps the main view where it is.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val mainLeft = when {
            dragHelper.viewDragState != ViewDragHelper.STATE_IDLE -> mainView.left
            isOpen -> openLeft()
            else -> closedLeft()
        }
        mainView.layout(mainLeft, paddingTop, mainLeft + mainView.measuredWidth, paddingTop + mainView.measuredHeight)
        val secondaryLeft = secondaryLeft(mainLeft)
        secondaryView.layout(
            secondaryLeft,
            paddingTop,
            secondaryLeft + secondaryView.measuredWidth,
            paddingTop + secondaryView.measuredHeight
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isDragLocked) return super.onInterceptTouchEvent(ev)
        disallowParentIfDragging(ev)
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDragLocked) return super.onTouchEvent(event)
        disallowParentIfDragging(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Once the finger has moved far enough, and more sideways than up or down, the parent list
     * stops scrolling for the rest of the gesture.
     */
    private fun disallowParentIfDragging(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                if (dx >= minDistRequestDisallowParent && dx > dy) parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
    }

    private fun isRightEdge() = edge == DRAG_EDGE_RIGHT

    private fun closedLeft() = paddingLeft

    private fun openLeft() =
        if (isRightEdge()) paddingLeft - secondaryView.measuredWidth else paddingLeft + secondaryView.measuredWidth

    /**
     * In normal mode the secondary view stays under the main view at the edge. In same_level mode
     * it sits beside the main view and moves with it.
     */
    private fun secondaryLeft(mainLeft: Int): Int = if (mode == MODE_SAME_LEVEL) {
        if (isRightEdge()) mainLeft + mainView.measuredWidth else mainLeft - secondaryView.measuredWidth
    } else {
        if (isRightEdge()) measuredWidth - paddingRight - secondaryView.measuredWidth else paddingLeft
    }

    private inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = !isDragLocked && child == mainView

        override fun getViewHorizontalDragRange(child: View): Int = secondaryView.width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val min = minOf(closedLeft(), openLeft())
            val max = maxOf(closedLeft(), openLeft())
            return left.coerceIn(min, max)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            secondaryView.offsetLeftAndRight(secondaryLeft(left) - secondaryView.left)
            ViewCompat.postInvalidateOnAnimation(this@SwipeRevealLayout)
        }

        /**
         * A fast fling decides by its direction; otherwise the row opens when dragged past half of
         * the secondary view.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val velocity = xvel / resources.displayMetrics.density
            val towardsOpen = if (isRightEdge()) -velocity else velocity
            val halfway = (closedLeft() + openLeft()) / 2
            val pastHalf = if (isRightEdge()) mainView.left < halfway else mainView.left > halfway
            isOpen = when {
                towardsOpen > minFlingVelocity -> true
                towardsOpen < -minFlingVelocity -> false
                else -> pastHalf
            }
            dragHelper.settleCapturedViewAt(if (isOpen) openLeft() else closedLeft(), mainView.top)
            ViewCompat.postInvalidateOnAnimation(this@SwipeRevealLayout)
        }
    }

    companion object {
        private const val DRAG_EDGE_LEFT = 1
        private const val DRAG_EDGE_RIGHT = 2
        private const val MODE_NORMAL = 0
        private const val MODE_SAME_LEVEL = 1
        private const val DEFAULT_MIN_FLING_VELOCITY = 300
        private const val DEFAULT_MIN_DIST_REQUEST_DISALLOW_PARENT = 1
    }
}
