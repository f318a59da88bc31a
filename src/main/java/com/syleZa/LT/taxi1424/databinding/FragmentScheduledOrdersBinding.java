/*
 * Holds typed references to the fragment_scheduled_orders layout: a recycler for the list and a
 * noScheduled container with its title. inflate builds the views and hands the root to bind. bind
 * looks up the three children before the private constructor runs, so every field is set. The root
 * must be a FrameLayout.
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

public final class FragmentScheduledOrdersBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout, and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noScheduled;

  @NonNull
  public final TextView noScheduledTitle;

  @NonNull
  public final RecyclerView scheduledOrdersRecycler;

  private FragmentScheduledOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noScheduled, @NonNull TextView noScheduledTitle,
      @NonNull RecyclerView scheduledOrdersRecycler) {
    this.rootView = rootView;
    this.noScheduled = noScheduled;
    this.noScheduledTitle = noScheduledTitle;
    this.scheduledOrdersRecycler = scheduledOrdersRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduledOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduledOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root and not the parent. The
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_scheduled_orders, parent, false);
    // A true attachToParent with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduledOrdersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // If noScheduledTitle is missing, for example, control leaves with id equal to
    // R.id.noScheduledTitle, and scheduledOrdersRecycler is never searched.
    missingId: {
      id = R.id.noScheduled;
      LinearLayout noScheduled = ViewBindings.findChildViewById(rootView, id);
      if (noScheduled == null) {
        break missingId;
      }

      id = R.id.noScheduledTitle;
      TextView noScheduledTitle = ViewBindings.findChildViewById(rootView, id);
      if (noScheduledTitle == null) {
        break missingId;
      }

      id = R.id.scheduledOrdersRecycler;
      RecyclerView scheduledOrdersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOrdersRecycler == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookups, so a root of another class throws
      // ClassCastException only once all three children were found.
      return new FragmentScheduledOrdersBinding((FrameLayout) rootView, noScheduled,
          noScheduledTitle, scheduledOrdersRecycler);
    }
    // The message carries the full package:type/entry resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
