/*
 * Declares a callback for closing a window, plus a constant key name.
 */
package com.syleZa.LT.taxi1424.ui.fragment.call

interface CallInterface {
    fun closeWindow()
    companion object {
        const val CALL_INTERFACE = "callInterface"
    }
}
