/*
 * Adds a divider drawable below every RecyclerView row except the last. getItemOffsets reserves
 * vertical space for it and onDraw paints it into that space, so both must agree on which rows get
 * a divider and on its height.
 */
package com.syleZa.LT.taxi1424.ui.fragment.carSelection

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class CarSelectionDecorationItem(private val dividerDrawable: Drawable) : RecyclerView.ItemDecoration() {

    /**
     * Read once from the drawable's intrinsic height and used both as the offset and as the drawn
     * height.
     */
    private val dividerHeight = dividerDrawable.intrinsicHeight

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val itemPosition = parent.getChildAdapterPosition(view)

        if (itemPosition == RecyclerView.NO_POSITION) return

        // With 3 items and a 2 px divider, rows 0 and 1 get 2 px of bottom space and row 2 gets
        // none.
        rect.bottom = if (itemPosition == adapter.itemCount - 1) 0 else dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        parent.children.forEach { view ->
            val itemPosition = parent.getChildAdapterPosition(view)

            if (itemPosition == RecyclerView.NO_POSITION) return@forEach

            if (itemPosition == adapter.itemCount - 1) return@forEach

            val dividerTop = view.bottom
            val dividerBottom = dividerTop + dividerHeight
            // The divider starts at the child's bottom edge and spans the parent's width inside
            // its horizontal padding.
            dividerDrawable.bounds = Rect(parent.paddingLeft, dividerTop, parent.width - parent.paddingRight, dividerBottom)
            dividerDrawable.draw(canvas)
        }
    }
}
