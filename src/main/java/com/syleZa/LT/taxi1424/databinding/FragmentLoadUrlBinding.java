/*
 * Binds the fragment_load_url layout, a FrameLayout root holding one WebView under the ID
 * webViewUrl. inflate reads the layout and hands its root to bind, which finds the WebView or
 * throws.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/** Typed view holder for R.layout.fragment_load_url. */
public final class FragmentLoadUrlBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webViewUrl;

    private FragmentLoadUrlBinding(@NonNull FrameLayout rootView, @NonNull WebView webViewUrl) {
        this.rootView = rootView;
        this.webViewUrl = webViewUrl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoadUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoadUrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only sets layout params. Adding the root
        // is left to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_load_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoadUrlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webViewUrl;
            WebView webViewUrl = ViewBindings.findChildViewById(rootView, id);
            if (webViewUrl == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentLoadUrlBinding((FrameLayout) rootView, webViewUrl);
        }
        // Only reached when the WebView lookup breaks out; the message carries the resource name
        // of webViewUrl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
