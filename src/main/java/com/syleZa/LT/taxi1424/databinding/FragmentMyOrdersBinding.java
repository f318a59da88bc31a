/*
 * Holds typed references to the views of the fragment_my_orders layout, including a ViewPager2 and
 * the ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind then
 * finds ten children by id, in a fixed order, and returns the binding only when none is missing.
 * If one is missing, it throws with the resource name of the first id it failed to find. Unlike
 * the map and menu bindings, no public field holds the root; it is reached only through getRoot.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syleZa.LT.taxi1424.R;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as plain View, so any view class declared under this id is accepted by bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout endedLayout;

  @NonNull
  public final TextView endedText;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout listSelectLayout;

  /**
   * The binding only exposes the pager; its adapter and page handling are set up by callers.
   */
  @NonNull
  public final ViewPager2 ordersHistoryViewPager;

  @NonNull
  public final FrameLayout scheduledLayout;

  @NonNull
  public final TextView scheduledText;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance is built by bind from a tree in which all ten children were found.
   */
  private FragmentMyOrdersBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView back,
      @Nullable View divider, @Nullable FrameLayout endedLayout, @Nullable TextView endedText,
      @Nullable FrameLayout header, @Nullable LinearLayout listSelectLayout,
      @Nullable ViewPager2 ordersHistoryViewPager, @Nullable FrameLayout scheduledLayout,
      @Nullable TextView scheduledText, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.divider = divider;
    this.endedLayout = endedLayout;
    this.endedText = endedText;
    this.header = header;
    this.listSelectLayout = listSelectLayout;
    this.ordersHistoryViewPager = ordersHistoryViewPager;
    this.scheduledLayout = scheduledLayout;
    this.scheduledText = scheduledText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params that is attached nowhere, so the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A non-null parent only supplies layout params,
    // and attaching is done below when requested.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block, so after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Each step stores the id and then searches for it, and a null result jumps out of the block.
    // For example, if divider is absent, id stays R.id.divider and the search never reaches
    // endedLayout.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endedLayout;
      FrameLayout endedLayout = ViewBindings.findChildViewById(rootView, id);
      if (endedLayout == null) {
        break missingId;
      }

      id = R.id.endedText;
      TextView endedText = ViewBindings.findChildViewById(rootView, id);
      if (endedText == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.listSelectLayout;
      LinearLayout listSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (listSelectLayout == null) {
        break missingId;
      }

      id = R.id.ordersHistoryViewPager;
      ViewPager2 ordersHistoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryViewPager == null) {
        break missingId;
      }

      id = R.id.scheduledLayout;
      FrameLayout scheduledLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledLayout == null) {
        break missingId;
      }

      id = R.id.scheduledText;
      TextView scheduledText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even when every child was found.
      return new FragmentMyOrdersBinding((ConstraintLayout) rootView, back, divider, endedLayout,
          endedText, header, listSelectLayout, ordersHistoryViewPager, scheduledLayout,
          scheduledText, title);
    }
    // The id is converted to its resource name so the exception points at the view missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
