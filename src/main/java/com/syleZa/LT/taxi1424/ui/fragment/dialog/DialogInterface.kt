/*
 * Listener that gets a dialog's text result paired with a button code.
 */
package com.syleZa.LT.taxi1424.ui.fragment.dialog

interface DialogInterface {
    fun userInputResult(result: Pair<String, Int>)
}
