/*
 * Wraps a dialog layout rooted in a ConstraintLayout and gives typed access to a close area, a
 * title, yes and no texts and their dividers. Both inflate overloads end in bind. bind looks up
 * each child by ID and throws if one is absent, so every field of a returned instance is set.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class DialogMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View closeLayout;

  @NonNull
  public final TextView no;

  @NonNull
  public final View noDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  @NonNull
  public final View yesDivider;

  private DialogMainBinding(@NonNull ConstraintLayout rootView, @NonNull View closeLayout,
      @NonNull TextView no, @NonNull View noDivider, @NonNull TextView title,
      @NonNull TextView yes, @NonNull View yesDivider) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.no = no;
    this.noDivider = noDivider;
    this.title = title;
    this.yes = yes;
    this.yesDivider = yesDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the new root. Passing the parent still gives the root matching layout params.
    View root = inflater.inflate(R.layout.dialog_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after a break the error names the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.closeLayout;
      View closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.noDivider;
      View noDivider = ViewBindings.findChildViewById(rootView, id);
      if (noDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yesDivider;
      View yesDivider = ViewBindings.findChildViewById(rootView, id);
      if (yesDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogMainBinding((ConstraintLayout) rootView, closeLayout, no, noDivider, title,
          yes, yesDivider);
    }
    // Reached only by a break. getResourceName turns the failed ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
