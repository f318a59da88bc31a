/*
 * Connects an inflated layout to a FinishedFragment. The constructor resolves views by resource id
 * onto the fragment's fields and wires six views to click handlers, and unbind undoes both. Each
 * of the five star images gets a field and a listener that calls its own handler, onStar1 to
 * onStar5, while the close view gets only a listener. Every lookup is required, so the layout must
 * contain all of these ids or construction throws. The base binding runs before the lookups and is
 * released after the local cleanup, and unbind may be called only once.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.finished;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class FinishedFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private FinishedFragment target;

  /**
   * Views that received listeners are held here so unbind can detach them later. Each star and
   * close click-target field is used only for that purpose.
   */
  private View star1ClickTarget;

  private View star2ClickTarget;

  private View star3ClickTarget;

  private View star4ClickTarget;

  private View star5ClickTarget;

  private View closeClickTarget;

  /**
   * Runs the base binding first. After that, each lookup throws IllegalStateException naming the
   * field if the id is missing from source or, for typed lookups, if the view is not of the
   * requested class.
   */
  @UiThread
  public FinishedFragment_ViewBinding(final FinishedFragment target, View source) {
    super(target, source);

    this.target = target;

    // rootFinished, bottomSheet and divider0 are bound as untyped Views, so no class check applies
    // to them.
    target.rootFinished = Utils.findRequiredView(source, R.id.rootFinished, "field 'rootFinished'");
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
    target.odometerTitle = Utils.findRequiredViewAsType(source, R.id.odometerTitle, "field 'odometerTitle'", TextView.class);
    target.odometerPrice = Utils.findRequiredViewAsType(source, R.id.odometerPrice, "field 'odometerPrice'", TextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.startPriceTitle = Utils.findRequiredViewAsType(source, R.id.startPriceTitle, "field 'startPriceTitle'", TextView.class);
    target.startPriceValue = Utils.findRequiredViewAsType(source, R.id.startPriceValue, "field 'startPriceValue'", TextView.class);
    target.distancePriceTitle = Utils.findRequiredViewAsType(source, R.id.distancePriceTitle, "field 'distancePriceTitle'", TextView.class);
    target.distancePriceValue = Utils.findRequiredViewAsType(source, R.id.distancePriceValue, "field 'distancePriceValue'", TextView.class);
    target.waitPriceTitle = Utils.findRequiredViewAsType(source, R.id.waitPriceTitle, "field 'waitPriceTitle'", TextView.class);
    target.waitPriceValue = Utils.findRequiredViewAsType(source, R.id.waitPriceValue, "field 'waitPriceValue'", TextView.class);
    target.passengerLocation = Utils.findRequiredViewAsType(source, R.id.passengerLocation, "field 'passengerLocation'", TextView.class);
    target.destinationLocation = Utils.findRequiredViewAsType(source, R.id.destinationLocation, "field 'destinationLocation'", TextView.class);
    target.passengerLocationTitle = Utils.findRequiredViewAsType(source, R.id.passengerLocationTitle, "field 'passengerLocationTitle'", TextView.class);
    target.destinationLocationTitle = Utils.findRequiredViewAsType(source, R.id.destinationLocationTitle, "field 'destinationLocationTitle'", TextView.class);
    target.rateDriverTitle = Utils.findRequiredViewAsType(source, R.id.rateDriverTitle, "field 'rateDriverTitle'", TextView.class);
    target.tripDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tripDetailsTitle, "field 'tripDetailsTitle'", TextView.class);
    target.paymentDetailsTitle = Utils.findRequiredViewAsType(source, R.id.paymentDetailsTitle, "field 'paymentDetailsTitle'", TextView.class);
    target.paymentTypeTitle = Utils.findRequiredViewAsType(source, R.id.paymentTypeTitle, "field 'paymentTypeTitle'", TextView.class);
    target.paymentTypeInfo = Utils.findRequiredViewAsType(source, R.id.paymentTypeInfo, "field 'paymentTypeInfo'", TextView.class);
    target.paymentMethodIcon = Utils.findRequiredViewAsType(source, R.id.paymentMethodIcon, "field 'paymentMethodIcon'", ImageView.class);
    // A NestedScrollView is expected here; any other view class with this id fails the typed
    // lookup.
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    View view;
    // Each star view is first fetched untyped so the listener can be set on the same reference.
    // castView then checks for AppCompatImageView and throws with the field name on a mismatch.
    view = Utils.findRequiredView(source, R.id.star1, "field 'star1' and method 'onStar1'");
    target.star1 = Utils.castView(view, R.id.star1, "field 'star1'", AppCompatImageView.class);
    star1ClickTarget = view;
    // Each star listener calls its own handler, so the star index is fixed by which view was
    // tapped rather than passed as an argument. The debouncing base class filters rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar1();
      }
    });
    view = Utils.findRequiredView(source, R.id.star2, "field 'star2' and method 'onStar2'");
    target.star2 = Utils.castView(view, R.id.star2, "field 'star2'", AppCompatImageView.class);
    star2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar2();
      }
    });
    view = Utils.findRequiredView(source, R.id.star3, "field 'star3' and method 'onStar3'");
    target.star3 = Utils.castView(view, R.id.star3, "field 'star3'", AppCompatImageView.class);
    star3ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar3();
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "field 'star4' and method 'onStar4'");
    target.star4 = Utils.castView(view, R.id.star4, "field 'star4'", AppCompatImageView.class);
    star4ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar4();
      }
    });
    view = Utils.findRequiredView(source, R.id.star5, "field 'star5' and method 'onStar5'");
    target.star5 = Utils.castView(view, R.id.star5, "field 'star5'", AppCompatImageView.class);
    star5ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar5();
      }
    });
    target.eMoneyHolder = Utils.findRequiredViewAsType(source, R.id.eMoneyHolder, "field 'eMoneyHolder'", ConstraintLayout.class);
    target.divider0 = Utils.findRequiredView(source, R.id.divider0, "field 'divider0'");
    target.eMoneyTitle = Utils.findRequiredViewAsType(source, R.id.eMoneyTitle, "field 'eMoneyTitle'", TextView.class);
    target.eMoneyValue = Utils.findRequiredViewAsType(source, R.id.eMoneyValue, "field 'eMoneyValue'", TextView.class);
    // Close has no fragment field, so closeClickTarget is the binding's only reference to this
    // view.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    closeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a repeated call finds
    // null and throws.
    FinishedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields set in the constructor are nulled in the same order, so the fragment keeps no
    // references to this layout's views.
    target.rootFinished = null;
    target.bottomSheet = null;
    target.odometerTitle = null;
    target.odometerPrice = null;
    target.categoryName = null;
    target.startPriceTitle = null;
    target.startPriceValue = null;
    target.distancePriceTitle = null;
    target.distancePriceValue = null;
    target.waitPriceTitle = null;
    target.waitPriceValue = null;
    target.passengerLocation = null;
    target.destinationLocation = null;
    target.passengerLocationTitle = null;
    target.destinationLocationTitle = null;
    target.rateDriverTitle = null;
    target.tripDetailsTitle = null;
    target.paymentDetailsTitle = null;
    target.paymentTypeTitle = null;
    target.paymentTypeInfo = null;
    target.paymentMethodIcon = null;
    target.nestedScroll = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.eMoneyHolder = null;
    target.divider0 = null;
    target.eMoneyTitle = null;
    target.eMoneyValue = null;

    // Detaching matters because each anonymous listener captured the fragment; leaving them in
    // place would keep the fragment reachable from these views.
    star1ClickTarget.setOnClickListener(null);
    star1ClickTarget = null;
    star2ClickTarget.setOnClickListener(null);
    star2ClickTarget = null;
    star3ClickTarget.setOnClickListener(null);
    star3ClickTarget = null;
    star4ClickTarget.setOnClickListener(null);
    star4ClickTarget = null;
    star5ClickTarget.setOnClickListener(null);
    star5ClickTarget = null;
    closeClickTarget.setOnClickListener(null);
    closeClickTarget = null;

    // Base cleanup comes last, after this subclass has released its own fields and listeners.
    super.unbind();
  }
}
