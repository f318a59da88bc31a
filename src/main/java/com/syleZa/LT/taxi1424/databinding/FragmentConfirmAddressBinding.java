/*
 * Connects the fragment_confirm_address layout to typed references. The inflate overloads build
 * the view tree, bind looks up ten required children by id beneath the root, and the private
 * constructor stores them in public final fields alongside the root. Both factories end in bind,
 * so any instance handed out has every field filled. The confirmLayout view is wrapped in its own
 * ItemConfirmButtonBinding, so its children are reached through that object. A missing child stops
 * binding with a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentConfirmAddressBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressPicker;

  @NonNull
  public final ConstraintLayout addressPickerLayout;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final ImageView confirmFromIcon;

  @NonNull
  public final TextView confirmFromTitle;

  /**
   * Holds a wrapper over the view found at R.id.confirmLayout, not that view itself, so its parts
   * are reached through ItemConfirmButtonBinding.
   */
  @NonNull
  public final ItemConfirmButtonBinding confirmLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final TextView orderDetails;

  private FragmentConfirmAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressPicker,
      @NonNull ConstraintLayout addressPickerLayout, @NonNull FrameLayout bottomSheet,
      @NonNull ImageView confirmFromIcon, @NonNull TextView confirmFromTitle,
      @NonNull ItemConfirmButtonBinding confirmLayout, @NonNull View divider1,
      @NonNull ImageView myLocation, @NonNull TextView orderDetails) {
    this.rootView = rootView;
    this.address = address;
    this.addressPicker = addressPicker;
    this.addressPickerLayout = addressPickerLayout;
    this.bottomSheet = bottomSheet;
    this.confirmFromIcon = confirmFromIcon;
    this.confirmFromTitle = confirmFromTitle;
    this.confirmLayout = confirmLayout;
    this.divider1 = divider1;
    this.myLocation = myLocation;
    this.orderDetails = orderDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without a parent's layout params
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true would return the
    // parent instead of the layout root. The parent here only supplies layout params, and the
    // explicit addView below does the attaching, so bind still searches the inflated root.
    View root = inflater.inflate(R.layout.fragment_confirm_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first id not found.
    // For example, if address resolves but addressPicker does not, the exception below names
    // addressPicker and the later lookups never run.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.confirmFromIcon;
      ImageView confirmFromIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmFromIcon == null) {
        break missingId;
      }

      id = R.id.confirmFromTitle;
      TextView confirmFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmFromTitle == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      View confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }
      // The included view is wrapped at once, before divider1 and the later ids are checked.
      ItemConfirmButtonBinding binding_confirmLayout = ItemConfirmButtonBinding.bind(confirmLayout);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.myLocation;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.orderDetails;
      TextView orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout, the type getRoot declares.
      return new FragmentConfirmAddressBinding((ConstraintLayout) rootView, address, addressPicker,
          addressPickerLayout, bottomSheet, confirmFromIcon, confirmFromTitle, binding_confirmLayout,
          divider1, myLocation, orderDetails);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form,
    // so the message ends in something like id/addressPicker rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
