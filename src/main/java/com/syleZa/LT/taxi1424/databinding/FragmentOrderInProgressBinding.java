/*
 * Gives typed access to the order-in-progress layout. Its root is a ConstraintLayout that holds
 * two FrameLayout children, a main frame and a secondary frame. inflate creates the layout,
 * attaches it only when asked, and then calls bind. bind finds both frames by id and throws a
 * NullPointerException that names the first one missing.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentOrderInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * orderProgressFrame and orderProgressSecondaryFrame are plain FrameLayouts. The binding reaches
   * nothing inside them.
   */
  @NonNull
  public final FrameLayout orderProgressFrame;

  @NonNull
  public final FrameLayout orderProgressSecondaryFrame;

  private FragmentOrderInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout orderProgressFrame, @NonNull FrameLayout orderProgressSecondaryFrame) {
    this.rootView = rootView;
    this.orderProgressFrame = orderProgressFrame;
    this.orderProgressSecondaryFrame = orderProgressSecondaryFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false every time. A true flag needs a non-null
    // parent, because parent.addView is called directly.
    View root = inflater.inflate(R.layout.fragment_order_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderInProgressBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named after the block.
    int id;
    missingId: {
      // The main frame is checked first. If it is missing, the secondary frame is never looked up.
      id = R.id.orderProgressFrame;
      FrameLayout orderProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressFrame == null) {
        break missingId;
      }

      id = R.id.orderProgressSecondaryFrame;
      FrameLayout orderProgressSecondaryFrame = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressSecondaryFrame == null) {
        break missingId;
      }

      // Reached only after both frames are found. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentOrderInProgressBinding((ConstraintLayout) rootView, orderProgressFrame,
          orderProgressSecondaryFrame);
    }
    // id still holds the id of the failed lookup, so the exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
