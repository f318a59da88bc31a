/*
 * Gives typed access to every required child of the odometer layout and keeps each in a final
 * field. A caller gets an instance in one of two ways. It can call inflate, which creates the
 * layout and then passes the new root to bind. Or it can call bind on a root that already exists.
 * bind looks up each child by id in a fixed order and wraps the loader child in its own
 * ProgressBarBinding. It fails with a NullPointerException that names the first id it cannot find.
 * The root must be a CoordinatorLayout, because bind casts it to one.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/**
 * Holds view references only, with no state of its own. The constructor is private, so the static
 * bind path is the only way to build an instance.
 */
public final class FragmentOdometerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object that rootOdometer
   * holds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout distancePriceHolder;

  @NonNull
  public final TextView distancePriceTitle;

  @NonNull
  public final TextView distancePriceValue;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout eMoneyHolder;

  @NonNull
  public final TextView eMoneyTitle;

  @NonNull
  public final TextView eMoneyValue;

  /**
   * A nested binding rather than a view. Its own children were resolved when bind called
   * ProgressBarBinding.bind on the loader view.
   */
  @NonNull
  public final ProgressBarBinding loader;

  @NonNull
  public final TextView odometerPrice;

  @NonNull
  public final LinearLayout odometerPriceHolder;

  @NonNull
  public final TextView odometerTitle;

  /**
   * The same object as rootView. bind takes it from the root cast instead of looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout rootOdometer;

  @NonNull
  public final ConstraintLayout startPriceHolder;

  @NonNull
  public final TextView startPriceTitle;

  @NonNull
  public final TextView startPriceValue;

  @NonNull
  public final ConstraintLayout waitPriceHolder;

  @NonNull
  public final TextView waitPriceTitle;

  @NonNull
  public final TextView waitPriceValue;

  /**
   * Only stores the references it is given and checks nothing. bind calls it only after every
   * lookup has returned a non-null view.
   */
  private FragmentOdometerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull TextView categoryName,
      @NonNull AppCompatImageView close, @NonNull ConstraintLayout distancePriceHolder,
      @NonNull TextView distancePriceTitle, @NonNull TextView distancePriceValue,
      @NonNull View divider0, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ConstraintLayout eMoneyHolder, @NonNull TextView eMoneyTitle,
      @NonNull TextView eMoneyValue, @NonNull ProgressBarBinding loader,
      @NonNull TextView odometerPrice, @NonNull LinearLayout odometerPriceHolder,
      @NonNull TextView odometerTitle, @NonNull CoordinatorLayout rootOdometer,
      @NonNull ConstraintLayout startPriceHolder, @NonNull TextView startPriceTitle,
      @NonNull TextView startPriceValue, @NonNull ConstraintLayout waitPriceHolder,
      @NonNull TextView waitPriceTitle, @NonNull TextView waitPriceValue) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.categoryName = categoryName;
    this.close = close;
    this.distancePriceHolder = distancePriceHolder;
    this.distancePriceTitle = distancePriceTitle;
    this.distancePriceValue = distancePriceValue;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.eMoneyHolder = eMoneyHolder;
    this.eMoneyTitle = eMoneyTitle;
    this.eMoneyValue = eMoneyValue;
    this.loader = loader;
    this.odometerPrice = odometerPrice;
    this.odometerPriceHolder = odometerPriceHolder;
    this.odometerTitle = odometerTitle;
    this.rootOdometer = rootOdometer;
    this.startPriceHolder = startPriceHolder;
    this.startPriceTitle = startPriceTitle;
    this.startPriceValue = startPriceValue;
    this.waitPriceHolder = waitPriceHolder;
    this.waitPriceTitle = waitPriceTitle;
    this.waitPriceValue = waitPriceValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOdometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOdometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. The parent is still passed so the inflater can create layout params for the root.
    View root = inflater.inflate(R.layout.fragment_odometer, parent, false);
    // Attaching by hand after inflating means a true flag needs a non-null parent, because
    // parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOdometerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named after the block.
    int id;
    // Success returns from inside this labeled block. Each failed lookup breaks out of it, and
    // control falls through to the error code after the block while id still holds the id that was
    // not found.
    missingId: {
      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.distancePriceHolder;
      ConstraintLayout distancePriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (distancePriceHolder == null) {
        break missingId;
      }

      id = R.id.distancePriceTitle;
      TextView distancePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distancePriceTitle == null) {
        break missingId;
      }

      id = R.id.distancePriceValue;
      TextView distancePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (distancePriceValue == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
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

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.eMoneyHolder;
      ConstraintLayout eMoneyHolder = ViewBindings.findChildViewById(rootView, id);
      if (eMoneyHolder == null) {
        break missingId;
      }

      id = R.id.eMoneyTitle;
      TextView eMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (eMoneyTitle == null) {
        break missingId;
      }

      id = R.id.eMoneyValue;
      TextView eMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (eMoneyValue == null) {
        break missingId;
      }

      id = R.id.loader;
      // Looked up as a plain View and then passed to ProgressBarBinding.bind. That call does its
      // own lookups and can throw its own missing-view error.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      ProgressBarBinding binding_loader = ProgressBarBinding.bind(loader);

      id = R.id.odometerPrice;
      TextView odometerPrice = ViewBindings.findChildViewById(rootView, id);
      if (odometerPrice == null) {
        break missingId;
      }

      id = R.id.odometerPriceHolder;
      LinearLayout odometerPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (odometerPriceHolder == null) {
        break missingId;
      }

      id = R.id.odometerTitle;
      TextView odometerTitle = ViewBindings.findChildViewById(rootView, id);
      if (odometerTitle == null) {
        break missingId;
      }

      // Takes the root itself, with no lookup. The cast throws ClassCastException if the layout
      // root is not a CoordinatorLayout.
      CoordinatorLayout rootOdometer = (CoordinatorLayout) rootView;

      id = R.id.startPriceHolder;
      ConstraintLayout startPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (startPriceHolder == null) {
        break missingId;
      }

      id = R.id.startPriceTitle;
      TextView startPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (startPriceTitle == null) {
        break missingId;
      }

      id = R.id.startPriceValue;
      TextView startPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (startPriceValue == null) {
        break missingId;
      }

      id = R.id.waitPriceHolder;
      ConstraintLayout waitPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (waitPriceHolder == null) {
        break missingId;
      }

      id = R.id.waitPriceTitle;
      TextView waitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitPriceTitle == null) {
        break missingId;
      }

      id = R.id.waitPriceValue;
      TextView waitPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (waitPriceValue == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. rootView is cast again here for the private
      // field, so that field and rootOdometer refer to the same object.
      return new FragmentOdometerBinding((CoordinatorLayout) rootView, bottomSheet, categoryName,
          close, distancePriceHolder, distancePriceTitle, distancePriceValue, divider0, divider1,
          divider2, divider3, eMoneyHolder, eMoneyTitle, eMoneyValue, binding_loader,
          odometerPrice, odometerPriceHolder, odometerTitle, rootOdometer, startPriceHolder,
          startPriceTitle, startPriceValue, waitPriceHolder, waitPriceTitle, waitPriceValue);
    }
    // id is set before each lookup, so it names the view that failed. For example, if bottomSheet
    // is found but categoryName is not, id still equals R.id.categoryName. getResourceName gives
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the resource name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
