/*
 * Binds the orders screen's views to a MyOrdersFragment: a ViewPager2, two FrameLayout tabs with
 * their TextView labels, a title and a back control. Each tab and the back control forwards its
 * clicks to a fragment method through a debouncing listener. The constructor looks up every view
 * in the given source and throws if one is missing. unbind later nulls those fragment fields and
 * detaches the listeners, and only one call to it is allowed.
 */
package com.syleZa.LT.taxi1424.ui.fragment.myOrders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class MyOrdersFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MyOrdersFragment target;
    /**
     * These three fields keep the clickable views so unbind can still remove their listeners after
     * the fragment's fields are nulled; the back control has no fragment field, so backView is its
     * only reference here.
     */
    private View endedLayoutView;
    private View scheduledLayoutView;
    private View backView;

    @UiThread
    public MyOrdersFragment_ViewBinding(MyOrdersFragment target, View source) {
        super(target, source);
        this.target = target;

        target.ordersHistoryViewPager = Utils.findRequiredViewAsType(source, R.id.ordersHistoryViewPager, "field 'ordersHistoryViewPager'", ViewPager2.class);
        // The view is fetched once and then checked as a FrameLayout by castView, so the field and
        // the listener share one instance; a missing id or wrong class throws with the quoted
        // description.
        View endedView = Utils.findRequiredView(source, R.id.endedLayout, "field 'endedLayout' and method 'onEndedClicked'");
        target.endedLayout = Utils.castView(endedView, R.id.endedLayout, "field 'endedLayout'", FrameLayout.class);
        endedLayoutView = endedView;
        // The listener captures the fragment passed to the constructor, not this.target, so it
        // keeps that fragment reachable until unbind detaches it.
        endedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEndedClicked();
            }
        });
        target.endedText = Utils.findRequiredViewAsType(source, R.id.endedText, "field 'endedText'", TextView.class);
        View scheduledView = Utils.findRequiredView(source, R.id.scheduledLayout, "field 'scheduledLayout' and method 'onScheduledClicked'");
        target.scheduledLayout = Utils.castView(scheduledView, R.id.scheduledLayout, "field 'scheduledLayout'", FrameLayout.class);
        scheduledLayoutView = scheduledView;
        scheduledView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onScheduledClicked();
            }
        });
        target.scheduledText = Utils.findRequiredViewAsType(source, R.id.scheduledText, "field 'scheduledText'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        MyOrdersFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ordersHistoryViewPager = null;
        target.endedLayout = null;
        target.endedText = null;
        target.scheduledLayout = null;
        target.scheduledText = null;
        target.title = null;

        endedLayoutView.setOnClickListener(null);
        endedLayoutView = null;
        scheduledLayoutView.setOnClickListener(null);
        scheduledLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
