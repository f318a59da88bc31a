/*
 * Binds the save-address layout, whose root is a FrameLayout, to final fields, including a nested
 * ItemSaveButtonBinding for the save control. bind looks up eight child views in a fixed order,
 * reuses the root as rootSaveAddress and wraps the saveLayout view in its own binding. Any missing
 * view stops it with an exception naming that id. Both inflate overloads funnel into bind, so the
 * same checks run either way.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentSaveAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final EditText addressNameET;

  @NonNull
  public final LinearLayout addressNameLayout;

  @NonNull
  public final TextView addressTV;

  @NonNull
  public final View divider2;

  /**
   * This is the same object as rootView, so rootSaveAddress and getRoot() return one view.
   */
  @NonNull
  public final FrameLayout rootSaveAddress;

  /**
   * This holds the nested binding for the included save control, not the bare view found under
   * R.id.saveLayout.
   */
  @NonNull
  public final ItemSaveButtonBinding saveLayout;

  private FragmentSaveAddressBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressName,
      @NonNull EditText addressNameET, @NonNull LinearLayout addressNameLayout,
      @NonNull TextView addressTV, @NonNull View divider2,
      @NonNull FrameLayout rootSaveAddress, @NonNull ItemSaveButtonBinding saveLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.addressName = addressName;
    this.addressNameET = addressNameET;
    this.addressNameLayout = addressNameLayout;
    this.addressTV = addressTV;
    this.divider2 = divider2;
    this.rootSaveAddress = rootSaveAddress;
    this.saveLayout = saveLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is a FrameLayout here, unlike the ConstraintLayout roots of the other screens'
    // bindings.
    return rootView;
  }

  @NonNull
  public static FragmentSaveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching is done by hand below. A true flag with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_save_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and reports it.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.addressNameET;
      EditText addressNameET = ViewBindings.findChildViewById(rootView, id);
      if (addressNameET == null) {
        break missingId;
      }

      id = R.id.addressNameLayout;
      LinearLayout addressNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressNameLayout == null) {
        break missingId;
      }

      id = R.id.addressTV;
      TextView addressTV = ViewBindings.findChildViewById(rootView, id);
      if (addressTV == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // No lookup is done here, so this has no null check. A root that is not a FrameLayout throws
      // ClassCastException at this cast, before the saveLayout lookup.
      FrameLayout rootSaveAddress = (FrameLayout) rootView;

      id = R.id.saveLayout;
      View saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }
      // This wraps the found view in its own binding, which is stored in the saveLayout field.
      ItemSaveButtonBinding binding_saveLayout = ItemSaveButtonBinding.bind(saveLayout);

      // This casts the same root as rootSaveAddress, and that cast has already succeeded.
      return new FragmentSaveAddressBinding((FrameLayout) rootView, address, addressLayout,
          addressName, addressNameET, addressNameLayout, addressTV, divider2, rootSaveAddress,
          binding_saveLayout);
    }
    // Only the first missing id in lookup order is reported, for example
    // "com.syleZa.LT.taxi1424:id/address".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
