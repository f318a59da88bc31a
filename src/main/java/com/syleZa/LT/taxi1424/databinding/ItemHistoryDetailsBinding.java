/*
 * Wraps item_history_details, whose root is a ConstraintLayout with no child views looked up. The
 * binding holds that single view as both getRoot() and detailsLayout. Both inflate overloads end
 * in bind, which only checks the root for null and casts it.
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

/** Typed view holder for R.layout.item_history_details. */
public final class ItemHistoryDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout detailsLayout;

    private ItemHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout detailsLayout) {
        this.rootView = rootView;
        this.detailsLayout = detailsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachToParent false to the inflater lets it build layout
        // parameters from parent without adding the view. The addView below does the attaching,
        // and only when requested.
        View root = inflater.inflate(R.layout.item_history_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryDetailsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException here if the layout's root is not a ConstraintLayout.
        ConstraintLayout detailsLayout = (ConstraintLayout) rootView;
        return new ItemHistoryDetailsBinding((ConstraintLayout) rootView, detailsLayout);
    }
}
