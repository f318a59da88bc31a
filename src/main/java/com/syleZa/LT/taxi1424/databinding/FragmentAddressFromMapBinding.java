/*
 * Binds the views of the address-from-map layout to typed, final fields so that callers do not
 * look them up one at a time. Both inflate overloads build the layout and pass its root to bind;
 * bind can also be called on a view that is already inflated. bind looks up each required view by
 * id and stops at the first one it cannot find. Once bind returns, every public field is non-null.
 * The included confirm area is held as its own ItemConfirmButtonBinding rather than as a bare
 * view.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.util.ScaleDetectingFrameLayout;

public final class FragmentAddressFromMapBinding implements ViewBinding {
  /**
   * Private so that callers reach it only through getRoot, which returns it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageView addressPicker;

  @NonNull
  public final ConstraintLayout addressPickerLayout;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * Binding for the included view with id confirmLayout; the views inside it are reached through
   * this object.
   */
  @NonNull
  public final ItemConfirmButtonBinding confirmLayout;

  @NonNull
  public final View divider1;

  /**
   * The layout must declare this app class under the id mapLayout, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ScaleDetectingFrameLayout mapLayout;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final AppCompatImageView search;

  /**
   * Private, so every instance comes from bind and all arguments have already passed its null
   * checks.
   */
  private FragmentAddressFromMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressIcon, @NonNull ImageView addressPicker,
      @NonNull ConstraintLayout addressPickerLayout, @NonNull TextView addressTitle,
      @NonNull ImageView back, @NonNull FrameLayout bottomSheet,
      @NonNull ItemConfirmButtonBinding confirmLayout, @NonNull View divider1,
      @NonNull ScaleDetectingFrameLayout mapLayout, @NonNull ImageView myLocation,
      @NonNull AppCompatImageView search) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.addressPicker = addressPicker;
    this.addressPickerLayout = addressPickerLayout;
    this.addressTitle = addressTitle;
    this.back = back;
    this.bottomSheet = bottomSheet;
    this.confirmLayout = confirmLayout;
    this.divider1 = divider1;
    this.mapLayout = mapLayout;
    this.myLocation = myLocation;
    this.search = search;
  }

  /**
   * Narrows ViewBinding's View-returning getRoot to the root's actual layout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentAddressFromMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressFromMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs, while a
    // non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_address_from_map, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressFromMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that succeeds falls through to the next one. Any null breaks out of the block with
    // id still holding the failing id, so reaching the return means every view was found.
    missingId: {
      // id is assigned before each lookup so that the exception after the block names exactly the
      // absent view; the order of lookups decides which view is reported when several are absent.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressPicker;
      ImageView addressPicker = ViewBindings.findChildViewById(rootView, id);
      if (addressPicker == null) {
        break missingId;
      }

      id = R.id.addressPickerLayout;
      ConstraintLayout addressPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressPickerLayout == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      View confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found and can throw for views missing inside
      // the included layout before the later ids here are checked.
      ItemConfirmButtonBinding binding_confirmLayout = ItemConfirmButtonBinding.bind(confirmLayout);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      ScaleDetectingFrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.myLocation;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FragmentAddressFromMapBinding((ConstraintLayout) rootView, address, addressIcon,
          addressPicker, addressPickerLayout, addressTitle, back, bottomSheet,
          binding_confirmLayout, divider1, mapLayout, myLocation, search);
    }
    // getResourceName returns the package:type/entry form, so an absent addressIcon gives the
    // message "Missing required view with ID: <package>:id/addressIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
