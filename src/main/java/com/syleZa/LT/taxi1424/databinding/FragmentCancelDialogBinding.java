/*
 * Binds the views of the cancel dialog layout, whose root is a CoordinatorLayout, to typed, final
 * fields. inflate builds the layout and then calls bind, which checks each required id in turn and
 * throws at the first view it cannot find. The cancel options list is exposed as a RecyclerView,
 * and the loader is exposed as a nested ProgressBarBinding.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentCancelDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final RecyclerView cancelOptions;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout dialogViewHolder;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Nested binding made by ProgressBarBinding.bind from the view with id loader.
   */
  @NonNull
  public final ProgressBarBinding loader;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private FragmentCancelDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull RecyclerView cancelOptions,
      @NonNull ImageView close, @NonNull TextView confirm,
      @NonNull ConstraintLayout dialogViewHolder, @NonNull View divider1, @NonNull View divider2,
      @NonNull ProgressBarBinding loader, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cancelOptions = cancelOptions;
    this.close = close;
    this.confirm = confirm;
    this.dialogViewHolder = dialogViewHolder;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.loader = loader;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes have no layout params to go into and are
   * ignored.
   */
  @NonNull
  public static FragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the block is left early with id set to the view that was not found; the
    // lines after the block only run in that case.
    missingId: {
      // Setting id before each lookup lets the error message name the exact view that was not
      // found.
      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cancelOptions;
      RecyclerView cancelOptions = ViewBindings.findChildViewById(rootView, id);
      if (cancelOptions == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialogViewHolder;
      ConstraintLayout dialogViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewHolder == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // ProgressBarBinding.bind can throw its own error for views missing inside the loader, even
      // when every id here is present.
      ProgressBarBinding binding_loader = ProgressBarBinding.bind(loader);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException, after all
      // lookups.
      return new FragmentCancelDialogBinding((CoordinatorLayout) rootView, bottomSheet,
          cancelOptions, close, confirm, dialogViewHolder, divider1, divider2, binding_loader,
          title);
    }
    // For example, if cancelOptions is absent, id still holds R.id.cancelOptions, and its resource
    // name ending in id/cancelOptions is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
