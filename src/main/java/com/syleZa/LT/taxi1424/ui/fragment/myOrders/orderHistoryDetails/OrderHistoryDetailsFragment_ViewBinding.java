/*
 * Connects an OrderHistoryDetailsFragment to its layout: two address TextViews, price and distance
 * views, and three clickable items that open the rating, call the driver and open a report. All
 * lookups happen once in the constructor and throw on any absent id. unbind reverses them by
 * nulling the fragment's fields and removing the three click listeners, then defers to the base
 * binding.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders.orderHistoryDetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class OrderHistoryDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private OrderHistoryDetailsFragment target;
    private View ratingItemView;
    private View callDriverView;
    private View openReportView;

    @UiThread
    public OrderHistoryDetailsFragment_ViewBinding(OrderHistoryDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        target.addressFrom = Utils.findRequiredViewAsType(source, R.id.addressFrom, "field 'addressFrom'", TextView.class);
        target.addressTo = Utils.findRequiredViewAsType(source, R.id.addressTo, "field 'addressTo'", TextView.class);
        // price and distance are taken as plain View with no type check, unlike the address fields
        // above.
        target.price = Utils.findRequiredView(source, R.id.price, "field 'price'");
        target.distance = Utils.findRequiredView(source, R.id.distance, "field 'distance'");
        // The rating, driver and report views are stored both on the fragment and in this binding,
        // so unbind can still reach them to drop the listener after the fragment fields are
        // nulled.
        View ratingView = Utils.findRequiredView(source, R.id.ratingItem, "field 'ratingItem' and method 'openRating'");
        target.ratingItem = ratingView;
        ratingItemView = ratingView;
        // The debouncing listener ignores a click that follows the previous one too closely, so a
        // fast double tap calls openRating once.
        ratingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openRating();
            }
        });
        View driverView = Utils.findRequiredView(source, R.id.callDriver, "field 'callDriver' and method 'callDriver'");
        target.callDriver = driverView;
        callDriverView = driverView;
        driverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.callDriver();
            }
        });
        View reportView = Utils.findRequiredView(source, R.id.openReport, "field 'openReport' and method 'openReport'");
        target.openReport = reportView;
        openReportView = reportView;
        reportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openReport();
            }
        });
    }

    @Override
    public void unbind() {
        OrderHistoryDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.addressFrom = null;
        target.addressTo = null;
        target.price = null;
        target.distance = null;
        target.ratingItem = null;
        target.callDriver = null;
        target.openReport = null;

        // Removing the listeners breaks the link from these views back to the fragment captured in
        // the constructor.
        ratingItemView.setOnClickListener(null);
        ratingItemView = null;
        callDriverView.setOnClickListener(null);
        callDriverView = null;
        openReportView.setOnClickListener(null);
        openReportView = null;

        super.unbind();
    }
}
