/*
 * Connects a SaveAddressFragment to the views of its inflated layout and later releases them. The
 * constructor lets the base binding run first, then stores each required view in the matching
 * fragment field and attaches debounced click handlers that call onSaveClick and
 * onAddressLayoutClick. unbind may succeed only once: it leaves the fragment's view fields null
 * and stops both clickable views from calling into the fragment.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.saveAddress;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class SaveAddressFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SaveAddressFragment target;

    /**
     * Kept so unbind can still reach the view to remove its listener after the fragment's save
     * field has been nulled.
     */
    private View saveView;

    private View addressLayoutView;

    @UiThread
    public SaveAddressFragment_ViewBinding(final SaveAddressFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in the message, if source has
        // no view with this id or the view is not of the given class, so a layout change fails
        // here and not later as a null.
        target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        // The debouncing listener ignores a click that follows another before the main thread has
        // processed its queue, so a quick double tap calls onSaveClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
        target.addressNameET = Utils.findRequiredViewAsType(source, R.id.addressNameET, "field 'addressNameET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onAddressLayoutClick'");
        target.addressLayout = Utils.castView(view, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
        addressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressLayoutClick();
            }
        });
        target.addressNameLayout = Utils.findRequiredViewAsType(source, R.id.addressNameLayout, "field 'addressNameLayout'", LinearLayout.class);
        target.rootSaveAddress = Utils.findRequiredViewAsType(source, R.id.rootSaveAddress, "field 'rootSaveAddress'", FrameLayout.class);
        target.saveIcon = Utils.findRequiredViewAsType(source, R.id.saveIcon, "field 'saveIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SaveAddressFragment target = this.target;
        // target is cleared before anything else, so a second call finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressName = null;
        target.address = null;
        target.save = null;
        target.addressTV = null;
        target.addressNameET = null;
        target.addressLayout = null;
        target.addressNameLayout = null;
        target.rootSaveAddress = null;
        target.saveIcon = null;

        // The anonymous listeners capture the fragment, so clearing them stops a view that
        // outlives the binding from calling into the unbound fragment or keeping it reachable.
        saveView.setOnClickListener(null);
        saveView = null;
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;

        super.unbind();
    }
}
