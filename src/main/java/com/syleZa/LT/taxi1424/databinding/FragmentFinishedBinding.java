/*
 * Wraps the fragment_finished layout in an object that holds a typed, final reference to each
 * required view, so callers read views from fields instead of looking up ids again and again.
 * Callers either use an inflate overload, which inflates the layout and passes its root to bind,
 * or call bind directly on a root they already have. bind searches the root's descendants for each
 * id in a fixed order and wraps the loader view in its own ProgressBarBinding. It builds the
 * instance only when every lookup succeeds; the first missing view ends the search with an
 * exception naming that id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/**
 * Every public field is final and set once by the private constructor, and only bind calls that
 * constructor, so no instance exists unless all required views were found.
 */
public final class FragmentFinishedBinding implements ViewBinding {
  /**
   * This is the layout's top view exactly as passed to bind; getRoot returns it, and rootFinished
   * refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addressFrom;

  @NonNull
  public final ConstraintLayout addressTo;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final FrameLayout childHolder;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView destinationLocation;

  @NonNull
  public final ImageView destinationLocationImg;

  @NonNull
  public final TextView destinationLocationTitle;

  @NonNull
  public final ConstraintLayout distancePriceHolder;

  @NonNull
  public final TextView distancePriceTitle;

  @NonNull
  public final TextView distancePriceValue;

  /**
   * divider0 through divider7 are eight separate required views, and bind checks each one on its
   * own.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final ConstraintLayout eMoneyHolder;

  @NonNull
  public final TextView eMoneyTitle;

  @NonNull
  public final TextView eMoneyValue;

  @NonNull
  public final View emptyViewTop;

  @NonNull
  public final View gap1;

  /**
   * Holds the ProgressBarBinding created from the view found under the loader id, not that view
   * itself.
   */
  @NonNull
  public final ProgressBarBinding loader;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView odometerPrice;

  @NonNull
  public final LinearLayout odometerPriceHolder;

  @NonNull
  public final TextView odometerTitle;

  @NonNull
  public final TextView passengerLocation;

  @NonNull
  public final ImageView passengerLocationImg;

  @NonNull
  public final TextView passengerLocationTitle;

  @NonNull
  public final TextView paymentDetailsTitle;

  @NonNull
  public final ConstraintLayout paymentMethod;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  @NonNull
  public final TextView paymentTypeInfo;

  @NonNull
  public final TextView paymentTypeTitle;

  /**
   * A ConstraintLayout Group, which lets one visibility change apply to every view it references.
   */
  @NonNull
  public final Group priceDetailsGroup;

  @NonNull
  public final ConstraintLayout rateDriverHolder;

  @NonNull
  public final TextView rateDriverTitle;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching.
   */
  @NonNull
  public final CoordinatorLayout rootFinished;

  /**
   * star1 to star5 are five separate required views, each with its own id and null check.
   */
  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  @NonNull
  public final LinearLayout starsHolder;

  @NonNull
  public final ConstraintLayout startPriceHolder;

  @NonNull
  public final TextView startPriceTitle;

  @NonNull
  public final TextView startPriceValue;

  @NonNull
  public final TextView tripDetailsTitle;

  @NonNull
  public final ConstraintLayout waitPriceHolder;

  @NonNull
  public final TextView waitPriceTitle;

  @NonNull
  public final TextView waitPriceValue;

  /**
   * Only bind calls this, and it passes only views it has already checked for null, so the NonNull
   * marks hold. Arguments must keep the parameter order exactly: many neighbouring parameters
   * share a type, so a swap would still compile.
   */
  private FragmentFinishedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addressFrom, @NonNull ConstraintLayout addressTo,
      @NonNull FrameLayout bottomSheet, @NonNull TextView categoryName,
      @NonNull FrameLayout childHolder, @NonNull AppCompatImageView close,
      @NonNull TextView destinationLocation, @NonNull ImageView destinationLocationImg,
      @NonNull TextView destinationLocationTitle,
      @NonNull ConstraintLayout distancePriceHolder, @NonNull TextView distancePriceTitle,
      @NonNull TextView distancePriceValue, @NonNull View divider0, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull ConstraintLayout eMoneyHolder, @NonNull TextView eMoneyTitle,
      @NonNull TextView eMoneyValue, @NonNull View emptyViewTop, @NonNull View gap1,
      @NonNull ProgressBarBinding loader, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView odometerPrice, @NonNull LinearLayout odometerPriceHolder,
      @NonNull TextView odometerTitle, @NonNull TextView passengerLocation,
      @NonNull ImageView passengerLocationImg, @NonNull TextView passengerLocationTitle,
      @NonNull TextView paymentDetailsTitle, @NonNull ConstraintLayout paymentMethod,
      @NonNull AppCompatImageView paymentMethodIcon, @NonNull TextView paymentTypeInfo,
      @NonNull TextView paymentTypeTitle, @NonNull Group priceDetailsGroup,
      @NonNull ConstraintLayout rateDriverHolder, @NonNull TextView rateDriverTitle,
      @NonNull CoordinatorLayout rootFinished, @NonNull AppCompatImageView star1,
      @NonNull AppCompatImageView star2, @NonNull AppCompatImageView star3,
      @NonNull AppCompatImageView star4, @NonNull AppCompatImageView star5,
      @NonNull LinearLayout starsHolder, @NonNull ConstraintLayout startPriceHolder,
      @NonNull TextView startPriceTitle, @NonNull TextView startPriceValue,
      @NonNull TextView tripDetailsTitle, @NonNull ConstraintLayout waitPriceHolder,
      @NonNull TextView waitPriceTitle, @NonNull TextView waitPriceValue) {
    this.rootView = rootView;
    this.addressFrom = addressFrom;
    this.addressTo = addressTo;
    this.bottomSheet = bottomSheet;
    this.categoryName = categoryName;
    this.childHolder = childHolder;
    this.close = close;
    this.destinationLocation = destinationLocation;
    this.destinationLocationImg = destinationLocationImg;
    this.destinationLocationTitle = destinationLocationTitle;
    this.distancePriceHolder = distancePriceHolder;
    this.distancePriceTitle = distancePriceTitle;
    this.distancePriceValue = distancePriceValue;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.eMoneyHolder = eMoneyHolder;
    this.eMoneyTitle = eMoneyTitle;
    this.eMoneyValue = eMoneyValue;
    this.emptyViewTop = emptyViewTop;
    this.gap1 = gap1;
    this.loader = loader;
    this.nestedScroll = nestedScroll;
    this.odometerPrice = odometerPrice;
    this.odometerPriceHolder = odometerPriceHolder;
    this.odometerTitle = odometerTitle;
    this.passengerLocation = passengerLocation;
    this.passengerLocationImg = passengerLocationImg;
    this.passengerLocationTitle = passengerLocationTitle;
    this.paymentDetailsTitle = paymentDetailsTitle;
    this.paymentMethod = paymentMethod;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentTypeInfo = paymentTypeInfo;
    this.paymentTypeTitle = paymentTypeTitle;
    this.priceDetailsGroup = priceDetailsGroup;
    this.rateDriverHolder = rateDriverHolder;
    this.rateDriverTitle = rateDriverTitle;
    this.rootFinished = rootFinished;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starsHolder = starsHolder;
    this.startPriceHolder = startPriceHolder;
    this.startPriceTitle = startPriceTitle;
    this.startPriceValue = startPriceValue;
    this.tripDetailsTitle = tripDetailsTitle;
    this.waitPriceHolder = waitPriceHolder;
    this.waitPriceTitle = waitPriceTitle;
    this.waitPriceValue = waitPriceValue;
  }

  /**
   * Returns the top view with its CoordinatorLayout type, narrower than the plain View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to
   * resolve against, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static FragmentFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build LayoutParams from the root's
    // layout_ attributes, while the attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_finished, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the LayoutParams set during inflation.
      parent.addView(root);
    }
    // The root is already attached at this point, so if bind throws, the root stays in parent.
    return bind(root);
  }

  /**
   * The casts further down throw ClassCastException if the root is not a CoordinatorLayout, but
   * they are reached only after the lookups that come before them succeed.
   */
  @NonNull
  public static FragmentFinishedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful pass ends in the return inside the block, so the code after the block runs only
    // after a break.
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If both close and star3 are
      // absent, the error names close only.
      id = R.id.addressFrom;
      // findChildViewById searches only below rootView. Its generic result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // here.
      ConstraintLayout addressFrom = ViewBindings.findChildViewById(rootView, id);
      if (addressFrom == null) {
        break missingId;
      }

      id = R.id.addressTo;
      ConstraintLayout addressTo = ViewBindings.findChildViewById(rootView, id);
      if (addressTo == null) {
        break missingId;
      }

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

      id = R.id.childHolder;
      FrameLayout childHolder = ViewBindings.findChildViewById(rootView, id);
      if (childHolder == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.destinationLocation;
      TextView destinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (destinationLocation == null) {
        break missingId;
      }

      id = R.id.destinationLocationImg;
      ImageView destinationLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (destinationLocationImg == null) {
        break missingId;
      }

      id = R.id.destinationLocationTitle;
      TextView destinationLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationLocationTitle == null) {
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

      // Each divider is checked separately, so removing any one of them from the layout makes bind
      // fail on that id.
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

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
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

      id = R.id.emptyViewTop;
      View emptyViewTop = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTop == null) {
        break missingId;
      }

      id = R.id.gap1;
      View gap1 = ViewBindings.findChildViewById(rootView, id);
      if (gap1 == null) {
        break missingId;
      }

      id = R.id.loader;
      // Found as a plain View because its wrapper binding is built from it on the next step.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // ProgressBarBinding.bind gets the found view as its own root. Any exception it raises
      // propagates directly, not through the message built after the block.
      ProgressBarBinding binding_loader = ProgressBarBinding.bind(loader);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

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

      id = R.id.passengerLocation;
      TextView passengerLocation = ViewBindings.findChildViewById(rootView, id);
      if (passengerLocation == null) {
        break missingId;
      }

      id = R.id.passengerLocationImg;
      ImageView passengerLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (passengerLocationImg == null) {
        break missingId;
      }

      id = R.id.passengerLocationTitle;
      TextView passengerLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerLocationTitle == null) {
        break missingId;
      }

      id = R.id.paymentDetailsTitle;
      TextView paymentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsTitle == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      ConstraintLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodIcon;
      AppCompatImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.paymentTypeInfo;
      TextView paymentTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeInfo == null) {
        break missingId;
      }

      id = R.id.paymentTypeTitle;
      TextView paymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTitle == null) {
        break missingId;
      }

      id = R.id.priceDetailsGroup;
      Group priceDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsGroup == null) {
        break missingId;
      }

      id = R.id.rateDriverHolder;
      ConstraintLayout rateDriverHolder = ViewBindings.findChildViewById(rootView, id);
      if (rateDriverHolder == null) {
        break missingId;
      }

      id = R.id.rateDriverTitle;
      TextView rateDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateDriverTitle == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the rootFinished field takes the root
      // directly. This cast fails with ClassCastException if the layout's top view is not a
      // CoordinatorLayout.
      CoordinatorLayout rootFinished = (CoordinatorLayout) rootView;

      id = R.id.star1;
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // The star views are found by their own ids anywhere below the root, not through
      // starsHolder, so they do not depend on starsHolder containing them.
      id = R.id.starsHolder;
      LinearLayout starsHolder = ViewBindings.findChildViewById(rootView, id);
      if (starsHolder == null) {
        break missingId;
      }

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

      id = R.id.tripDetailsTitle;
      TextView tripDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsTitle == null) {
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

      // This is the last check. The order of checks, like the constructor's parameters, is sorted
      // by id name, with rootFinished in its sorted place; a new view keeps that pattern only if
      // it is inserted at its sorted position in both.
      id = R.id.waitPriceValue;
      TextView waitPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (waitPriceValue == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root is cast again here, matching
      // the earlier rootFinished cast.
      return new FragmentFinishedBinding((CoordinatorLayout) rootView, addressFrom, addressTo,
          bottomSheet, categoryName, childHolder, close, destinationLocation,
          destinationLocationImg, destinationLocationTitle, distancePriceHolder,
          distancePriceTitle, distancePriceValue, divider0, divider1, divider2, divider3,
          divider4, divider5, divider6, divider7, eMoneyHolder, eMoneyTitle, eMoneyValue,
          emptyViewTop, gap1, binding_loader, nestedScroll, odometerPrice, odometerPriceHolder,
          odometerTitle, passengerLocation, passengerLocationImg, passengerLocationTitle,
          paymentDetailsTitle, paymentMethod, paymentMethodIcon, paymentTypeInfo, paymentTypeTitle,
          priceDetailsGroup, rateDriverHolder, rateDriverTitle, rootFinished, star1, star2, star3,
          star4, star5, starsHolder, startPriceHolder, startPriceTitle, startPriceValue,
          tripDetailsTitle, waitPriceHolder, waitPriceTitle, waitPriceValue);
    }
    // getResourceName turns the int id into its full package:type/entry name for a readable
    // message. It throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail when bind runs, not later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
