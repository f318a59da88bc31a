/*
 * Binds the wallet layout, a FrameLayout holding one RecyclerView, and exposes that list as
 * walletRecycler. inflate builds the views and hands them to bind, which either wraps the found
 * list or throws an exception naming its id.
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

/** Typed view holder for R.layout.fragment_wallet. */
public final class FragmentWalletBinding implements ViewBinding {
    /**
     * Returned by getRoot and never reassigned.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView walletRecycler;

    private FragmentWalletBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView walletRecycler) {
        this.rootView = rootView;
        this.walletRecycler = walletRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but no attaching lets parent supply layout params. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so a failure here always reports walletRecycler's resource
            // name.
            id = R.id.walletRecycler;
            RecyclerView walletRecycler = ViewBindings.findChildViewById(rootView, id);
            if (walletRecycler == null) {
                break missingId;
            }

            // Requires the root to be a FrameLayout; any other type throws ClassCastException.
            return new FragmentWalletBinding((FrameLayout) rootView, walletRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
