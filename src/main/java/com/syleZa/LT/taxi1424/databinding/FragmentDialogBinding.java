/*
 * Binds the fragment_dialog layout, whose root is a CoordinatorLayout. The inflate overloads build
 * the tree, bind resolves eleven required children below that root, and the private constructor
 * fixes them in public final fields. The view at R.id.loader is handed over as a
 * ProgressBarBinding wrapper, so code reaches its parts through that object. Lookups run one after
 * another and stop at the first missing id, which is reported in a NullPointerException, so a
 * partially filled binding is never returned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentDialogBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout dialogViewHolder;

  @NonNull
  public final ImageView dummyIcon;

  /**
   * A ProgressBarBinding over the included loader view, not the view itself.
   */
  @NonNull
  public final ProgressBarBinding loader;

  /**
   * Held only as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View paddingTop;

  /**
   * Typed AppCompatImageView, narrower than the ImageView used for closeIcon and dummyIcon, so
   * AppCompat-specific calls need no cast.
   */
  @NonNull
  public final AppCompatImageView popUpImage;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind once every one of the eleven lookups has returned non-null.
   */
  private FragmentDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull TextView button1, @NonNull TextView button2,
      @NonNull ImageView closeIcon, @NonNull TextView description,
      @NonNull ConstraintLayout dialogViewHolder, @NonNull ImageView dummyIcon,
      @NonNull ProgressBarBinding loader, @NonNull View paddingTop,
      @NonNull AppCompatImageView popUpImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.button1 = button1;
    this.button2 = button2;
    this.closeIcon = closeIcon;
    this.description = description;
    this.dialogViewHolder = dialogViewHolder;
    this.dummyIcon = dummyIcon;
    this.loader = loader;
    this.paddingTop = paddingTop;
    this.popUpImage = popUpImage;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching,
    // when requested, is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBinding bind(@NonNull View rootView) {
    int id;
    // If closeIcon is missing, id is R.id.closeIcon at the break. In that case bottomSheet,
    // button1 and button2 have been found but are discarded, and nothing from description onward
    // is looked up.
    missingId: {
      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dialogViewHolder;
      ConstraintLayout dialogViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewHolder == null) {
        break missingId;
      }

      id = R.id.dummyIcon;
      ImageView dummyIcon = ViewBindings.findChildViewById(rootView, id);
      if (dummyIcon == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The loader view is wrapped immediately, before paddingTop and the remaining ids are
      // checked.
      ProgressBarBinding binding_loader = ProgressBarBinding.bind(loader);

      id = R.id.paddingTop;
      View paddingTop = ViewBindings.findChildViewById(rootView, id);
      if (paddingTop == null) {
        break missingId;
      }

      id = R.id.popUpImage;
      AppCompatImageView popUpImage = ViewBindings.findChildViewById(rootView, id);
      if (popUpImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, the type getRoot returns.
      return new FragmentDialogBinding((CoordinatorLayout) rootView, bottomSheet, button1, button2,
          closeIcon, description, dialogViewHolder, dummyIcon, binding_loader, paddingTop,
          popUpImage, title);
    }
    // Turns the id left by the break into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
