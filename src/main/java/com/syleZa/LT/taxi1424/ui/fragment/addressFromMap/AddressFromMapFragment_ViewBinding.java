/*
 * Connects an AddressFromMapFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and attaches debounced click
 * listeners that forward to the fragment's handler methods. unbind later undoes all of this. The
 * base binding runs first in construction and last in unbind, so its work wraps this class's.
 */
package com.syleZa.LT.taxi1424.ui.fragment.addressFromMap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;
import com.syleZa.LT.taxi1424.util.ScaleDetectingFrameLayout;

public final class AddressFromMapFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by the first unbind; null here means the binding was
   * already released.
   */
  private AddressFromMapFragment target;

  /**
   * The four click views are held only so unbind can detach their listeners; search and back have
   * no fragment field, so these are their only references.
   */
  private View confirmClick;

  private View myLocationClick;

  private View searchClick;

  private View backClick;

  @UiThread
  public AddressFromMapFragment_ViewBinding(final AddressFromMapFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the layout lacks the id
    // or the view has another type, so a layout mismatch fails here instead of as a later null.
    target.addressPicker = Utils.findRequiredViewAsType(source, R.id.addressPicker, "field 'addressPicker'", ImageView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.addressTitle, "field 'addressTitle'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClick = view;
    // The listener captures the final constructor parameter, not the field, so clearing the field
    // in unbind cannot stop it and the listener must be removed explicitly; debouncing drops a
    // fast second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.confirmIcon = Utils.findRequiredViewAsType(source, R.id.confirmIcon, "field 'confirmIcon'", ImageView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", ScaleDetectingFrameLayout.class);
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
    view = Utils.findRequiredView(source, R.id.myLocation, "field 'myLocation' and method 'onMyLocationClicked'");
    target.myLocation = Utils.castView(view, R.id.myLocation, "field 'myLocation'", ImageView.class);
    myLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationClicked();
      }
    });
    target.addressIcon = Utils.findRequiredViewAsType(source, R.id.addressIcon, "field 'addressIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearchClick'");
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressFromMapFragment target = this.target;
    // this.target is cleared before anything else, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressPicker = null;
    target.addressTitle = null;
    target.address = null;
    target.confirm = null;
    target.confirmIcon = null;
    target.mapLayout = null;
    target.bottomSheet = null;
    target.myLocation = null;
    target.addressIcon = null;

    // Detaching listeners drops each view's hold on the fragment through the captured target.
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    myLocationClick.setOnClickListener(null);
    myLocationClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
    backClick.setOnClickListener(null);
    backClick = null;

    super.unbind();
  }
}
