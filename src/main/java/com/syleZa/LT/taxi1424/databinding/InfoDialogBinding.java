/*
 * Wraps an info dialog layout whose root is itself a TextView. No child lookup is done: bind casts
 * the root, and rootView and infoDialog both refer to that same view.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syleZa.LT.taxi1424.R;

/** Typed view holder for R.layout.info_dialog. */
public final class InfoDialogBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, so setting its text changes the view that getRoot returns.
     */
    @NonNull
    public final TextView infoDialog;

    private InfoDialogBinding(@NonNull TextView rootView, @NonNull TextView infoDialog) {
        this.rootView = rootView;
        this.infoDialog = infoDialog;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoDialogBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds in Java; without this check, a holder
        // with null fields would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a TextView.
        TextView infoDialog = (TextView) rootView;
        return new InfoDialogBinding((TextView) rootView, infoDialog);
    }
}
