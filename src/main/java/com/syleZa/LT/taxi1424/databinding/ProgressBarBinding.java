/*
 * Binds the progress_bar layout, whose only exposed view is its FrameLayout root, returned both by
 * getRoot and as loader. inflate creates the tree and hands the root to bind, which does no
 * lookups of views inside it.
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

public final class ProgressBarBinding implements ViewBinding
{
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout loader;

    private ProgressBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loader)
    {
        this.rootView = rootView;
        this.loader = loader;
    }

    @NonNull
    public FrameLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent)
    {
        // Attaches only through addView, so the parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView)
    {
        // With nothing to search, this explicit check is what rejects a null root, with the
        // message rootView.
        if(rootView == null)
            throw new NullPointerException("rootView");

        // loader and the root are one object. A root of any other type fails this cast.
        FrameLayout loader = (FrameLayout) rootView;
        return new ProgressBarBinding((FrameLayout) rootView, loader);
    }
}
