/*
 * Connects a CategoriesFragment to its layout. The constructor finds 26 required views by id and
 * stores them in fragment fields; eight of those views, three of them without a fragment field,
 * also get debounced click listeners that call the fragment's handler methods. unbind reverses the
 * work: it clears the target reference, nulls every field, detaches all eight listeners and
 * finally releases the base binding. Any lookup that misses or has the wrong type throws
 * IllegalStateException during construction, so the fragment never sees a half-bound layout. Calls
 * must happen on the UI thread, and only one unbind per binding is allowed.
 */
package com.syleZa.LT.taxi1424.ui.fragment.categories;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

public final class CategoriesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CategoriesFragment target;

  /**
   * Each of these eight views is held only so unbind can detach its listener; close, paymentLayout
   * and commentLayout have no fragment field, so these are their only references here.
   */
  private View carSelectionImageClick;

  private View expandViewClick;

  private View scheduledOrderClick;

  private View confirmClick;

  private View myLocationClick;

  private View closeClick;

  private View paymentClick;

  private View commentClick;

  @UiThread
  public CategoriesFragment_ViewBinding(final CategoriesFragment target, View source) {
    // The base binding performs its own lookups before any of this class's.
    super(target, source);

    this.target = target;

    View view;
    // The quoted text is used only in the exception message when the id is absent or the type does
    // not match.
    target.categoriesLong = Utils.findRequiredViewAsType(source, R.id.categoriesLong, "field 'categoriesLong'", RecyclerView.class);
    target.rootCategories = Utils.findRequiredViewAsType(source, R.id.rootCategories, "field 'rootCategories'", ConstraintLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.carSelection = Utils.findRequiredViewAsType(source, R.id.carSelection, "field 'carSelection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carSelectionImage, "field 'carSelectionImage' and method 'onCarSelectionClick'");
    // The check is against ShapeableImageView, so swapping the layout element for a plain
    // ImageView fails at this cast.
    target.carSelectionImage = Utils.castView(view, R.id.carSelectionImage, "field 'carSelectionImage'", ShapeableImageView.class);
    carSelectionImageClick = view;
    // The anonymous listener captures the final parameter target, not the field, so it keeps
    // calling the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarSelectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.expandView, "field 'expandView' and method 'onExpandClick'");
    target.expandView = Utils.castView(view, R.id.expandView, "field 'expandView'", FrameLayout.class);
    expandViewClick = view;
    // Debouncing drops further clicks on this or any other debounced view until a runnable posted
    // to the main thread re-enables them, so a double tap calls onExpandClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandClick();
      }
    });
    // Bound as a plain View, so no type check is applied to expand.
    target.expand = Utils.findRequiredView(source, R.id.expand, "field 'expand'");
    view = Utils.findRequiredView(source, R.id.scheduledOrder, "field 'scheduledOrder' and method 'onScheduledOrderClick'");
    target.scheduledOrder = Utils.castView(view, R.id.scheduledOrder, "field 'scheduledOrder'", ImageView.class);
    scheduledOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduledOrderClick();
      }
    });
    // redScheduled and, below, redDotComment and background are plain Views and are not cast.
    target.redScheduled = Utils.findRequiredView(source, R.id.redScheduled, "field 'redScheduled'");
    target.confirmIcon = Utils.findRequiredViewAsType(source, R.id.confirmIcon, "field 'confirmIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.cardIcon, "field 'cardIcon'", ImageView.class);
    target.redDotComment = Utils.findRequiredView(source, R.id.redDotComment, "field 'redDotComment'");
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.categoriesLayout = Utils.findRequiredViewAsType(source, R.id.categoriesLayout, "field 'categoriesLayout'", LinearLayout.class);
    target.firstCategory = Utils.findRequiredViewAsType(source, R.id.firstCategory, "field 'firstCategory'", ConstraintLayout.class);
    target.secondCategory = Utils.findRequiredViewAsType(source, R.id.secondCategory, "field 'secondCategory'", ConstraintLayout.class);
    // bottomSheet is checked as a FrameLayout here, unlike the untyped bottomSheet in the
    // address-map binding.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", FrameLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", FrameLayout.class);
    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", FrameLayout.class);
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
    // Bound only for clicks; the fragment gets no field for close.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // The click target is the view with id paymentLayout, while the handler is onPaymentClick.
    view = Utils.findRequiredView(source, R.id.paymentLayout, "method 'onPaymentClick'");
    paymentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick();
      }
    });
    // Likewise, id commentLayout feeds onCommentClick, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.commentLayout, "method 'onCommentClick'");
    commentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    // this.target was cleared by an earlier call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 fields set in the constructor are nulled so the fragment drops its references to the
    // views.
    target.categoriesLong = null;
    target.rootCategories = null;
    target.headerTitle = null;
    target.carSelection = null;
    target.carSelectionImage = null;
    target.expandView = null;
    target.expand = null;
    target.scheduledOrder = null;
    target.redScheduled = null;
    target.confirmIcon = null;
    target.confirm = null;
    target.cardNumber = null;
    target.cardName = null;
    target.cardIcon = null;
    target.redDotComment = null;
    target.background = null;
    target.categoriesLayout = null;
    target.firstCategory = null;
    target.secondCategory = null;
    target.bottomSheet = null;
    target.bottomLayout = null;
    target.coordinatorLayout = null;
    target.headerLayout = null;
    target.categories = null;
    target.myLocation = null;
    target.confirmProgressBar = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // captured target; clearing only the fields would leave it.
    carSelectionImageClick.setOnClickListener(null);
    carSelectionImageClick = null;
    expandViewClick.setOnClickListener(null);
    expandViewClick = null;
    scheduledOrderClick.setOnClickListener(null);
    scheduledOrderClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    myLocationClick.setOnClickListener(null);
    myLocationClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    paymentClick.setOnClickListener(null);
    paymentClick = null;
    commentClick.setOnClickListener(null);
    commentClick = null;

    // The base binding is released after this class has finished, the reverse of construction
    // order.
    super.unbind();
  }
}
