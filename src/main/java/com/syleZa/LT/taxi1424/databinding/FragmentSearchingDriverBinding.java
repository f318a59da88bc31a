/*
 * Holds typed references to every view of the fragment_searching_driver layout, including a bottom
 * sheet, cancel and speedUp controls, price texts under a Group, a wait-time progress bar, a
 * DialogView and an included loader bound through ProgressBarBinding. inflate builds the tree and
 * passes its root to bind. bind resolves each id in a fixed order, wraps the included loader, and
 * reuses the root itself as rootSearchingDriver. Only when every lookup succeeds does it call the
 * private constructor. Any absent id ends in an exception that names that id.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.fragment.dialog.DialogView;

public final class FragmentSearchingDriverBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind stores the same object here that it also stores in
   * rootSearchingDriver.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout cancelButton;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final View circleOne;

  @NonNull
  public final View circleTwo;

  /**
   * A project view class: the lookup result is cast to DialogView, so a view with this id but of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final DialogView dialog;

  @NonNull
  public final View divider;

  /**
   * The loader id marks an included layout, so this field holds its ProgressBarBinding and not the
   * view itself.
   */
  @NonNull
  public final ProgressBarBinding loader;

  @NonNull
  public final ImageView myLocation;

  /**
   * A ConstraintLayout Group, which applies visibility to all the views it references at once.
   */
  @NonNull
  public final Group preliminaryPriceGroup;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ProgressBar progressWaitTime;

  /**
   * Not a separate child: bind sets it to rootView itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootSearchingDriver;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final TextView searchingAutoTitle1;

  @NonNull
  public final TextView seconds;

  @NonNull
  public final TextView secondsValue;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ImageView speedUpIcon;

  @NonNull
  public final ConstraintLayout speedUpLayout;

  @NonNull
  public final TextView speedUpText;

  @NonNull
  public final FrameLayout waitTimeHolder;

  /**
   * Arguments are matched by position, and many share the type View, TextView, ImageView or
   * ConstraintLayout. Reordering them here or in the call in bind compiles but silently swaps
   * fields, for example circleOne and circleTwo.
   */
  private FragmentSearchingDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull ConstraintLayout bottomSheet,
      @NonNull ConstraintLayout cancelButton, @NonNull ImageView cancelIcon,
      @NonNull TextView cancelText, @NonNull ImageView categoryImage, @NonNull View circleOne,
      @NonNull View circleTwo, @NonNull DialogView dialog, @NonNull View divider,
      @NonNull ProgressBarBinding loader, @NonNull ImageView myLocation,
      @NonNull Group preliminaryPriceGroup, @NonNull TextView priceLabel,
      @NonNull TextView priceText, @NonNull ProgressBar progressWaitTime,
      @NonNull ConstraintLayout rootSearchingDriver, @NonNull FrameLayout searchLayout,
      @NonNull TextView searchingAutoTitle1, @NonNull TextView seconds,
      @NonNull TextView secondsValue, @NonNull View shadowView, @NonNull ImageView speedUpIcon,
      @NonNull ConstraintLayout speedUpLayout, @NonNull TextView speedUpText,
      @NonNull FrameLayout waitTimeHolder) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.bottomSheet = bottomSheet;
    this.cancelButton = cancelButton;
    this.cancelIcon = cancelIcon;
    this.cancelText = cancelText;
    this.categoryImage = categoryImage;
    this.circleOne = circleOne;
    this.circleTwo = circleTwo;
    this.dialog = dialog;
    this.divider = divider;
    this.loader = loader;
    this.myLocation = myLocation;
    this.preliminaryPriceGroup = preliminaryPriceGroup;
    this.priceLabel = priceLabel;
    this.priceText = priceText;
    this.progressWaitTime = progressWaitTime;
    this.rootSearchingDriver = rootSearchingDriver;
    this.searchLayout = searchLayout;
    this.searchingAutoTitle1 = searchingAutoTitle1;
    this.seconds = seconds;
    this.secondsValue = secondsValue;
    this.shadowView = shadowView;
    this.speedUpIcon = speedUpIcon;
    this.speedUpLayout = speedUpLayout;
    this.speedUpText = speedUpText;
    this.waitTimeHolder = waitTimeHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchingDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchingDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root, which bind needs, rather than
    // the parent. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_searching_driver, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchingDriverBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is overwritten before each lookup, so after a break it names the lookup that failed. If
    // divider is missing, for example, id is R.id.divider when control leaves, and neither loader
    // nor any later view is searched.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ConstraintLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelIcon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.circleOne;
      View circleOne = ViewBindings.findChildViewById(rootView, id);
      if (circleOne == null) {
        break missingId;
      }

      id = R.id.circleTwo;
      View circleTwo = ViewBindings.findChildViewById(rootView, id);
      if (circleTwo == null) {
        break missingId;
      }

      id = R.id.dialog;
      // Lookups run over the views below rootView, not over rootView itself, which is why
      // rootSearchingDriver is not looked up this way.
      DialogView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, ahead of the remaining lookups.
      ProgressBarBinding binding_loader = ProgressBarBinding.bind(loader);

      id = R.id.myLocation;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.preliminaryPriceGroup;
      // Assigning the generic result casts it to Group, so a view of another class under this id
      // throws ClassCastException.
      Group preliminaryPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (preliminaryPriceGroup == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progressWaitTime;
      ProgressBar progressWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (progressWaitTime == null) {
        break missingId;
      }

      // The root is cast here, between the progressWaitTime and searchLayout lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException before any later missing view is
      // reported.
      ConstraintLayout rootSearchingDriver = (ConstraintLayout) rootView;

      id = R.id.searchLayout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchingAutoTitle1;
      TextView searchingAutoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (searchingAutoTitle1 == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.secondsValue;
      TextView secondsValue = ViewBindings.findChildViewById(rootView, id);
      if (secondsValue == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.speedUpIcon;
      ImageView speedUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedUpIcon == null) {
        break missingId;
      }

      id = R.id.speedUpLayout;
      ConstraintLayout speedUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedUpLayout == null) {
        break missingId;
      }

      id = R.id.speedUpText;
      TextView speedUpText = ViewBindings.findChildViewById(rootView, id);
      if (speedUpText == null) {
        break missingId;
      }

      id = R.id.waitTimeHolder;
      FrameLayout waitTimeHolder = ViewBindings.findChildViewById(rootView, id);
      if (waitTimeHolder == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. It is the same object passed as
      // rootSearchingDriver, so both fields refer to one view.
      return new FragmentSearchingDriverBinding((ConstraintLayout) rootView, addressText,
          bottomSheet, cancelButton, cancelIcon, cancelText, categoryImage, circleOne, circleTwo,
          dialog, divider, binding_loader, myLocation, preliminaryPriceGroup, priceLabel, priceText,
          progressWaitTime, rootSearchingDriver, searchLayout, searchingAutoTitle1, seconds,
          secondsValue, shadowView, speedUpIcon, speedUpLayout, speedUpText, waitTimeHolder);
    }
    // getResourceName gives the failed id's full package:type/entry name, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
