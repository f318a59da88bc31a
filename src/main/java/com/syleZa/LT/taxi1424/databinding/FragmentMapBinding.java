/*
 * Holds typed references to the views of the fragment_map layout so callers can reach them without
 * their own id lookups. inflate builds the view tree from that layout and passes its root to bind,
 * which finds each child by id and builds the binding only when every one is present. bind also
 * works on a tree inflated elsewhere, as long as it has the same ids and view classes. The root is
 * held twice, as the private rootView behind getRoot and as the public rootMap, and both are the
 * same ConstraintLayout object.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.util.ScaleDetectingFrameLayout;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final TextView infoWindowFrom;

  @Nullable
  public final ConstraintLayout infoWindowFromLayout;

  @Nullable
  public final TextView infoWindowTo;

  @Nullable
  public final ImageView mapBackground;

  /**
   * The layout must use the ScaleDetectingFrameLayout class under this id, or the assignment in
   * bind fails with a ClassCastException.
   */
  @Nullable
  public final ScaleDetectingFrameLayout mapLayout;

  /**
   * Not found by id: bind sets it to the root view itself, so it is always the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootMap;

  @Nullable
  public final LinearLayout timeToArriveLayout;

  @Nullable
  public final TextView timeToArriveTitle;

  @Nullable
  public final TextView timeToArriveValue;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @Nullable TextView infoWindowFrom,
      @Nullable ConstraintLayout infoWindowFromLayout, @Nullable TextView infoWindowTo,
      @Nullable ImageView mapBackground, @Nullable ScaleDetectingFrameLayout mapLayout,
      @NonNull ConstraintLayout rootMap, @Nullable LinearLayout timeToArriveLayout,
      @Nullable TextView timeToArriveTitle, @Nullable TextView timeToArriveValue) {
    this.rootView = rootView;
    this.infoWindowFrom = infoWindowFrom;
    this.infoWindowFromLayout = infoWindowFromLayout;
    this.infoWindowTo = infoWindowTo;
    this.mapBackground = mapBackground;
    this.mapLayout = mapLayout;
    this.rootMap = rootMap;
    this.timeToArriveLayout = timeToArriveLayout;
    this.timeToArriveTitle = timeToArriveTitle;
    this.timeToArriveValue = timeToArriveValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params
    // here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, for the message below.
    int id;
    // Each step sets id before its lookup and breaks on null, so the first missing view in this
    // order is the one reported and no partly filled binding is built.
    missingId: {
      id = R.id.infoWindowFrom;
      TextView infoWindowFrom = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowFrom == null) {
        break missingId;
      }

      id = R.id.infoWindowFromLayout;
      ConstraintLayout infoWindowFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowFromLayout == null) {
        break missingId;
      }

      id = R.id.infoWindowTo;
      TextView infoWindowTo = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowTo == null) {
        break missingId;
      }

      id = R.id.mapBackground;
      ImageView mapBackground = ViewBindings.findChildViewById(rootView, id);
      if (mapBackground == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      ScaleDetectingFrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootMap = (ConstraintLayout) rootView;

      id = R.id.timeToArriveLayout;
      LinearLayout timeToArriveLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeToArriveLayout == null) {
        break missingId;
      }

      id = R.id.timeToArriveTitle;
      TextView timeToArriveTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeToArriveTitle == null) {
        break missingId;
      }

      id = R.id.timeToArriveValue;
      TextView timeToArriveValue = ViewBindings.findChildViewById(rootView, id);
      if (timeToArriveValue == null) {
        break missingId;
      }

      // Reached only when all eight child lookups have succeeded.
      return new FragmentMapBinding((ConstraintLayout) rootView, infoWindowFrom,
          infoWindowFromLayout, infoWindowTo, mapBackground, mapLayout, rootMap,
          timeToArriveLayout, timeToArriveTitle, timeToArriveValue);
    }
    // Example: if infoWindowFrom is found but infoWindowFromLayout is not, id still equals
    // R.id.infoWindowFromLayout, and getResourceName returns its full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, when binding, rather than showing up later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
