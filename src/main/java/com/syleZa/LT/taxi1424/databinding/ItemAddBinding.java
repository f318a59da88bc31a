/*
 * Inflates the item_add layout and keeps typed references to its divider, title and root, so
 * callers avoid repeated view lookups. Both inflate overloads end in bind, which finds each child
 * by id and builds an instance only once every child is found. The root is also stored as
 * mainLayout, so that field and getRoot() return the same ConstraintLayout.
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

public final class ItemAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView title;

    private ItemAddBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull ConstraintLayout mainLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.mainLayout = mainLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false only so that it supplies layout params. The
        // view is added by hand below, so calling with attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up; it is reported if that view is missing.
        int id;
        // A lookup that returns null breaks out of this block with id still holding that view's
        // id, so the throw below names the first missing child. For example, a layout without a
        // divider fails with a message ending in id/divider.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root itself serves as mainLayout. If the root is not a ConstraintLayout, the
            // call fails here with ClassCastException instead of the missing-view error.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemAddBinding((ConstraintLayout) rootView, divider, mainLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
