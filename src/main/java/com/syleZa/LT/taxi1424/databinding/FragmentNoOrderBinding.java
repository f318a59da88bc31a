/*
 * Holds typed references to the views of the fragment_no_order layout, which are mostly
 * FrameLayout containers plus a LinearLayout and an ImageView under a ConstraintLayout root.
 * inflate creates the view tree and passes its root to bind. bind finds seven children by id in a
 * fixed order and constructs the binding only when all are present. Otherwise it throws with the
 * name of the first missing id. The root is exposed only through getRoot, with no public field for
 * it.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentNoOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final LinearLayout dialogContainer;

  @Nullable
  public final FrameLayout dialogView;

  @Nullable
  public final ImageView menu;

  /**
   * This field and the three FrameLayout fields after it are bound the same way, each to its own
   * id, so every one must exist in the layout for bind to succeed.
   */
  @Nullable
  public final FrameLayout noOrderChildFrame;

  @Nullable
  public final FrameLayout noOrderDialogChildFrame;

  @Nullable
  public final FrameLayout noOrderSecondaryChildFrame;

  @Nullable
  public final FrameLayout noOrderThirdChildFrame;

  /**
   * Private, so a binding exists only after bind has found all seven children.
   */
  private FragmentNoOrderBinding(@NonNull ConstraintLayout rootView,
      @Nullable LinearLayout dialogContainer, @Nullable FrameLayout dialogView,
      @Nullable ImageView menu, @Nullable FrameLayout noOrderChildFrame,
      @Nullable FrameLayout noOrderDialogChildFrame, @Nullable FrameLayout noOrderSecondaryChildFrame,
      @Nullable FrameLayout noOrderThirdChildFrame) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogView = dialogView;
    this.menu = menu;
    this.noOrderChildFrame = noOrderChildFrame;
    this.noOrderDialogChildFrame = noOrderDialogChildFrame;
    this.noOrderSecondaryChildFrame = noOrderSecondaryChildFrame;
    this.noOrderThirdChildFrame = noOrderThirdChildFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root is not attached and gets no parent layout params; the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. A given parent only contributes layout params,
    // and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_no_order, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoOrderBinding bind(@NonNull View rootView) {
    // Left holding the id of the failed lookup once a break leaves the block, so the message below
    // can name it.
    int id;
    // The first null result ends the search. For example, a layout with dialogContainer but no
    // dialogView is reported as missing dialogView, and menu and the frames after it are not
    // looked up.
    missingId: {
      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialogView;
      FrameLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.noOrderChildFrame;
      FrameLayout noOrderChildFrame = ViewBindings.findChildViewById(rootView, id);
      if (noOrderChildFrame == null) {
        break missingId;
      }

      id = R.id.noOrderDialogChildFrame;
      FrameLayout noOrderDialogChildFrame = ViewBindings.findChildViewById(rootView, id);
      if (noOrderDialogChildFrame == null) {
        break missingId;
      }

      id = R.id.noOrderSecondaryChildFrame;
      FrameLayout noOrderSecondaryChildFrame = ViewBindings.findChildViewById(rootView, id);
      if (noOrderSecondaryChildFrame == null) {
        break missingId;
      }

      id = R.id.noOrderThirdChildFrame;
      FrameLayout noOrderThirdChildFrame = ViewBindings.findChildViewById(rootView, id);
      if (noOrderThirdChildFrame == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // is another type.
      return new FragmentNoOrderBinding((ConstraintLayout) rootView, dialogContainer, dialogView,
          menu, noOrderChildFrame, noOrderDialogChildFrame, noOrderSecondaryChildFrame,
          noOrderThirdChildFrame);
    }
    // getResourceName gives the id's full resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
