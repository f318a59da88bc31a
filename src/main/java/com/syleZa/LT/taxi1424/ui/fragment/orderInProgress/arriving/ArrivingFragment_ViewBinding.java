/*
 * Binds the views of an inflated layout to the fields of an ArrivingFragment and wires five
 * clickable views to its handler methods. The constructor looks up each view by resource id in the
 * source view and stores it on the fragment. For each clickable view it also keeps the view in a
 * private click-target field and attaches a debouncing listener that calls back into the fragment.
 * unbind reverses this: it clears every field it set, detaches every listener, then hands over to
 * the base binding. The constructor must finish before the fragment touches these fields, and
 * unbind may run only once per binding.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.arriving;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;
import com.syleZa.LT.taxi1424.ui.fragment.dialog.CancelDialogView;

public final class ArrivingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Bound fragment. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ArrivingFragment target;

  /**
   * Held only so unbind can detach the listener set on this view; the four click-target fields
   * below follow the same pattern.
   */
  private View paymentMethodClickTarget;

  private View myLocationClickTarget;

  private View callClickTarget;

  private View cancelButtonClickTarget;

  private View timeBoxClickTarget;

  /**
   * Runs the base binding first, then resolves views. Any id missing from source makes the Butter
   * Knife lookup throw IllegalStateException with the quoted description, so a layout used with
   * this fragment must contain every id below.
   */
  @UiThread
  public ArrivingFragment_ViewBinding(final ArrivingFragment target, View source) {
    super(target, source);

    // Stored before any lookup so that unbind can later reach the fragment.
    this.target = target;

    // rootArriving and bottomSheet are bound as untyped Views, so no class check applies to them.
    target.rootArriving = Utils.findRequiredView(source, R.id.rootArriving, "field 'rootArriving'");
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
    View view;
    // Looked up without a type check, unlike the typed lookups below, so any view class with this
    // id is accepted and the same reference becomes the click target.
    view = Utils.findRequiredView(source, R.id.paymentMethod, "field 'paymentMethod' and method 'onPaymentMethodClick'");
    target.paymentMethod = view;
    paymentMethodClickTarget = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable until unbind removes it. The debouncing base class filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentMethodClick();
      }
    });
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destinationAddress, "field 'destinationAddress'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.driverRating = Utils.findRequiredViewAsType(source, R.id.driverRating, "field 'driverRating'", TextView.class);
    target.carLicensePlate = Utils.findRequiredViewAsType(source, R.id.carLicensePlate, "field 'carLicensePlate'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'carName'", TextView.class);
    target.driverCar = Utils.findRequiredViewAsType(source, R.id.driverCar, "field 'driverCar'", ImageView.class);
    target.passengerLocation = Utils.findRequiredViewAsType(source, R.id.passengerLocation, "field 'passengerLocation'", TextView.class);
    target.destinationLocation = Utils.findRequiredViewAsType(source, R.id.destinationLocation, "field 'destinationLocation'", TextView.class);
    target.saveDestinationAddress = Utils.findRequiredViewAsType(source, R.id.saveDestinationAddress, "field 'saveDestinationAddress'", TextView.class);
    target.saveDestinationGroup = Utils.findRequiredViewAsType(source, R.id.saveDestinationGroup, "field 'saveDestinationGroup'", Group.class);
    target.paymentMethodIcon = Utils.findRequiredViewAsType(source, R.id.paymentMethodIcon, "field 'paymentMethodIcon'", ImageView.class);
    target.paymentTypeTitle = Utils.findRequiredViewAsType(source, R.id.paymentTypeTitle, "field 'paymentTypeTitle'", TextView.class);
    target.paymentTypeInfo = Utils.findRequiredViewAsType(source, R.id.paymentTypeInfo, "field 'paymentTypeInfo'", TextView.class);
    target.showYourLocationTitle = Utils.findRequiredViewAsType(source, R.id.showYourLocationTitle, "field 'showYourLocationTitle'", TextView.class);
    target.showYourLocationDescription = Utils.findRequiredViewAsType(source, R.id.showYourLocationDescription, "field 'showYourLocationDescription'", TextView.class);
    target.passengerLocationTitle = Utils.findRequiredViewAsType(source, R.id.passengerLocationTitle, "field 'passengerLocationTitle'", TextView.class);
    target.destinationLocationTitle = Utils.findRequiredViewAsType(source, R.id.destinationLocationTitle, "field 'destinationLocationTitle'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancelOrder, "field 'cancelOrder'", TextView.class);
    target.saveDestinationTitle = Utils.findRequiredViewAsType(source, R.id.saveDestinationTitle, "field 'saveDestinationTitle'", TextView.class);
    target.screenName = Utils.findRequiredViewAsType(source, R.id.screenName, "field 'screenName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeValue = Utils.findRequiredViewAsType(source, R.id.timeValue, "field 'timeValue'", TextView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", CancelDialogView.class);
    // Fetched first as a plain View so the same reference can receive the listener. castView then
    // checks that it is an ImageView and throws with the field name if it is not.
    view = Utils.findRequiredView(source, R.id.myLocation, "field 'myLocation' and method 'onMyLocationClicked'");
    target.myLocation = Utils.castView(view, R.id.myLocation, "field 'myLocation'", ImageView.class);
    myLocationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationClicked();
      }
    });
    target.infoDialog = Utils.findRequiredViewAsType(source, R.id.infoDialog, "field 'infoDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onCall'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", LinearLayout.class);
    callClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall();
      }
    });
    target.callTitle = Utils.findRequiredViewAsType(source, R.id.callTitle, "field 'callTitle'", TextView.class);
    target.tripPriceTitle = Utils.findRequiredViewAsType(source, R.id.tripPriceTitle, "field 'tripPriceTitle'", TextView.class);
    target.tripPrice = Utils.findRequiredViewAsType(source, R.id.tripPrice, "field 'tripPrice'", TextView.class);
    target.license = Utils.findRequiredViewAsType(source, R.id.license, "field 'license'", TextView.class);
    // No fragment field is bound for the cancel button or the time box; only their click handlers
    // are wired, so the click-target fields are the binding's only references to these views.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancel'");
    cancelButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeBox, "method 'onTimeBox'");
    timeBoxClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeBox();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method still works on the
    // fragment while a second call sees null and throws.
    ArrivingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to this layout's views, so nothing bound
    // here is reachable through the fragment after unbind.
    target.rootArriving = null;
    target.bottomSheet = null;
    target.paymentMethod = null;
    target.destinationAddress = null;
    target.driverName = null;
    target.driverRating = null;
    target.carLicensePlate = null;
    target.carName = null;
    target.driverCar = null;
    target.passengerLocation = null;
    target.destinationLocation = null;
    target.saveDestinationAddress = null;
    target.saveDestinationGroup = null;
    target.paymentMethodIcon = null;
    target.paymentTypeTitle = null;
    target.paymentTypeInfo = null;
    target.showYourLocationTitle = null;
    target.showYourLocationDescription = null;
    target.passengerLocationTitle = null;
    target.destinationLocationTitle = null;
    target.cancelOrder = null;
    target.saveDestinationTitle = null;
    target.screenName = null;
    target.time = null;
    target.timeValue = null;
    target.dialog = null;
    target.myLocation = null;
    target.infoDialog = null;
    target.call = null;
    target.callTitle = null;
    target.tripPriceTitle = null;
    target.tripPrice = null;
    target.license = null;

    // Listeners are removed because each one captured the fragment; without this, the views would
    // keep holding the fragment and could still call its handlers.
    paymentMethodClickTarget.setOnClickListener(null);
    paymentMethodClickTarget = null;
    myLocationClickTarget.setOnClickListener(null);
    myLocationClickTarget = null;
    callClickTarget.setOnClickListener(null);
    callClickTarget = null;
    cancelButtonClickTarget.setOnClickListener(null);
    cancelButtonClickTarget = null;
    timeBoxClickTarget.setOnClickListener(null);
    timeBoxClickTarget = null;

    // The base binding is released last, after every field and listener declared in this subclass
    // has been cleared.
    super.unbind();
  }
}
