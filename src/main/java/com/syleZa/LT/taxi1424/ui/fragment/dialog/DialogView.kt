/*
 * Shows a general bottom-sheet dialog with an optional title, description, up to two buttons, an
 * image and a background colour. setView fills these in and shows the sheet collapsed. Button
 * taps, the close icon and swiping the sheet hidden all go through close. close reports NO_ID with
 * BUTTON1 or BUTTON2 to the DialogInterface, then hides the sheet and sets the view GONE after 500
 * ms. The closing flag stops the state callback from sending a second BUTTON2 after close has
 * started the hide.
 */
package com.syleZa.LT.taxi1424.ui.fragment.dialog

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.syleZa.LT.taxi1424.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DialogView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        const val NO_ID = ""
        const val BUTTON1 = 1
        const val BUTTON2 = 2
    }

    private var dialogInterface: DialogInterface? = null

    /**
     * True from the moment close starts hiding the sheet until the next setView.
     */
    private var closing = false

    private val dialogViewHolder: View
    private val bottomSheet: View
    private val title: TextView
    private val description: TextView

    private val button1: TextView
    private val button2: TextView
    private val popUpImage: ImageView

    private val closeIcon: ImageView

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    init {
        inflate(context, R.layout.fragment_dialog, this)
        dialogViewHolder = findViewById(R.id.dialogViewHolder)
        bottomSheet = findViewById(R.id.bottomSheet)
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        popUpImage = findViewById(R.id.popUpImage)
        closeIcon = findViewById(R.id.closeIcon)
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        // The close icon reports BUTTON2, the same as the second button and swiping the sheet
        // away.
        closeIcon.setOnClickListener { close(BUTTON2) }

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // This reacts only to hides the user caused; a hide started by close has already
                // set closing.
                if (newState == BottomSheetBehavior.STATE_HIDDEN && !closing) {
                    close(BUTTON2)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        })
    }

    fun setCallBack(callBack: DialogInterface) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        this.dialogInterface = callBack
    }

    /**
     * A null text or image hides the matching view. btn2 has no default, so callers must pass it
     * even when it is null. The title is set even if it is null.
     */
    fun setView(dialogTitle: String? = null, dialogDescription: String? = null, btn1: String? = null, btn2: String?, imageRes: Int? = null, background: Int? = null, hideOnButton1Click: Boolean = true) {
        visibility = View.VISIBLE
        closing = false
        title.text = dialogTitle
        if (dialogDescription != null) {
            description.text = dialogDescription
            description.visibility = View.VISIBLE
        } else description.visibility = View.GONE

        if (btn1 != null) {
            button1.text = btn1
            button1.visibility = View.VISIBLE
        } else button1.visibility = View.GONE

        if (btn2 != null) {
            button2.text = btn2
            button2.visibility = View.VISIBLE
        } else button2.visibility = View.GONE

        // The listeners are set again on each call, so the newest hideOnButton1Click value
        // applies.
        button1.setOnClickListener { close(BUTTON1, hideOnButton1Click) }
        button2.setOnClickListener { close(BUTTON2) }

        if (imageRes != null) {
            popUpImage.setImageResource(imageRes)
            popUpImage.visibility = View.VISIBLE
        } else popUpImage.visibility = View.GONE

        // background is a colour resource id. When it is null, the colour from an earlier call
        // stays.
        if (background != null) {
            dialogViewHolder.setBackgroundColor(ContextCompat.getColor(context, background))
        }

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun close(whichBtn: Int, autoClose: Boolean = true) {
        // Clicks that arrive after the view turns GONE are ignored.
        if (visibility != View.VISIBLE) return

        // The result is sent before any hiding. When autoClose is false the sheet stays open and
        // the button can report again.
        dialogInterface?.userInputResult(NO_ID to whichBtn)

        if (autoClose) {
            closing = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

            // The view stays VISIBLE for 500 ms while the sheet hides, then turns GONE, which
            // blocks further calls to close.
            Handler().postDelayed({
                visibility = View.GONE
            }, 500)
        }
    }
}
