/*
 * FrameLayout that feeds each touch event to an optional scale detector and gesture detector
 * before normal dispatch to its children. It claims touches that no child handles, so the later
 * events of that gesture keep arriving. Both detectors are set from outside and may be null.
 */
package com.syleZa.LT.taxi1424.util

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

class ScaleDetectingFrameLayout : FrameLayout {
    var scaleDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    fun setGestureDetector(gestureDetector: GestureDetector?) {
        this.gestureDetector = gestureDetector
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var ret = false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> ret = false
            MotionEvent.ACTION_MOVE -> ret = false
            MotionEvent.ACTION_UP -> ret = false
        }
        // The detectors see each event even when a child consumes it, since they run before
        // super.dispatchTouchEvent.
        scaleDetector?.onTouchEvent(ev)
        gestureDetector?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev) || ret
    }

    // Consume the event so that the following events of the gesture are delivered here
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return true
    }
}
