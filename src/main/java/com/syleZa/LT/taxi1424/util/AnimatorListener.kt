/*
 * Implements all four Animator listener callbacks as no-ops, so a subclass overrides only the
 * events it handles.
 */
package com.syleZa.LT.taxi1424.util

import android.animation.Animator

abstract class AnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
