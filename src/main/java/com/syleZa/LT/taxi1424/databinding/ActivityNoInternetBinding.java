/*
 * Binds the activity_no_internet layout: a ConstraintLayout root with one TextView and one
 * included layout, whose views are reached through a nested ItemConfirmButtonBinding. bind looks
 * both up by ID and throws a NullPointerException naming the first one missing; otherwise it
 * builds the holder that getRoot and the two public fields expose.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/** Typed view holder for R.layout.activity_no_internet. */
public final class ActivityNoInternetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a view but the holder for the included layout with ID confirmLayout, made by passing the
     * found view to ItemConfirmButtonBinding.bind.
     */
    @NonNull
    public final ItemConfirmButtonBinding confirmLayout;

    @NonNull
    public final TextView noInternetText;

    private ActivityNoInternetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemConfirmButtonBinding confirmLayout, @NonNull TextView noInternetText) {
        this.rootView = rootView;
        this.confirmLayout = confirmLayout;
        this.noInternetText = noInternetText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The root is added by addView below only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoInternetBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block skips the return and leads to the throw, with id still
        // holding the ID that was not found.
        missingId: {
            id = R.id.confirmLayout;
            View confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }
            ItemConfirmButtonBinding binding_confirmLayout = ItemConfirmButtonBinding.bind(confirmLayout);

            id = R.id.noInternetText;
            TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
            if (noInternetText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // and it runs only after both lookups have passed.
            return new ActivityNoInternetBinding((ConstraintLayout) rootView, binding_confirmLayout,
                    noInternetText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
