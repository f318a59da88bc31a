/*
 * Binds an OrderHistoryFragment's empty-state LinearLayout, its order RecyclerView and the
 * empty-state title TextView from the source view, then nulls them in unbind; no click listeners
 * are attached.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders.orderHistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class OrderHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private OrderHistoryFragment target;

    @UiThread
    public OrderHistoryFragment_ViewBinding(OrderHistoryFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not the named class,
        // so a layout lacking any of the three fails at bind time.
        target.noOrders = Utils.findRequiredViewAsType(source, R.id.noOrders, "field 'noOrders'", LinearLayout.class);
        target.ordersHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.ordersHistoryRecycler, "field 'ordersHistoryRecycler'", RecyclerView.class);
        target.noOrdersTitle = Utils.findRequiredViewAsType(source, R.id.noOrdersTitle, "field 'noOrdersTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderHistoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw rather than run again.
        this.target = null;

        target.noOrders = null;
        target.ordersHistoryRecycler = null;
        target.noOrdersTitle = null;

        super.unbind();
    }
}
