/*
 * Declares one back-press callback that returns a Boolean to its caller.
 */
package com.syleZa.LT.taxi1424.ui.navigation

interface BackButtonPressedInterface {
    fun onBackPressed(): Boolean
}
