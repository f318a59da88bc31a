/*
 * Binds the required WebView to LoadUrlFragment's webViewUrl field on construction and nulls it on
 * unbind, which throws IllegalStateException on a second call.
 */
package com.syleZa.LT.taxi1424.ui.fragment.loadUrl;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class LoadUrlFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LoadUrlFragment target;

    @UiThread
    public LoadUrlFragment_ViewBinding(LoadUrlFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws IllegalStateException naming the field if the layout lacks this id or the view
        // there is not a WebView.
        target.webViewUrl = Utils.findRequiredViewAsType(source, R.id.webViewUrl, "field 'webViewUrl'", WebView.class);
    }

    @Override
    public void unbind() {
        LoadUrlFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewUrl = null;

        super.unbind();
    }
}
