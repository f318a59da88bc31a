/*
 * Shows a bottom sheet where the user picks a cancellation reason, types a comment for some
 * reasons, and then confirms or dismisses it. setCallBack stores the listener, and setView fills
 * in the title, button text and reason list and then expands the sheet. The close icon, the
 * confirm button and swiping the sheet away all lead to confirm or close. Each sends a text and a
 * CONFIRM or CLOSE code to the DialogInterface, then hides the view 250 ms later. The adapter
 * writes the selection and any typed text into the shared CancelReasonItem objects, and confirm
 * reads both back from them.
 */
package com.syleZa.LT.taxi1424.ui.fragment.dialog

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.CancelReasonItem
import com.syleZa.LT.taxi1424.util.TextWatcherImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CancelDialogView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        const val NO_ID = ""
        /**
         * CLOSE and CONFIRM are the second element of the pair passed to userInputResult, telling
         * the listener how the sheet ended.
         */
        const val CLOSE = 1
        const val CONFIRM = 2
    }

    private var dialogInterface: DialogInterface? = null

    private val dialogViewHolder: View
    private val bottomSheet: View
    private val title: TextView
    private val close: ImageView
    private val cancelOptions: RecyclerView
    private val confirm: TextView

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private var cancelReasonAdapter: CancelReasonAdapter? = null

    /**
     * Message shown as a toast when a typed reason is selected but empty; setView replaces it on
     * each call.
     */
    private var enterReason = NO_ID

    /**
     * Set by confirm so the close() call from the STATE_HIDDEN callback, which confirm's own hide
     * triggers, returns early instead of also reporting CLOSE; setView clears it.
     */
    private var confirmed = false

    init {
        inflate(context, R.layout.fragment_cancel_dialog, this)
        dialogViewHolder = findViewById(R.id.dialogViewHolder)
        bottomSheet = findViewById(R.id.bottomSheet)
        title = findViewById(R.id.title)
        close = findViewById(R.id.close)
        cancelOptions = findViewById(R.id.cancelOptions)
        confirm = findViewById(R.id.confirm)

        close.setOnClickListener { close() }
        confirm.setOnClickListener { confirm() }

        cancelOptions?.layoutManager = LinearLayoutManager(context)
        cancelReasonAdapter = CancelReasonAdapter(context, listOf())
        cancelOptions.adapter = cancelReasonAdapter

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Dragging the sheet down until it is hidden counts the same as tapping the close icon.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    close()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        })
    }

    fun setCallBack(callBack: DialogInterface) {
        // Hides the sheet before the new callback is stored.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        this.dialogInterface = callBack
    }

    fun setView(titleValue: String, confirmButton: String, enterReason: String, list: List<CancelReasonItem>) {
        // Makes the view visible and resets the confirmed flag, so a dialog that has been shown
        // before can be confirmed or closed again.
        visibility = View.VISIBLE
        confirmed = false
        this.enterReason = enterReason
        title.text = titleValue
        confirm.text = confirmButton
        cancelReasonAdapter?.updateList(list)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun confirm() {
        // Taps are ignored once the view is GONE.
        if (visibility != View.VISIBLE) return

        val selectedItem = cancelReasonAdapter?.list?.firstOrNull { it.selected }
        var commentReason = NO_ID
        when {
            // A typed reason needs a non-empty comment. For example, with enteredValue null or "",
            // the toast shows and the method returns with the sheet still open and nothing
            // reported.
            selectedItem?.textReason == true -> {
                commentReason = if (selectedItem.enteredValue?.isNotEmpty() != true) {
                    Toast.makeText(context, enterReason, Toast.LENGTH_LONG).show()
                    return
                } else selectedItem.enteredValue ?: NO_ID
            }
            // For any other selected item, its reason label is sent. With nothing selected,
            // commentReason stays NO_ID and CONFIRM is still reported.
            selectedItem != null -> {
                commentReason = selectedItem.reason ?: NO_ID
            }
        }

        // This must be set before the sheet is hidden, or the hide callback would run close() and
        // report CLOSE as well.
        confirmed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        dialogInterface?.userInputResult(commentReason to CONFIRM)

        // The view stays VISIBLE for 250 ms while the sheet hides, then turns GONE, after which
        // confirm and close both do nothing.
        Handler().postDelayed({
            visibility = View.GONE
        }, 250)
    }

    private fun close() {
        // This does nothing once confirm has run. Otherwise it hides the soft keyboard, which a
        // reason's comment field may have opened, before the sheet is hidden.
        if (visibility != View.VISIBLE || confirmed) return

        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        dialogInterface?.userInputResult(NO_ID to CLOSE)

        Handler().postDelayed({
            visibility = View.GONE
        }, 250)
    }

    /**
     * Shows one row per CancelReasonItem. Selection and typed text are stored in the items
     * themselves rather than in the adapter.
     */
    class CancelReasonAdapter(private val context: Context, list: List<CancelReasonItem>) :
        RecyclerView.Adapter<CancelReasonAdapter.BaseViewHolder<CancelReasonItem>>() {

        /**
         * The list is readable from outside, so confirm can find the selected item, but only
         * updateList can replace it.
         */
        var list: List<CancelReasonItem> = list
            private set

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CancelReasonItem> {
            val view = LayoutInflater.from(context).inflate(R.layout.item_cancel_reason, parent, false)
            return ReasonItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<CancelReasonItem>, position: Int) {
            val item = list[position]
            holder.setIsRecyclable(false)
            holder.bind(item)
        }

        /**
         * Replaces the whole list and redraws every row.
         */
        fun updateList(list: List<CancelReasonItem>) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return list.size
        }

        abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
            abstract fun bind(item: T)
        }

        inner class ReasonItemViewHolder(itemView: View) : BaseViewHolder<CancelReasonItem>(itemView) {

            private var checkMark: ImageView = itemView.findViewById(R.id.checkMark)
            private var reasonTitle: TextView = itemView.findViewById(R.id.reasonTitle)
            private var reasonComment: EditText = itemView.findViewById(R.id.reasonComment)

            override fun bind(item: CancelReasonItem) {
                // update the view holder elements
                reasonTitle.text = item.reason
                // The comment box appears only for a reason that takes typed text and is also
                // selected.
                reasonComment.visibility = if (item.textReason && item.selected) View.VISIBLE else View.GONE
                checkMark.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE

                // set the listeners for views
                reasonComment.addTextChangedListener(object : TextWatcherImpl() {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Every edit is copied into the item, which is where confirm reads
                        // enteredValue from.
                        item.enteredValue = s.toString()
                        super.onTextChanged(s, start, before, count)
                    }
                })
                // Clears every item, then flips this one, so at most one row is selected. For
                // items A (selected) and B, tapping B gives A=false and B=true; tapping B again
                // leaves nothing selected.
                itemView.setOnClickListener {
                    val isSelected = item.selected
                    list.forEachIndexed { index, _ -> list[index].selected = false }
                    item.selected = !isSelected
                    notifyDataSetChanged()
                }
            }
        }
    }
}
