/*
 * Binds a ScheduledHistoryFragment's empty-state LinearLayout, the scheduled-order RecyclerView
 * and the empty-state title from the source view. unbind nulls those three fields before deferring
 * to the base binding, and no click handling is involved.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders.scheduledHistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class ScheduledHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ScheduledHistoryFragment target;

    @UiThread
    public ScheduledHistoryFragment_ViewBinding(ScheduledHistoryFragment target, View source) {
        super(target, source);
        this.target = target;

        // A missing id or a view of another class throws here, with the quoted field name in the
        // message, so layout errors surface when the binding is built.
        target.noScheduled = Utils.findRequiredViewAsType(source, R.id.noScheduled, "field 'noScheduled'", LinearLayout.class);
        target.scheduledOrdersRecycler = Utils.findRequiredViewAsType(source, R.id.scheduledOrdersRecycler, "field 'scheduledOrdersRecycler'", RecyclerView.class);
        target.noScheduledTitle = Utils.findRequiredViewAsType(source, R.id.noScheduledTitle, "field 'noScheduledTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the first unbind finds a non-null target; any later call throws
        // IllegalStateException.
        ScheduledHistoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.noScheduled = null;
        target.scheduledOrdersRecycler = null;
        target.noScheduledTitle = null;

        super.unbind();
    }
}
