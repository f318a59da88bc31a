/*
 * Wraps a layout rooted in a FrameLayout that holds an address EditText, a RecyclerView and a
 * divider. inflate produces the tree and passes its root to bind. bind resolves three children by
 * ID, throws NullPointerException for the first missing one, and then reuses the root as the
 * rootAddAddress field.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentAddAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addAddressRecycler;

  @NonNull
  public final EditText address;

  @NonNull
  public final View divider2;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting, not by lookup.
   */
  @NonNull
  public final FrameLayout rootAddAddress;

  private FragmentAddAddressBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addAddressRecycler, @NonNull EditText address, @NonNull View divider2,
      @NonNull FrameLayout rootAddAddress) {
    this.rootView = rootView;
    this.addAddressRecycler = addAddressRecycler;
    this.address = address;
    this.divider2 = divider2;
    this.rootAddAddress = rootAddAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup for the error message after the block.
    int id;
    missingId: {
      id = R.id.addAddressRecycler;
      RecyclerView addAddressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addAddressRecycler == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // No ID is recorded for this step, so a root of another class throws ClassCastException here
      // rather than the missing-ID error.
      FrameLayout rootAddAddress = (FrameLayout) rootView;

      return new FragmentAddAddressBinding((FrameLayout) rootView, addAddressRecycler, address,
          divider2, rootAddAddress);
    }
    // Only reached by a break. Names the absent child through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
