/*
 * Gives a screen typed, non-null references to the views of the fragment_going layout that bind
 * looks up, so callers never repeat findViewById work. Instances come only from the static
 * factories. inflate turns the layout resource into a view tree, optionally attaches it, and hands
 * it to bind, which resolves each ID in a fixed order and passes the results to the private
 * constructor. If an ID cannot be found, bind stops at the first one and throws a
 * NullPointerException naming that resource, so a returned binding has every field filled. Four
 * entries are bindings built over included sub-layouts rather than plain views, and every field is
 * final and set once.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing this class's fields.
 */
public final class FragmentGoingBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and returned by getRoot. bind casts the root to
   * CoordinatorLayout, so any other root type fails with ClassCastException once the lookups
   * before that cast have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like the other public fields, this is set once from a lookup in bind and is never null in a
   * returned instance, because bind throws rather than construct with an absent view. The declared
   * type must match the layout's view class, or the generic lookup's assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout addressTo;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final ConstraintLayout basicOrderInfo;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final TextView callTitle;

  @NonNull
  public final TextView carLicensePlate;

  @NonNull
  public final TextView carName;

  @NonNull
  public final FrameLayout childHolder;

  @NonNull
  public final TextView destinationAddress;

  @NonNull
  public final TextView destinationLocation;

  @NonNull
  public final ImageView destinationLocationImg;

  @NonNull
  public final TextView destinationLocationTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  /**
   * Holds the DividerBinding built over the view found under this ID, not the view itself, so the
   * divider's contents are reached through that binding object; divider3 works the same way.
   */
  @NonNull
  public final DividerBinding divider2;

  @NonNull
  public final DividerBinding divider3;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final ImageView driverCar;

  @NonNull
  public final ConstraintLayout driverInfoHolder;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverRating;

  @NonNull
  public final ConstraintLayout eMoneyHolder;

  @NonNull
  public final TextView eMoneyInWallet;

  @NonNull
  public final ImageView eMoneyLogo;

  @NonNull
  public final TextView eMoneyTitle;

  @NonNull
  public final View gap3;

  @NonNull
  public final AppCompatImageView heart;

  /**
   * Wraps the view found under R.id.info in an InfoDialogBinding, so the sub-layout's own views
   * are reached through that object rather than through a plain View.
   */
  @NonNull
  public final InfoDialogBinding info;

  @NonNull
  public final TextView license;

  /**
   * Wraps the view found under R.id.loader in a ProgressBarBinding instead of exposing it as a
   * plain View.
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
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ImageView next1;

  @NonNull
  public final ImageView next2;

  @NonNull
  public final ConstraintLayout odometerHolder;

  @NonNull
  public final ConstraintLayout paymentMethod;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  @NonNull
  public final TextView paymentTypeInfo;

  @NonNull
  public final TextView paymentTypeTitle;

  @NonNull
  public final ConstraintLayout rateDriverHolder;

  @NonNull
  public final TextView rateDriverTitle;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootGoing;

  @NonNull
  public final TextView saveDestinationAddress;

  @NonNull
  public final ConstraintLayout saveDestinationButton;

  @NonNull
  public final TextView saveDestinationTitle;

  @NonNull
  public final TextView screenName;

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
  public final LinearLayout timeBox;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final AppCompatImageView tipsArrow;

  @NonNull
  public final ConstraintLayout tipsButton;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView tripPrice;

  @NonNull
  public final TextView tripPriceTitle;

  /**
   * Private so that bind is the only path to an instance, which is what lets every field be
   * declared non-null; parameters follow the field order and are stored without checks.
   */
  private FragmentGoingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addressTo, @NonNull TextView arrivalTime,
      @NonNull ConstraintLayout basicOrderInfo, @NonNull FrameLayout bottomSheet,
      @NonNull LinearLayout call, @NonNull TextView callTitle, @NonNull TextView carLicensePlate,
      @NonNull TextView carName, @NonNull FrameLayout childHolder,
      @NonNull TextView destinationAddress, @NonNull TextView destinationLocation,
      @NonNull ImageView destinationLocationImg, @NonNull TextView destinationLocationTitle,
      @NonNull View divider1, @NonNull View divider10, @NonNull View divider11,
      @NonNull View divider12, @NonNull View divider13, @NonNull View divider14,
      @NonNull DividerBinding divider2, @NonNull DividerBinding divider3, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider7, @NonNull View divider8, @NonNull View divider9,
      @NonNull ImageView driverCar, @NonNull ConstraintLayout driverInfoHolder,
      @NonNull TextView driverName, @NonNull TextView driverRating,
      @NonNull ConstraintLayout eMoneyHolder, @NonNull TextView eMoneyInWallet,
      @NonNull ImageView eMoneyLogo, @NonNull TextView eMoneyTitle, @NonNull View gap3,
      @NonNull AppCompatImageView heart, @NonNull InfoDialogBinding info, @NonNull TextView license,
      @NonNull ProgressBarBinding loader, @NonNull View longDash, @NonNull LinearLayout mainInfo,
      @NonNull ImageView myLocation, @NonNull NestedScrollView nestedScroll,
      @NonNull ImageView next1, @NonNull ImageView next2,
      @NonNull ConstraintLayout odometerHolder, @NonNull ConstraintLayout paymentMethod,
      @NonNull AppCompatImageView paymentMethodIcon, @NonNull TextView paymentTypeInfo,
      @NonNull TextView paymentTypeTitle, @NonNull ConstraintLayout rateDriverHolder,
      @NonNull TextView rateDriverTitle, @NonNull CoordinatorLayout rootGoing,
      @NonNull TextView saveDestinationAddress, @NonNull ConstraintLayout saveDestinationButton,
      @NonNull TextView saveDestinationTitle, @NonNull TextView screenName,
      @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2,
      @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4,
      @NonNull AppCompatImageView star5, @NonNull LinearLayout starsHolder,
      @NonNull LinearLayout timeBox, @NonNull TextView timeValue,
      @NonNull AppCompatImageView tipsArrow, @NonNull ConstraintLayout tipsButton,
      @NonNull TextView tipsTitle, @NonNull TextView tripPrice,
      @NonNull TextView tripPriceTitle) {
    // Each argument is stored as given; the nested-binding and rootGoing parameters arrive already
    // wrapped or cast by bind.
    this.rootView = rootView;
    this.addressTo = addressTo;
    this.arrivalTime = arrivalTime;
    this.basicOrderInfo = basicOrderInfo;
    this.bottomSheet = bottomSheet;
    this.call = call;
    this.callTitle = callTitle;
    this.carLicensePlate = carLicensePlate;
    this.carName = carName;
    this.childHolder = childHolder;
    this.destinationAddress = destinationAddress;
    this.destinationLocation = destinationLocation;
    this.destinationLocationImg = destinationLocationImg;
    this.destinationLocationTitle = destinationLocationTitle;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.driverCar = driverCar;
    this.driverInfoHolder = driverInfoHolder;
    this.driverName = driverName;
    this.driverRating = driverRating;
    this.eMoneyHolder = eMoneyHolder;
    this.eMoneyInWallet = eMoneyInWallet;
    this.eMoneyLogo = eMoneyLogo;
    this.eMoneyTitle = eMoneyTitle;
    this.gap3 = gap3;
    this.heart = heart;
    this.info = info;
    this.license = license;
    this.loader = loader;
    this.longDash = longDash;
    this.mainInfo = mainInfo;
    this.myLocation = myLocation;
    this.nestedScroll = nestedScroll;
    this.next1 = next1;
    this.next2 = next2;
    this.odometerHolder = odometerHolder;
    this.paymentMethod = paymentMethod;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentTypeInfo = paymentTypeInfo;
    this.paymentTypeTitle = paymentTypeTitle;
    this.rateDriverHolder = rateDriverHolder;
    this.rateDriverTitle = rateDriverTitle;
    this.rootGoing = rootGoing;
    this.saveDestinationAddress = saveDestinationAddress;
    this.saveDestinationButton = saveDestinationButton;
    this.saveDestinationTitle = saveDestinationTitle;
    this.screenName = screenName;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starsHolder = starsHolder;
    this.timeBox = timeBox;
    this.timeValue = timeValue;
    this.tipsArrow = tipsArrow;
    this.tipsButton = tipsButton;
    this.tipsTitle = tipsTitle;
    this.tripPrice = tripPrice;
    this.tripPriceTitle = tripPriceTitle;
  }

  /**
   * Returns the root stored at construction, typed as CoordinatorLayout; placing it in a window or
   * parent is the caller's job unless inflate attached it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent; the false flag keeps that null parent
    // from ever reaching addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null, since
   * addView is called on it directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentGoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout parameters and the call
    // returns the layout's own root rather than the parent. Attaching is then done explicitly,
    // which keeps root the value that bind receives.
    View root = inflater.inflate(R.layout.fragment_going, parent, false);
    if (attachToParent) {
      // addView with no index appends root as the last child of parent, keeping the layout
      // parameters already generated from parent during inflation.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if an ID is absent the exception is thrown with
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and builds the binding. It works on any tree whose
   * root is a CoordinatorLayout and which holds all looked-up IDs below that root, not only one
   * produced by inflate.
   */
  @NonNull
  public static FragmentGoingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. Each step assigns it before searching so that, on failure, it
    // names exactly the view that was absent.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after the block, while full
    // success returns from inside it, so code after the block runs only on failure. The label
    // shares its name with the String local declared later, which Java allows because labels have
    // their own namespace.
    missingId: {
      id = R.id.addressTo;
      // findChildViewById is generic, so the result is cast to the variable's declared type here.
      // It searches the descendants of rootView and returns null when none carries the ID.
      ConstraintLayout addressTo = ViewBindings.findChildViewById(rootView, id);
      if (addressTo == null) {
        // Abandons the remaining lookups at the first absent view. With arrivalTime absent, for
        // example, id is left at R.id.arrivalTime and none of the later IDs are tried.
        break missingId;
      }

      id = R.id.arrivalTime;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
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

      id = R.id.childHolder;
      FrameLayout childHolder = ViewBindings.findChildViewById(rootView, id);
      if (childHolder == null) {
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

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // Lookups run in the order written, which sorts by name, so divider10 through divider14 come
      // before divider2. When several IDs are absent, the error names the earliest one in this
      // order.
      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.divider14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      // The divider view is wrapped only after its null check, so DividerBinding.bind never
      // receives null; the plain divider2 view is not kept, only its binding.
      DividerBinding binding_divider2 = DividerBinding.bind(divider2);

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      // Same wrapping as for divider2; binding_divider3 is what the constructor receives in the
      // divider3 position.
      DividerBinding binding_divider3 = DividerBinding.bind(divider3);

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

      id = R.id.driverInfoHolder;
      ConstraintLayout driverInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoHolder == null) {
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

      id = R.id.eMoneyHolder;
      ConstraintLayout eMoneyHolder = ViewBindings.findChildViewById(rootView, id);
      if (eMoneyHolder == null) {
        break missingId;
      }

      id = R.id.eMoneyInWallet;
      TextView eMoneyInWallet = ViewBindings.findChildViewById(rootView, id);
      if (eMoneyInWallet == null) {
        break missingId;
      }

      id = R.id.eMoneyLogo;
      ImageView eMoneyLogo = ViewBindings.findChildViewById(rootView, id);
      if (eMoneyLogo == null) {
        break missingId;
      }

      id = R.id.eMoneyTitle;
      TextView eMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (eMoneyTitle == null) {
        break missingId;
      }

      id = R.id.gap3;
      View gap3 = ViewBindings.findChildViewById(rootView, id);
      if (gap3 == null) {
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
      // Wraps the included info view after its null check; from here on only binding_info is
      // passed on, not the raw view.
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
      // Builds the loader's ProgressBarBinding from the found view, again only after the null
      // check has passed.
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

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.next1;
      ImageView next1 = ViewBindings.findChildViewById(rootView, id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.next2;
      ImageView next2 = ViewBindings.findChildViewById(rootView, id);
      if (next2 == null) {
        break missingId;
      }

      id = R.id.odometerHolder;
      ConstraintLayout odometerHolder = ViewBindings.findChildViewById(rootView, id);
      if (odometerHolder == null) {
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

      // Takes the root itself rather than searching for it. If the root is another view type, the
      // cast throws ClassCastException instead of the NullPointerException used for absent IDs.
      CoordinatorLayout rootGoing = (CoordinatorLayout) rootView;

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

      id = R.id.starsHolder;
      LinearLayout starsHolder = ViewBindings.findChildViewById(rootView, id);
      if (starsHolder == null) {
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

      id = R.id.tipsArrow;
      AppCompatImageView tipsArrow = ViewBindings.findChildViewById(rootView, id);
      if (tipsArrow == null) {
        break missingId;
      }

      id = R.id.tipsButton;
      ConstraintLayout tipsButton = ViewBindings.findChildViewById(rootView, id);
      if (tipsButton == null) {
        break missingId;
      }

      id = R.id.tipsTitle;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.tripPrice;
      TextView tripPrice = ViewBindings.findChildViewById(rootView, id);
      if (tripPrice == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required ID was found under rootView.
      id = R.id.tripPriceTitle;
      TextView tripPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripPriceTitle == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, so getRoot and rootGoing return the same
      // object. Arguments must stay in the constructor's parameter order, because many share a
      // type and a swap would still compile.
      return new FragmentGoingBinding((CoordinatorLayout) rootView, addressTo, arrivalTime,
          basicOrderInfo, bottomSheet, call, callTitle, carLicensePlate, carName, childHolder,
          destinationAddress, destinationLocation, destinationLocationImg, destinationLocationTitle,
          divider1, divider10, divider11, divider12, divider13, divider14, binding_divider2,
          binding_divider3, divider5, divider6, divider7, divider8, divider9, driverCar,
          driverInfoHolder, driverName, driverRating, eMoneyHolder, eMoneyInWallet, eMoneyLogo,
          eMoneyTitle, gap3, heart, binding_info, license, binding_loader, longDash, mainInfo,
          myLocation, nestedScroll, next1, next2, odometerHolder, paymentMethod, paymentMethodIcon,
          paymentTypeInfo, paymentTypeTitle, rateDriverHolder, rateDriverTitle, rootGoing,
          saveDestinationAddress, saveDestinationButton, saveDestinationTitle, screenName, star1,
          star2, star3, star4, star5, starsHolder, timeBox, timeValue, tipsArrow, tipsButton,
          tipsTitle, tripPrice, tripPriceTitle);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full
    // package:type/entry name, such as one ending in id/arrivalTime, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException so callers never receive a binding with a null
    // field. The message ends with the resource name found just before.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
