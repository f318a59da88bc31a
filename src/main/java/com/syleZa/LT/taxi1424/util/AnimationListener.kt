/*
 * Gives empty defaults for every view Animation callback, so subclasses override only the ones
 * they need.
 */
package com.syleZa.LT.taxi1424.util

import android.view.animation.Animation

abstract class AnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
