/*
 * Wraps the settings layout, whose root is a FrameLayout, and exposes its one RecyclerView as a
 * typed field. Both inflate overloads end in bind, which looks up the list by id and either builds
 * the holder or throws an exception naming the missing id.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/** Typed view holder for R.layout.fragment_settings. */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can give the root layout params from it. Attaching
        // is done separately below, so when attachToParent is true a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FragmentSettingsBinding((FrameLayout) rootView, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
