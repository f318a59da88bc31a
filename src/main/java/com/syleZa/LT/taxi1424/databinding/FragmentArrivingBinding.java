/*
 * Maps the fragment_arriving layout onto one object that holds a typed reference to each required
 * view, so screen code reads fields instead of searching by id. Callers start with one of the
 * inflate overloads, or with bind when they already hold the inflated tree. Both routes end in
 * bind. It resolves each id below the root, wraps six included sub-layouts in their own binding
 * objects, and only then calls the private constructor. Because only bind can reach that
 * constructor, an instance exists only when every lookup succeeded; a single absent id aborts the
 * whole bind with an exception naming it. All fields are final and set once.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.fragment.dialog.CancelDialogView;

/**
 * Implements ViewBinding, so getRoot must hand back the top of the bound tree. Every other member
 * is a view or nested binding found beneath that root.
 */
public final class FragmentArrivingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind stores the same object again in
   * rootArriving, so the two fields always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addressFrom;

  @NonNull
  public final ConstraintLayout addressTo;

  /**
   * A ConstraintLayout helper that draws nothing itself; its position follows the farthest edge of
   * the views it references in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout basicOrderInfo;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final TextView callTitle;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final TextView cancelOrder;

  /**
   * Binding for an included sub-layout rather than a view. bind builds it by passing the view
   * found under id car to ItemCarSelectionBinding.bind, so that sub-layout's children are reached
   * through this nested object rather than through fields of this class.
   */
  @NonNull
  public final ItemCarSelectionBinding car;

  @NonNull
  public final LinearLayout carHolder;

  @NonNull
  public final TextView carLicensePlate;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView destinationAddress;

  @NonNull
  public final TextView destinationLocation;

  @NonNull
  public final ImageView destinationLocationImg;

  @NonNull
  public final TextView destinationLocationTitle;

  /**
   * Declared with the app's own CancelDialogView type, so the view under id dialog must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final CancelDialogView dialog;

  @NonNull
  public final ImageView displayCar;

  @NonNull
  public final View displayCarClick;

  @NonNull
  public final View divider1;

  /**
   * Unlike divider1, this is a nested binding, not a View. divider3 and divider6 are the same,
   * while divider1, 4, 5, 7, 8 and 9 are plain Views, so code treating all dividers alike must
   * handle both shapes.
   */
  @NonNull
  public final DividerBinding divider2;

  @NonNull
  public final DividerBinding divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final DividerBinding divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final ImageView driverCar;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverRating;

  /**
   * A ConstraintLayout Group: visibility or elevation set on it is applied to every view it
   * references, which can override values set on those views one by one.
   */
  @NonNull
  public final Group everythingGroup;

  @NonNull
  public final View gap1;

  @NonNull
  public final View gap2;

  @NonNull
  public final View gap3;

  @NonNull
  public final View gap4;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the inflated view under id heart must be
   * that class or a subclass, or bind fails on the cast.
   */
  @NonNull
  public final AppCompatImageView heart;

  /**
   * Nested binding for an included sub-layout, created the same way as car.
   */
  @NonNull
  public final InfoDialogBinding info;

  @NonNull
  public final TextView license;

  /**
   * Nested binding for the included progress layout, created the same way as car.
   */
  @NonNull
  public final ProgressBarBinding loader;

  @NonNull
  public final View longDash;

  @NonNull
  public final LinearLayout mainInfo;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ConstraintLayout odometerHolder;

  @NonNull
  public final TextView passengerLocation;

  @NonNull
  public final ImageView passengerLocationImg;

  @NonNull
  public final TextView passengerLocationTitle;

  @NonNull
  public final ConstraintLayout paymentMethod;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  @NonNull
  public final TextView paymentTypeInfo;

  @NonNull
  public final TextView paymentTypeTitle;

  @NonNull
  public final ImageView priceNext;

  /**
   * Same object as rootView. The root cannot be found by a child lookup, so bind fills this field
   * by casting the root itself.
   */
  @NonNull
  public final CoordinatorLayout rootArriving;

  @NonNull
  public final TextView saveDestinationAddress;

  @NonNull
  public final ConstraintLayout saveDestinationButton;

  /**
   * A second Group, so the views it references can be shown or hidden together, separately from
   * everythingGroup.
   */
  @NonNull
  public final Group saveDestinationGroup;

  @NonNull
  public final TextView saveDestinationTitle;

  @NonNull
  public final TextView screenName;

  @NonNull
  public final TextView showYourLocationDescription;

  @NonNull
  public final ConstraintLayout showYourLocationHolder;

  @NonNull
  public final SwitchCompat showYourLocationSwitch;

  @NonNull
  public final TextView showYourLocationTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeBox;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView tripPrice;

  @NonNull
  public final TextView tripPriceTitle;

  /**
   * Only stores its arguments and performs no null checks, so the non-null promise of every field
   * rests on bind having rejected any absent view before calling it. The parameter order must
   * match the argument list in bind exactly. Many neighbouring parameters share a type, such as
   * the runs of TextView and View, so a swap would still compile and silently bind the wrong view.
   */
  private FragmentArrivingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addressFrom, @NonNull ConstraintLayout addressTo,
      @NonNull Barrier barrier, @NonNull ConstraintLayout basicOrderInfo,
      @NonNull FrameLayout bottomSheet, @NonNull LinearLayout call, @NonNull TextView callTitle,
      @NonNull LinearLayout cancelButton, @NonNull TextView cancelOrder,
      @NonNull ItemCarSelectionBinding car, @NonNull LinearLayout carHolder,
      @NonNull TextView carLicensePlate, @NonNull TextView carName,
      @NonNull TextView destinationAddress, @NonNull TextView destinationLocation,
      @NonNull ImageView destinationLocationImg, @NonNull TextView destinationLocationTitle,
      @NonNull CancelDialogView dialog, @NonNull ImageView displayCar, @NonNull View displayCarClick,
      @NonNull View divider1, @NonNull DividerBinding divider2, @NonNull DividerBinding divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull DividerBinding divider6,
      @NonNull View divider7, @NonNull View divider8, @NonNull View divider9,
      @NonNull ImageView driverCar, @NonNull TextView driverName, @NonNull TextView driverRating,
      @NonNull Group everythingGroup, @NonNull View gap1, @NonNull View gap2, @NonNull View gap3,
      @NonNull View gap4, @NonNull AppCompatImageView heart, @NonNull InfoDialogBinding info,
      @NonNull TextView license, @NonNull ProgressBarBinding loader, @NonNull View longDash,
      @NonNull LinearLayout mainInfo, @NonNull ImageView myLocation, @NonNull ImageView next,
      @NonNull ConstraintLayout odometerHolder, @NonNull TextView passengerLocation,
      @NonNull ImageView passengerLocationImg, @NonNull TextView passengerLocationTitle,
      @NonNull ConstraintLayout paymentMethod, @NonNull AppCompatImageView paymentMethodIcon,
      @NonNull TextView paymentTypeInfo, @NonNull TextView paymentTypeTitle,
      @NonNull ImageView priceNext, @NonNull CoordinatorLayout rootArriving,
      @NonNull TextView saveDestinationAddress, @NonNull ConstraintLayout saveDestinationButton,
      @NonNull Group saveDestinationGroup, @NonNull TextView saveDestinationTitle,
      @NonNull TextView screenName, @NonNull TextView showYourLocationDescription,
      @NonNull ConstraintLayout showYourLocationHolder, @NonNull SwitchCompat showYourLocationSwitch,
      @NonNull TextView showYourLocationTitle, @NonNull TextView time, @NonNull LinearLayout timeBox,
      @NonNull TextView timeValue, @NonNull TextView tripPrice, @NonNull TextView tripPriceTitle) {
    this.rootView = rootView;
    this.addressFrom = addressFrom;
    this.addressTo = addressTo;
    this.barrier = barrier;
    this.basicOrderInfo = basicOrderInfo;
    this.bottomSheet = bottomSheet;
    this.call = call;
    this.callTitle = callTitle;
    this.cancelButton = cancelButton;
    this.cancelOrder = cancelOrder;
    this.car = car;
    this.carHolder = carHolder;
    this.carLicensePlate = carLicensePlate;
    this.carName = carName;
    this.destinationAddress = destinationAddress;
    this.destinationLocation = destinationLocation;
    this.destinationLocationImg = destinationLocationImg;
    this.destinationLocationTitle = destinationLocationTitle;
    this.dialog = dialog;
    this.displayCar = displayCar;
    this.displayCarClick = displayCarClick;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.driverCar = driverCar;
    this.driverName = driverName;
    this.driverRating = driverRating;
    this.everythingGroup = everythingGroup;
    this.gap1 = gap1;
    this.gap2 = gap2;
    this.gap3 = gap3;
    this.gap4 = gap4;
    this.heart = heart;
    this.info = info;
    this.license = license;
    this.loader = loader;
    this.longDash = longDash;
    this.mainInfo = mainInfo;
    this.myLocation = myLocation;
    this.next = next;
    this.odometerHolder = odometerHolder;
    this.passengerLocation = passengerLocation;
    this.passengerLocationImg = passengerLocationImg;
    this.passengerLocationTitle = passengerLocationTitle;
    this.paymentMethod = paymentMethod;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentTypeInfo = paymentTypeInfo;
    this.paymentTypeTitle = paymentTypeTitle;
    this.priceNext = priceNext;
    this.rootArriving = rootArriving;
    this.saveDestinationAddress = saveDestinationAddress;
    this.saveDestinationButton = saveDestinationButton;
    this.saveDestinationGroup = saveDestinationGroup;
    this.saveDestinationTitle = saveDestinationTitle;
    this.screenName = screenName;
    this.showYourLocationDescription = showYourLocationDescription;
    this.showYourLocationHolder = showYourLocationHolder;
    this.showYourLocationSwitch = showYourLocationSwitch;
    this.showYourLocationTitle = showYourLocationTitle;
    this.time = time;
    this.timeBox = timeBox;
    this.timeValue = timeValue;
    this.tripPrice = tripPrice;
    this.tripPriceTitle = tripPriceTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArrivingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so false is the only workable flag here. The
    // root's own layout width and height are not resolved against any container, and the tree
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_arriving and binds it in one step. When attachToParent is true, the new root
   * is also added to parent before binding.
   */
  @NonNull
  public static FragmentArrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater.inflate would return parent instead of the new root, and bind needs the
    // layout's own root both to search under and to cast to CoordinatorLayout. Passing parent
    // still lets the root's layout parameters be created from it.
    View root = inflater.inflate(R.layout.fragment_arriving, parent, false);
    // Attachment is done here by hand instead. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id beneath rootView and either returns a complete binding or throws; it
   * never returns a partly filled one. Every call repeats the whole search, so callers that bind
   * the same tree more than once pay for it each time.
   */
  @NonNull
  public static FragmentArrivingBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets each failing check jump straight past the return to the error code
    // below. The return at the block's end is the only other way out.
    missingId: {
      // Each id is written to the shared variable before its lookup, so the value is right
      // whenever a break fires. Swapping the two steps would make the error name the previous view
      // instead of the absent one.
      id = R.id.addressFrom;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and the result is cast to the declared local type. A view with the right id but
      // the wrong class fails here with ClassCastException, not with the missing-id error. If
      // rootView is not a ViewGroup, the helper finds nothing, and the error names addressFrom,
      // the first id checked.
      ConstraintLayout addressFrom = ViewBindings.findChildViewById(rootView, id);
      if (addressFrom == null) {
        break missingId;
      }

      id = R.id.addressTo;
      ConstraintLayout addressTo = ViewBindings.findChildViewById(rootView, id);
      if (addressTo == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.basicOrderInfo;
      ConstraintLayout basicOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicOrderInfo == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.call;
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.callTitle;
      TextView callTitle = ViewBindings.findChildViewById(rootView, id);
      if (callTitle == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.car;
      // Looked up as a plain View because only the included layout's root is needed at this point.
      // The typed wrapping follows the null check, so ItemCarSelectionBinding.bind is never handed
      // null.
      View car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }
      // Wraps the included root so its inner views are exposed as fields of the nested binding.
      ItemCarSelectionBinding binding_car = ItemCarSelectionBinding.bind(car);

      id = R.id.carHolder;
      LinearLayout carHolder = ViewBindings.findChildViewById(rootView, id);
      if (carHolder == null) {
        break missingId;
      }

      id = R.id.carLicensePlate;
      TextView carLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (carLicensePlate == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.destinationAddress;
      TextView destinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (destinationAddress == null) {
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

      id = R.id.dialog;
      CancelDialogView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.displayCar;
      ImageView displayCar = ViewBindings.findChildViewById(rootView, id);
      if (displayCar == null) {
        break missingId;
      }

      id = R.id.displayCarClick;
      View displayCarClick = ViewBindings.findChildViewById(rootView, id);
      if (displayCarClick == null) {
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
      // Same include pattern as car. The result is kept under a binding_ name so the plain View
      // local stays distinct from what the constructor receives.
      DividerBinding binding_divider2 = DividerBinding.bind(divider2);

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      DividerBinding binding_divider3 = DividerBinding.bind(divider3);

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
      DividerBinding binding_divider6 = DividerBinding.bind(divider6);

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.driverCar;
      ImageView driverCar = ViewBindings.findChildViewById(rootView, id);
      if (driverCar == null) {
        break missingId;
      }

      id = R.id.driverName;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driverRating;
      TextView driverRating = ViewBindings.findChildViewById(rootView, id);
      if (driverRating == null) {
        break missingId;
      }

      id = R.id.everythingGroup;
      Group everythingGroup = ViewBindings.findChildViewById(rootView, id);
      if (everythingGroup == null) {
        break missingId;
      }

      id = R.id.gap1;
      View gap1 = ViewBindings.findChildViewById(rootView, id);
      if (gap1 == null) {
        break missingId;
      }

      id = R.id.gap2;
      View gap2 = ViewBindings.findChildViewById(rootView, id);
      if (gap2 == null) {
        break missingId;
      }

      id = R.id.gap3;
      View gap3 = ViewBindings.findChildViewById(rootView, id);
      if (gap3 == null) {
        break missingId;
      }

      id = R.id.gap4;
      View gap4 = ViewBindings.findChildViewById(rootView, id);
      if (gap4 == null) {
        break missingId;
      }

      id = R.id.heart;
      AppCompatImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // Wraps the included info sub-layout; the constructor receives this nested binding, not the
      // View found above.
      InfoDialogBinding binding_info = InfoDialogBinding.bind(info);

      id = R.id.license;
      TextView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wraps the included loader sub-layout in the same way before it is passed on.
      ProgressBarBinding binding_loader = ProgressBarBinding.bind(loader);

      id = R.id.longDash;
      View longDash = ViewBindings.findChildViewById(rootView, id);
      if (longDash == null) {
        break missingId;
      }

      id = R.id.mainInfo;
      LinearLayout mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = R.id.myLocation;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.odometerHolder;
      ConstraintLayout odometerHolder = ViewBindings.findChildViewById(rootView, id);
      if (odometerHolder == null) {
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

      id = R.id.priceNext;
      ImageView priceNext = ViewBindings.findChildViewById(rootView, id);
      if (priceNext == null) {
        break missingId;
      }

      // No lookup for the root's own id: the helper skips rootView itself, so the root is simply
      // cast and later passed as rootArriving. If the layout's root is not a CoordinatorLayout,
      // the cast throws ClassCastException here, and ids after this point are never checked.
      CoordinatorLayout rootArriving = (CoordinatorLayout) rootView;

      id = R.id.saveDestinationAddress;
      TextView saveDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveDestinationAddress == null) {
        break missingId;
      }

      id = R.id.saveDestinationButton;
      ConstraintLayout saveDestinationButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDestinationButton == null) {
        break missingId;
      }

      id = R.id.saveDestinationGroup;
      Group saveDestinationGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveDestinationGroup == null) {
        break missingId;
      }

      id = R.id.saveDestinationTitle;
      TextView saveDestinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveDestinationTitle == null) {
        break missingId;
      }

      id = R.id.screenName;
      TextView screenName = ViewBindings.findChildViewById(rootView, id);
      if (screenName == null) {
        break missingId;
      }

      id = R.id.showYourLocationDescription;
      TextView showYourLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (showYourLocationDescription == null) {
        break missingId;
      }

      id = R.id.showYourLocationHolder;
      ConstraintLayout showYourLocationHolder = ViewBindings.findChildViewById(rootView, id);
      if (showYourLocationHolder == null) {
        break missingId;
      }

      // Typed as SwitchCompat, so a different switch class under this id fails the cast instead of
      // binding.
      id = R.id.showYourLocationSwitch;
      SwitchCompat showYourLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showYourLocationSwitch == null) {
        break missingId;
      }

      id = R.id.showYourLocationTitle;
      TextView showYourLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (showYourLocationTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeBox;
      LinearLayout timeBox = ViewBindings.findChildViewById(rootView, id);
      if (timeBox == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.tripPrice;
      TextView tripPrice = ViewBindings.findChildViewById(rootView, id);
      if (tripPrice == null) {
        break missingId;
      }

      // Last lookup. The order of all these checks matters only for which id an error names when
      // several views are absent at once.
      id = R.id.tripPriceTitle;
      TextView tripPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripPriceTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the rootView field,
      // so rootView and rootArriving receive the same object.
      return new FragmentArrivingBinding((CoordinatorLayout) rootView, addressFrom, addressTo,
          barrier, basicOrderInfo, bottomSheet, call, callTitle, cancelButton, cancelOrder,
          binding_car, carHolder, carLicensePlate, carName, destinationAddress,
          destinationLocation, destinationLocationImg, destinationLocationTitle, dialog, displayCar,
          displayCarClick, divider1, binding_divider2, binding_divider3, divider4, divider5,
          binding_divider6, divider7, divider8, divider9, driverCar, driverName, driverRating,
          everythingGroup, gap1, gap2, gap3, gap4, heart, binding_info, license, binding_loader,
          longDash, mainInfo, myLocation, next, odometerHolder, passengerLocation,
          passengerLocationImg, passengerLocationTitle, paymentMethod, paymentMethodIcon,
          paymentTypeInfo, paymentTypeTitle, priceNext, rootArriving, saveDestinationAddress,
          saveDestinationButton, saveDestinationGroup, saveDestinationTitle, screenName,
          showYourLocationDescription, showYourLocationHolder, showYourLocationSwitch,
          showYourLocationTitle, time, timeBox, timeValue, tripPrice, tripPriceTitle);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so an
    // absent carName produces the message "Missing required view with ID: <package>:id/carName".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding object is created at all, in keeping with the @NonNull
    // declared on every field. Callers never receive an instance with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
