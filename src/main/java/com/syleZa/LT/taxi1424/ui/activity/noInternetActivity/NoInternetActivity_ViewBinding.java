/*
 * Binds the no-internet screen's message text, confirm icon and confirm button onto
 * NoInternetActivity, and routes debounced taps on the button to onConfirmClicked. The base
 * binding binds the loader first, and unbind reverses both steps before delegating to the base.
 */
package com.syleZa.LT.taxi1424.ui.activity.noInternetActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseActivity_ViewBinding;

public final class NoInternetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoInternetActivity target;

  /**
   * Kept so unbind can detach the listener, whose anonymous class holds the activity.
   */
  private View viewConfirm;

  @UiThread
  public NoInternetActivity_ViewBinding(NoInternetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoInternetActivity_ViewBinding(final NoInternetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.noInternetText = Utils.findRequiredViewAsType(source, R.id.noInternetText, "field 'noInternetText'", TextView.class);
    target.confirmIcon = Utils.findRequiredViewAsType(source, R.id.confirmIcon, "field 'confirmIcon'", ImageView.class);
    // The same view is stored in a field and also given a click handler. castView fails with a
    // message naming the field if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoInternetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInternetText = null;
    target.confirmIcon = null;
    target.confirm = null;

    // Detaching the listener before dropping the reference keeps the button from calling into an
    // unbound activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    super.unbind();
  }
}
