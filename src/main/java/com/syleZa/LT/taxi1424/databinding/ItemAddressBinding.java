/*
 * Binds the item_address layout: address and name labels, an icon, a divider, and the root, which
 * is also exposed as rootItemAddress. inflate builds the view tree and passes it to bind. bind
 * fetches the four children in the order address, divider, icon, name, and returns an instance
 * only when all four exist; otherwise it throws, naming the first one missing.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class ItemAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    /**
     * This is the same ConstraintLayout object that getRoot() returns, because bind passes the
     * root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout rootItemAddress;

    private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address, @NonNull View divider, @NonNull ImageView icon, @NonNull TextView name, @NonNull ConstraintLayout rootItemAddress) {
        this.rootView = rootView;
        this.address = address;
        this.divider = divider;
        this.icon = icon;
        this.name = name;
        this.rootItemAddress = rootItemAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params; adding the view happens afterward. This
        // is why attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up; it is reported if that view is missing.
        int id;
        // Lookups stop at the first null. If icon and name are both absent, only icon is reported,
        // because id still holds R.id.icon when the block is left.
        missingId: {
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            ConstraintLayout rootItemAddress = (ConstraintLayout) rootView;

            return new ItemAddressBinding((ConstraintLayout) rootView, address, divider, icon,
                    name, rootItemAddress);
        }
        // getResourceName turns the integer id into its "package:id/name" form, so the exception
        // message shows a readable view name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
