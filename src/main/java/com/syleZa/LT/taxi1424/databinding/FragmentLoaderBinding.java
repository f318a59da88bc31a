/*
 * Binds the fragment_loader layout, whose FrameLayout root is its only view. There are no child
 * lookups, so bind can fail only on a null or wrongly typed root.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syleZa.LT.taxi1424.R;

/** Typed view holder for R.layout.fragment_loader. */
public final class FragmentLoaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentLoaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only provides layout params; attaching is a separate step that
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoaderBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below, which accepts null, and would
        // be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new FragmentLoaderBinding((FrameLayout) rootView);
    }
}
