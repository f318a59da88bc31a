/*
 * Connects a CarSelectionFragment to its layout: the constructor finds every required view by id,
 * stores each in a fragment field, and attaches debounced click listeners that call the fragment's
 * handlers. unbind clears the fields, detaches the five listeners, and then releases the base
 * binding, which was also built first in the constructor. The binding is single-use: after unbind,
 * this.target is null and a second unbind throws.
 */
package com.syleZa.LT.taxi1424.ui.fragment.carSelection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class CarSelectionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CarSelectionFragment target;

  /**
   * Each click view is held only so unbind can detach its listener; close and payment have no
   * fragment field, so these references are the only handle on them.
   */
  private View closeCarSelectionItemClick;

  private View confirmClick;

  private View myLocationClick;

  private View closeClick;

  private View paymentClick;

  @UiThread
  public CarSelectionFragment_ViewBinding(final CarSelectionFragment target, View source) {
    super(target, source);

    // The field is what unbind checks, but the listeners below capture the final parameter
    // instead, so they stay live until removed.
    this.target = target;

    View view;
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recyclerLayout, "field 'recyclerLayout'", ConstraintLayout.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.detailsLayout, "field 'detailsLayout'", ConstraintLayout.class);
    target.itemCarLayout = Utils.findRequiredViewAsType(source, R.id.itemCarLayout, "field 'itemCarLayout'", FrameLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", ConstraintLayout.class);
    target.selectionCarRecycler = Utils.findRequiredViewAsType(source, R.id.selectionCarRecycler, "field 'selectionCarRecycler'", RecyclerView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    // The field carItem is filled from the view with id mainLayout, so renaming either the id or
    // the field does not change the other; the plain View type means no cast check is made.
    target.carItem = Utils.findRequiredView(source, R.id.mainLayout, "field 'carItem'");
    // The quoted text names both the field and the handler, so a missing id is reported against
    // both; castView then throws IllegalStateException if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.closeCarSelectionItem, "field 'closeCarSelectionItem' and method 'onCloseCarClicked'");
    target.closeCarSelectionItem = Utils.castView(view, R.id.closeCarSelectionItem, "field 'closeCarSelectionItem'", ImageView.class);
    closeCarSelectionItemClick = view;
    // Debouncing drops further clicks on this or any other debounced view until a runnable posted
    // to the main thread re-enables them, so a double tap calls onCloseCarClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseCarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    target.confirmIcon = Utils.findRequiredViewAsType(source, R.id.confirmIcon, "field 'confirmIcon'", ImageView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.cardIcon, "field 'cardIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myLocation, "field 'myLocation' and method 'onMyLocationClicked'");
    target.myLocation = Utils.castView(view, R.id.myLocation, "field 'myLocation'", ImageView.class);
    myLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationClicked();
      }
    });
    target.confirmProgressBar = Utils.findRequiredViewAsType(source, R.id.confirmProgressBar, "field 'confirmProgressBar'", ProgressBar.class);
    // close is bound only for clicks and routes to onBackClicked; the fragment gets no reference
    // to the view.
    view = Utils.findRequiredView(source, R.id.close, "method 'onBackClicked'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment, "method 'onPaymentClicked'");
    paymentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CarSelectionFragment target = this.target;
    // Clearing this.target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views whose hierarchy it no longer shows.
    target.recyclerLayout = null;
    target.detailsLayout = null;
    target.itemCarLayout = null;
    target.headLayout = null;
    target.selectionCarRecycler = null;
    target.headerTitle = null;
    target.carItem = null;
    target.closeCarSelectionItem = null;
    target.confirm = null;
    target.confirmIcon = null;
    target.cardNumber = null;
    target.cardName = null;
    target.cardIcon = null;
    target.myLocation = null;
    target.confirmProgressBar = null;

    // Each view's listener is removed so the view no longer reaches the fragment through the
    // captured target.
    closeCarSelectionItemClick.setOnClickListener(null);
    closeCarSelectionItemClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    myLocationClick.setOnClickListener(null);
    myLocationClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    paymentClick.setOnClickListener(null);
    paymentClick = null;

    // The base class is released last, mirroring its place first in the constructor.
    super.unbind();
  }
}
