/*
 * Binds the main holder layout and loader frame shared by dialog-fragment screens, looking them up
 * inside the given source view, and nulls both on unbind.
 */
package com.syleZa.LT.taxi1424.ui.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  /**
   * Unlike the activity binding, there is no one-argument form, so callers must pass the root view
   * to search.
   */
  @UiThread
  public BaseDialogFragment_ViewBinding(BaseDialogFragment target, View source) {
    this.target = target;

    target.mainHolder = Utils.findRequiredViewAsType(source, R.id.mainHolder, "field 'mainHolder'", ConstraintLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainHolder = null;
    target.loader = null;
  }
}
