/*
 * Gives typed access to the personal payment layout: a divider and a RecyclerView for the list,
 * inside a ConstraintLayout root. inflate creates the layout, attaches it only when asked, and
 * then calls bind. bind finds the two children by id, in the order divider then paymentRecycler.
 * It fails with a NullPointerException that names the first one missing.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentPersonalPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView paymentRecycler;

  /**
   * The same object as rootView. bind takes it from the root cast, not from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout rootPayments;

  private FragmentPersonalPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView paymentRecycler,
      @NonNull ConstraintLayout rootPayments) {
    this.rootView = rootView;
    this.divider = divider;
    this.paymentRecycler = paymentRecycler;
    this.rootPayments = rootPayments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. A true
    // attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_personal_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalPaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named after the block.
    int id;
    // A break from this block skips the return and jumps to the error code after it, with id set
    // to the failed lookup.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.paymentRecycler;
      RecyclerView paymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecycler == null) {
        break missingId;
      }

      // No lookup is done here. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout, and it happens only after both children are found.
      ConstraintLayout rootPayments = (ConstraintLayout) rootView;

      // The root is cast a second time for the private field, so rootView and rootPayments hold
      // the same object.
      return new FragmentPersonalPaymentBinding((ConstraintLayout) rootView, divider,
          paymentRecycler, rootPayments);
    }
    // Converts the failed id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
