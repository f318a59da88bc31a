/*
 * Binds an OdometerFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the matching fragment field and wires the close view to onClose. unbind
 * reverses all of this. The base binding handles its own fields first in the constructor and last
 * in unbind, so the subclass work is nested inside the base lifecycle. The constructor must run
 * before unbind, and unbind may run only once per instance.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going.odometer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class OdometerFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private OdometerFragment target;

  /**
   * The close view is kept only so that unbind can detach its click listener.
   */
  private View view7f08010b;

  @UiThread
  public OdometerFragment_ViewBinding(final OdometerFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from source. The AsType variants also throw if the view has another class, so a
    // layout mismatch fails here rather than later as a null.
    target.rootOdometer = Utils.findRequiredView(source, R.id.rootOdometer, "field 'rootOdometer'");
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
    target.odometerPrice = Utils.findRequiredViewAsType(source, R.id.odometerPrice, "field 'odometerPrice'", TextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.startPriceTitle = Utils.findRequiredViewAsType(source, R.id.startPriceTitle, "field 'startPriceTitle'", TextView.class);
    target.startPriceValue = Utils.findRequiredViewAsType(source, R.id.startPriceValue, "field 'startPriceValue'", TextView.class);
    target.distancePriceTitle = Utils.findRequiredViewAsType(source, R.id.distancePriceTitle, "field 'distancePriceTitle'", TextView.class);
    target.distancePriceValue = Utils.findRequiredViewAsType(source, R.id.distancePriceValue, "field 'distancePriceValue'", TextView.class);
    target.waitPriceTitle = Utils.findRequiredViewAsType(source, R.id.waitPriceTitle, "field 'waitPriceTitle'", TextView.class);
    target.waitPriceValue = Utils.findRequiredViewAsType(source, R.id.waitPriceValue, "field 'waitPriceValue'", TextView.class);
    target.odometerTitle = Utils.findRequiredViewAsType(source, R.id.odometerTitle, "field 'odometerTitle'", TextView.class);
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    target.eMoneyHolder = Utils.findRequiredViewAsType(source, R.id.eMoneyHolder, "field 'eMoneyHolder'", ConstraintLayout.class);
    target.divider0 = Utils.findRequiredView(source, R.id.divider0, "field 'divider0'");
    target.eMoneyTitle = Utils.findRequiredViewAsType(source, R.id.eMoneyTitle, "field 'eMoneyTitle'", TextView.class);
    target.eMoneyValue = Utils.findRequiredViewAsType(source, R.id.eMoneyValue, "field 'eMoneyValue'", TextView.class);

    view7f08010b = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    // The debouncing listener drops clicks that arrive before the main thread runs the re-enable
    // it posts, so a quick double tap calls onClose once.
    view7f08010b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    OdometerFragment target = this.target;
    // A second unbind throws, because the first call nulls this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootOdometer = null;
    target.bottomSheet = null;
    target.odometerPrice = null;
    target.categoryName = null;
    target.startPriceTitle = null;
    target.startPriceValue = null;
    target.distancePriceTitle = null;
    target.distancePriceValue = null;
    target.waitPriceTitle = null;
    target.waitPriceValue = null;
    target.odometerTitle = null;
    target.divider3 = null;
    target.eMoneyHolder = null;
    target.divider0 = null;
    target.eMoneyTitle = null;
    target.eMoneyValue = null;

    // Detaching the listener breaks the link from the view back to the fragment captured in the
    // anonymous class.
    view7f08010b.setOnClickListener(null);
    view7f08010b = null;

    super.unbind();
  }
}
