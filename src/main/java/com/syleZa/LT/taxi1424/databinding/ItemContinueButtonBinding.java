/*
 * Binds a small button layout, a ConstraintLayout holding one TextView, and exposes that label as
 * continueTitle. inflate creates the view tree and passes it to bind, which finds the label by id
 * and returns the holder, or throws an exception naming the missing id.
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

/** Typed view holder for R.layout.item_continue_button. */
public final class ItemContinueButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView continueTitle;

    private ItemContinueButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView continueTitle) {
        this.rootView = rootView;
        this.continueTitle = continueTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContinueButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContinueButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true it must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_continue_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContinueButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the single lookup, so a failed break always reports continueTitle.
            id = R.id.continueTitle;
            TextView continueTitle = ViewBindings.findChildViewById(rootView, id);
            if (continueTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemContinueButtonBinding((ConstraintLayout) rootView, continueTitle);
        }
        // Reached only through the break, with id still set to the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
