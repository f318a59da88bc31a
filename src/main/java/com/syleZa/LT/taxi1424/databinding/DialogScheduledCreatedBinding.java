/*
 * Holds typed references to a dialog layout rooted in a ConstraintLayout, with children named for
 * from and to addresses and their icons, a date, a category, a comment section, a confirm area and
 * several dividers. inflate builds the view tree and hands its root to bind. bind resolves twenty
 * children by ID in a fixed order and stops at the first missing one with a NullPointerException
 * that names it. The root appears twice in an instance: once as rootView behind getRoot and once
 * as the public rootLayouts field.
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

import com.syleZa.LT.taxi1424.R;

public final class DialogScheduledCreatedBinding implements ViewBinding {
  /**
   * Kept private, so callers reach it through getRoot, which returns the same object as
   * rootLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final TextView addressFrom;

  @NonNull
  public final TextView addressFromText;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView addressTo;

  @NonNull
  public final TextView addressToText;

  @NonNull
  public final TextView category;

  @NonNull
  public final View closeLayout;

  @NonNull
  public final TextView comment;

  @NonNull
  public final View commentDivider;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final FrameLayout confirmLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final View fromTo;

  @NonNull
  public final ImageView imageFrom;

  @NonNull
  public final ImageView imageTo;

  /**
   * Not filled by a child lookup: bind sets it to the root view itself, so it and getRoot() refer
   * to one object and changes made through either affect both.
   */
  @NonNull
  public final ConstraintLayout rootLayouts;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the call in bind, because many parameters share a type and a swap would still
   * compile.
   */
  private DialogScheduledCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addressDivider, @NonNull TextView addressFrom,
      @NonNull TextView addressFromText, @NonNull ConstraintLayout addressLayout,
      @NonNull TextView addressTo, @NonNull TextView addressToText, @NonNull TextView category,
      @NonNull View closeLayout, @NonNull TextView comment, @NonNull View commentDivider,
      @NonNull LinearLayout commentLayout, @NonNull TextView commentTitle,
      @NonNull FrameLayout confirmLayout, @NonNull TextView date, @NonNull View fromTo,
      @NonNull ImageView imageFrom, @NonNull ImageView imageTo,
      @NonNull ConstraintLayout rootLayouts, @NonNull View timeDivider, @NonNull TextView title,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.addressDivider = addressDivider;
    this.addressFrom = addressFrom;
    this.addressFromText = addressFromText;
    this.addressLayout = addressLayout;
    this.addressTo = addressTo;
    this.addressToText = addressToText;
    this.category = category;
    this.closeLayout = closeLayout;
    this.comment = comment;
    this.commentDivider = commentDivider;
    this.commentLayout = commentLayout;
    this.commentTitle = commentTitle;
    this.confirmLayout = confirmLayout;
    this.date = date;
    this.fromTo = fromTo;
    this.imageFrom = imageFrom;
    this.imageTo = imageTo;
    this.rootLayouts = rootLayouts;
    this.timeDivider = timeDivider;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduledCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduledCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true LayoutInflater returns the parent. bind would then
    // search the wrong view and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_scheduled_created, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduledCreatedBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup. After a break it still holds the one that came back
    // null, which the message below reports.
    int id;
    missingId: {
      id = R.id.addressDivider;
      // ViewBindings.findChildViewById searches the children of rootView, so the root's own ID is
      // never matched by these lookups.
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.addressFrom;
      // The result is cast to the type of the variable it is assigned to, so a view of another
      // class under this ID throws ClassCastException instead of the missing-ID error.
      TextView addressFrom = ViewBindings.findChildViewById(rootView, id);
      if (addressFrom == null) {
        break missingId;
      }

      id = R.id.addressFromText;
      TextView addressFromText = ViewBindings.findChildViewById(rootView, id);
      if (addressFromText == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressTo;
      TextView addressTo = ViewBindings.findChildViewById(rootView, id);
      if (addressTo == null) {
        break missingId;
      }

      id = R.id.addressToText;
      TextView addressToText = ViewBindings.findChildViewById(rootView, id);
      if (addressToText == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      View closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentDivider;
      View commentDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      FrameLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fromTo;
      View fromTo = ViewBindings.findChildViewById(rootView, id);
      if (fromTo == null) {
        break missingId;
      }

      id = R.id.imageFrom;
      ImageView imageFrom = ViewBindings.findChildViewById(rootView, id);
      if (imageFrom == null) {
        break missingId;
      }

      id = R.id.imageTo;
      ImageView imageTo = ViewBindings.findChildViewById(rootView, id);
      if (imageTo == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so no ID is recorded. A failed cast here
      // throws ClassCastException, not the missing-ID error.
      ConstraintLayout rootLayouts = (ConstraintLayout) rootView;

      id = R.id.timeDivider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. Both casts see the same object, so
      // this one cannot fail once the earlier one has passed.
      return new DialogScheduledCreatedBinding((ConstraintLayout) rootView, addressDivider,
          addressFrom, addressFromText, addressLayout, addressTo, addressToText, category,
          closeLayout, comment, commentDivider, commentLayout, commentTitle, confirmLayout, date,
          fromTo, imageFrom, imageTo, rootLayouts, timeDivider, title, titleDivider);
    }
    // Converts the numeric ID left by the break into its resource name, so the message says which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
