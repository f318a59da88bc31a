/*
 * Binds a ConfirmAddressFragment's address picker, address text, confirm and location controls,
 * bottom sheet and order text from its layout. Two views get debouncing click listeners: the
 * confirm view calls onConfirmClick and the myLocation view calls onMyLocationClicked. Each of
 * those two views is also kept in its own field. That lets unbind detach both listeners after
 * nulling the fragment's fields, before it defers to the base binding.
 */
package com.syleZa.LT.taxi1424.ui.fragment.confirmAddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class ConfirmAddressFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ConfirmAddressFragment target;

    /**
     * This field and the next hold the confirm and myLocation views, in that order, so unbind can
     * remove their listeners.
     */
    private View view7f080125;

    private View view7f0802ba;

    @UiThread
    public ConfirmAddressFragment_ViewBinding(final ConfirmAddressFragment target, View source) {
        super(target, source);
        this.target = target;

        target.addressPicker = Utils.findRequiredViewAsType(source, R.id.addressPicker, "field 'addressPicker'", ImageView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        view7f080125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirmClick();
            }
        });
        target.confirmIcon = Utils.findRequiredViewAsType(source, R.id.confirmIcon, "field 'confirmIcon'", ImageView.class);
        // Taken as a plain View with no cast, so any widget type with this id is accepted.
        target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
        // The local view variable is reused here; the confirm view is already saved in its own
        // field before this reassignment.
        view = Utils.findRequiredView(source, R.id.myLocation, "field 'myLocation' and method 'onMyLocationClicked'");
        target.myLocation = Utils.castView(view, R.id.myLocation, "field 'myLocation'", ImageView.class);
        view7f0802ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMyLocationClicked();
            }
        });
        target.confirmFromTitle = Utils.findRequiredViewAsType(source, R.id.confirmFromTitle, "field 'confirmFromTitle'", TextView.class);
        target.orderDetails = Utils.findRequiredViewAsType(source, R.id.orderDetails, "field 'orderDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmAddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressPicker = null;
        target.address = null;
        target.confirm = null;
        target.confirmIcon = null;
        target.bottomSheet = null;
        target.myLocation = null;
        target.confirmFromTitle = null;
        target.orderDetails = null;

        // Both listeners are cleared; skipping one would leave that view's listener still
        // referencing the fragment.
        view7f080125.setOnClickListener(null);
        view7f080125 = null;
        view7f0802ba.setOnClickListener(null);
        view7f0802ba = null;

        super.unbind();
    }
}
