/*
 * Binds the required TextView to HtmlTextFragment's htmlText field on construction and nulls it on
 * unbind, which throws IllegalStateException on a second call.
 */
package com.syleZa.LT.taxi1424.ui.fragment.htmlText;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class HtmlTextFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HtmlTextFragment target;

    @UiThread
    public HtmlTextFragment_ViewBinding(HtmlTextFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws IllegalStateException naming the field if the layout lacks this id or the view
        // there is not a TextView.
        target.htmlText = Utils.findRequiredViewAsType(source, R.id.htmlText, "field 'htmlText'", TextView.class);
    }

    @Override
    public void unbind() {
        HtmlTextFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.htmlText = null;

        super.unbind();
    }
}
