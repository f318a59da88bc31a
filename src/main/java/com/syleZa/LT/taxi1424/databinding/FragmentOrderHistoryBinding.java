/*
 * Gives typed access to the order history layout: a container for the empty state, its title text,
 * and a RecyclerView for the list. inflate creates the layout without attaching it, adds it to the
 * parent only when asked, and then calls bind. bind finds the three children by id and fails on
 * the first one missing. The root must be a FrameLayout, because bind casts it to one.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noOrders;

  @NonNull
  public final TextView noOrdersTitle;

  @NonNull
  public final RecyclerView ordersHistoryRecycler;

  private FragmentOrderHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noOrders, @NonNull TextView noOrdersTitle,
      @NonNull RecyclerView ordersHistoryRecycler) {
    this.rootView = rootView;
    this.noOrders = noOrders;
    this.noOrdersTitle = noOrdersTitle;
    this.ordersHistoryRecycler = ordersHistoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent as false every time, so it returns the inflated root. When
    // the flag is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named after the block.
    int id;
    // A break from this block skips the return and jumps to the error code below, with id holding
    // the failed lookup.
    missingId: {
      id = R.id.noOrders;
      LinearLayout noOrders = ViewBindings.findChildViewById(rootView, id);
      if (noOrders == null) {
        break missingId;
      }

      id = R.id.noOrdersTitle;
      TextView noOrdersTitle = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersTitle == null) {
        break missingId;
      }

      id = R.id.ordersHistoryRecycler;
      RecyclerView ordersHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryRecycler == null) {
        break missingId;
      }

      // Reached only after all three children are found. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentOrderHistoryBinding((FrameLayout) rootView, noOrders, noOrdersTitle,
          ordersHistoryRecycler);
    }
    // Turns the id of the failed lookup into its full resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
