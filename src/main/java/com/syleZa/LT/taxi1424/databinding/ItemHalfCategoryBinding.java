/*
 * Wraps the view inflated from item_half_category, whose root is itself a ConstraintLayout and has
 * no child views to look up. Binding therefore only casts the root and exposes it twice, as
 * getRoot() and as mainLayout. Both inflate overloads end in bind, so a view built elsewhere can
 * be wrapped by calling bind directly.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syleZa.LT.taxi1424.R;

/** Typed view holder for R.layout.item_half_category. */
public final class ItemHalfCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainLayout;

    private ItemHalfCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mainLayout) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHalfCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHalfCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout parameters from
        // parent when one is given; addView then attaches it only when the caller asks.
        View root = inflater.inflate(R.layout.item_half_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHalfCategoryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        ConstraintLayout mainLayout = (ConstraintLayout) rootView;
        return new ItemHalfCategoryBinding((ConstraintLayout) rootView, mainLayout);
    }
}
