/*
 * Wraps a dialog layout rooted in a LinearLayout and gives typed access to close and confirm
 * controls, a title and description, a minimum price text, and three option frames that each have
 * their own text. inflate creates the tree and passes its root to bind. bind resolves thirteen
 * children by ID in order and throws NullPointerException naming the first absent one. getRoot
 * returns a LinearLayout here, not a ConstraintLayout, so code that relies on the root type must
 * change if the layout's root changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class DialogSpeedUpSearchBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach the root, and the public fields cover children
   * only.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView minimumPriceText;

  /**
   * Each option is a FrameLayout paired with a TextView under a separate ID, so the frame and its
   * text are found and cast independently.
   */
  @NonNull
  public final FrameLayout percentage100;

  @NonNull
  public final TextView percentage100Text;

  @NonNull
  public final FrameLayout percentage20;

  @NonNull
  public final TextView percentage20Text;

  @NonNull
  public final FrameLayout percentage50;

  @NonNull
  public final TextView percentage50Text;

  @NonNull
  public final LinearLayout percentageOptions;

  /**
   * Private constructor whose only caller is bind. The argument order there matters, because most
   * parameters are TextView and a swap would still compile.
   */
  private DialogSpeedUpSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull ImageView closeIcon, @NonNull TextView confirmButton,
      @NonNull TextView dialogDescription, @NonNull TextView dialogTitle,
      @NonNull TextView minimumPriceText, @NonNull FrameLayout percentage100,
      @NonNull TextView percentage100Text, @NonNull FrameLayout percentage20,
      @NonNull TextView percentage20Text, @NonNull FrameLayout percentage50,
      @NonNull TextView percentage50Text, @NonNull LinearLayout percentageOptions) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.minimumPriceText = minimumPriceText;
    this.percentage100 = percentage100;
    this.percentage100Text = percentage100Text;
    this.percentage20 = percentage20;
    this.percentage20Text = percentage20Text;
    this.percentage50 = percentage50;
    this.percentage50Text = percentage50Text;
    this.percentageOptions = percentageOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedUpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedUpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root, not the parent, reaches bind. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_speed_up_search, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedUpSearchBinding bind(@NonNull View rootView) {
    // Holds the current ID, so the code after the block reports the exact lookup that failed.
    int id;
    missingId: {
      id = R.id.closeButton;
      // Lookups search only below the root, and each result is cast to the variable's type. A view
      // of another class under this ID therefore throws ClassCastException rather than the
      // missing-ID error.
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.minimumPriceText;
      TextView minimumPriceText = ViewBindings.findChildViewById(rootView, id);
      if (minimumPriceText == null) {
        break missingId;
      }

      id = R.id.percentage100;
      FrameLayout percentage100 = ViewBindings.findChildViewById(rootView, id);
      if (percentage100 == null) {
        break missingId;
      }

      id = R.id.percentage100Text;
      TextView percentage100Text = ViewBindings.findChildViewById(rootView, id);
      if (percentage100Text == null) {
        break missingId;
      }

      id = R.id.percentage20;
      FrameLayout percentage20 = ViewBindings.findChildViewById(rootView, id);
      if (percentage20 == null) {
        break missingId;
      }

      id = R.id.percentage20Text;
      TextView percentage20Text = ViewBindings.findChildViewById(rootView, id);
      if (percentage20Text == null) {
        break missingId;
      }

      id = R.id.percentage50;
      FrameLayout percentage50 = ViewBindings.findChildViewById(rootView, id);
      if (percentage50 == null) {
        break missingId;
      }

      id = R.id.percentage50Text;
      TextView percentage50Text = ViewBindings.findChildViewById(rootView, id);
      if (percentage50Text == null) {
        break missingId;
      }

      id = R.id.percentageOptions;
      LinearLayout percentageOptions = ViewBindings.findChildViewById(rootView, id);
      if (percentageOptions == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSpeedUpSearchBinding((LinearLayout) rootView, closeButton, closeIcon,
          confirmButton, dialogDescription, dialogTitle, minimumPriceText, percentage100,
          percentage100Text, percentage20, percentage20Text, percentage50, percentage50Text,
          percentageOptions);
    }
    // Reached only by a break. Converts the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
