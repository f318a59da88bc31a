/*
 * Connects a WaitingFragment to its layout by resolving 31 required views into fragment fields and
 * wiring four click handlers: payment method, my location, call and cancel. Each clickable view is
 * also saved in a field of this binding, which lets unbind detach every handler after the
 * fragment's references are gone. The constructor runs the base binding before its own lookups.
 * unbind reverses the order, clearing fragment fields, then listeners, then the base. The binding
 * is single-use: once unbind has run, a second call throws.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.waiting;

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

public final class WaitingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared signal.
   */
  private WaitingFragment target;

  /**
   * The payment method view, kept so that unbind can remove its listener.
   */
  private View view7f08030a;

  /**
   * The my-location view, kept for listener removal.
   */
  private View view7f0802ba;

  /**
   * The call view, kept for listener removal.
   */
  private View view7f0800b5;

  /**
   * The cancel button view; this field is its only reference, since the binding assigns no
   * fragment field for it.
   */
  private View view7f0800bb;

  @UiThread
  public WaitingFragment_ViewBinding(final WaitingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rootWaiting = Utils.findRequiredView(source, R.id.rootWaiting, "field 'rootWaiting'");
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
    View view;
    // paymentMethod is stored as a plain View with no type cast, so any view class with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.paymentMethod, "field 'paymentMethod' and method 'onPaymentMethodClick'");
    target.paymentMethod = view;
    view7f08030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // saveDestinationGroup has to be a ConstraintLayout Group; any other class at this id makes
    // the typed lookup throw IllegalStateException.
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
    // The dialog id must resolve to a CancelDialogView here, whereas the searching screen expects
    // a DialogView under the same id name.
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", CancelDialogView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myLocation, "field 'myLocation' and method 'onMyLocationClicked'");
    target.myLocation = Utils.castView(view, R.id.myLocation, "field 'myLocation'", ImageView.class);
    view7f0802ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyLocationClicked();
      }
    });
    // call is cast to LinearLayout, so if the layout puts another container at this id, the
    // failure happens at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onCall'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", LinearLayout.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCall();
      }
    });
    target.callTitle = Utils.findRequiredViewAsType(source, R.id.callTitle, "field 'callTitle'", TextView.class);
    target.tripPriceTitle = Utils.findRequiredViewAsType(source, R.id.tripPriceTitle, "field 'tripPriceTitle'", TextView.class);
    target.tripPrice = Utils.findRequiredViewAsType(source, R.id.tripPrice, "field 'tripPrice'", TextView.class);
    target.license = Utils.findRequiredViewAsType(source, R.id.license, "field 'license'", TextView.class);

    // cancelButton is bound only for its click handler, so its description names just the method.
    // onCancel runs through the same debounced path as the other handlers.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancel'");
    view7f0800bb = view;
    // As with every debounced handler here, taps that arrive before the main thread re-enables
    // clicks are dropped. This also blocks a second handler fired in the same moment, such as call
    // right after cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    WaitingFragment target = this.target;
    // Throws on a repeated call, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootWaiting = null;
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
    target.dialog = null;
    target.time = null;
    target.myLocation = null;
    target.call = null;
    target.callTitle = null;
    target.tripPriceTitle = null;
    target.tripPrice = null;
    target.license = null;

    // Uses the binding's saved views rather than the fragment fields, which are null by now.
    // cancelButton has no fragment field at all, so this is the only place its listener is
    // cleared.
    view7f08030a.setOnClickListener(null);
    view7f08030a = null;
    view7f0802ba.setOnClickListener(null);
    view7f0802ba = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;

    // The base binding is unbound last, the reverse of the constructor.
    super.unbind();
  }
}
