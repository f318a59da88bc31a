/*
 * Binds PaymentFragment's recycler, header title and back and close images from the layout root,
 * and sends back and close clicks through debouncing listeners to onBackClick and onCloseClick. It
 * uses the same ids and handler names as the change-payment binding, so both layouts must provide
 * these four ids. unbind, allowed once after the constructor, reverses the work and calls the base
 * unbind last.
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

public final class PaymentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PaymentFragment target;

  private View backView;

  private View closeView;

  @UiThread
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if paymentRecycler is absent or is not a RecyclerView; the quoted text appears in
    // that error.
    target.paymentRecycler = Utils.findRequiredViewAsType(source, R.id.paymentRecycler, "field 'paymentRecycler'", RecyclerView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    View view;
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
    PaymentFragment target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentRecycler = null;
    target.headerTitle = null;
    target.back = null;
    target.close = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
