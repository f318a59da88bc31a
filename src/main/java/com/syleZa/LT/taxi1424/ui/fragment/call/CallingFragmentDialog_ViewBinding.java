package com.syleZa.LT.taxi1424.ui.fragment.call;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseDialogFragment_ViewBinding;

/**
 * Binds only the web view and the loader. There are no click listeners to detach in unbind.
 */
public final class CallingFragmentDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private CallingFragmentDialog target;

  @UiThread
  public CallingFragmentDialog_ViewBinding(CallingFragmentDialog target, View source) {
    super(target, source);

    this.target = target;

    target.callWebView = Utils.findRequiredViewAsType(source, R.id.callWebView, "field 'callWebView'", WebView.class);
    target.smallLoader = Utils.findRequiredViewAsType(source, R.id.smallLoader, "field 'smallLoader'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CallingFragmentDialog target = this.target;
    // A second unbind throws because target is already null. Base fields are released afterwards
    // by super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callWebView = null;
    target.smallLoader = null;

    super.unbind();
  }
}
