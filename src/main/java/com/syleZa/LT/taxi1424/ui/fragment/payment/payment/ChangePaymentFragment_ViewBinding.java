/*
 * Binds the payment-choice screen's recycler, header title and back and close images onto
 * ChangePaymentFragment, sending back and close clicks to onBackClick and onCloseClick. The
 * constructor must come first, on the UI thread, and unbind may run at most once after it. unbind
 * clears the fields, detaches both listeners and then calls the base unbind.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class ChangePaymentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChangePaymentFragment target;

  private View backView;

  private View closeView;

  @UiThread
  public ChangePaymentFragment_ViewBinding(final ChangePaymentFragment target, View source) {
    super(target, source);

    this.target = target;

    target.paymentRecycler = Utils.findRequiredViewAsType(source, R.id.paymentRecycler, "field 'paymentRecycler'", RecyclerView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    View view;
    // One lookup serves both the back field and its click listener; castView fails if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePaymentFragment target = this.target;
    // A null target means unbind already ran; this.target is cleared next so that this check holds
    // for later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentRecycler = null;
    target.headerTitle = null;
    target.back = null;
    target.close = null;

    // Detaching drops the listener's captured reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The base unbind runs last, reversing the constructor's order.
    super.unbind();
  }
}
