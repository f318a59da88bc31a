/*
 * Gives typed, final references to the views of the fragment_category_details_with_order layout so
 * callers can reach them without their own id lookups. Either inflate overload builds the view
 * tree and passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up each required child by id in a fixed order, and the first one that is absent aborts the
 * whole binding with a NullPointerException naming that id. Once built, an instance only holds
 * references; it keeps no other state and does no work of its own.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/**
 * Instances come only from bind, since the constructor is private, so each public field points at
 * a view that bind actually found under the root.
 */
public final class FragmentCategoryDetailsWithOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the view it is given;
   * getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final TextView categoryDetailsTitle;

  @NonNull
  public final TextView categoryHighDemand;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Each price row has a holder layout plus a title and a value TextView, and all three are bound
   * separately, so a row can be hidden through its holder or filled through its value.
   */
  @NonNull
  public final ConstraintLayout cityKmPriceHolder;

  @NonNull
  public final TextView cityKmPriceTitle;

  @NonNull
  public final TextView cityKmPriceValue;

  @NonNull
  public final ImageView close;

  /**
   * A ConstraintLayout Group is a helper that references other views of the same layout; changing
   * its visibility applies to each referenced view, so one call can show or hide a whole block.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final Group discountGroup;

  @NonNull
  public final ConstraintLayout discountHolder;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final ConstraintLayout districtKmPriceHolder;

  @NonNull
  public final TextView districtKmPriceTitle;

  @NonNull
  public final TextView districtKmPriceValue;

  /**
   * divider0 through divider8 are plain separators typed only as View, so no widget-specific
   * methods are exposed on them.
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
  public final View divider8;

  @NonNull
  public final View emptyView;

  /**
   * Holds the nested binding of the included loader layout, not the included view itself; bind
   * wraps that view before storing it here.
   */
  @NonNull
  public final ProgressBarBinding loader;

  @NonNull
  public final ConstraintLayout minPriceHolder;

  @NonNull
  public final TextView minPriceTitle;

  @NonNull
  public final TextView minPriceValue;

  @NonNull
  public final ConstraintLayout passengerPlacesHolder;

  @NonNull
  public final TextView passengerPlacesTitle;

  @NonNull
  public final TextView passengerPlacesValue;

  @NonNull
  public final TextView preliminaryPriceDescription;

  @NonNull
  public final ConstraintLayout preliminaryPriceHolder;

  @NonNull
  public final TextView preliminaryPriceTitle;

  @NonNull
  public final TextView preliminaryPriceValue;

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
   * Only assigns. The parameter order must match the argument list in bind exactly: many
   * neighbouring parameters share a type, such as TextView or View, so a swap would still compile
   * but point fields at the wrong views.
   */
  private FragmentCategoryDetailsWithOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull View background, @NonNull FrameLayout bottomSheet,
      @NonNull TextView categoryDescription, @NonNull TextView categoryDetailsTitle,
      @NonNull TextView categoryHighDemand, @NonNull ImageView categoryImage,
      @NonNull TextView categoryTitle, @NonNull ConstraintLayout cityKmPriceHolder,
      @NonNull TextView cityKmPriceTitle, @NonNull TextView cityKmPriceValue,
      @NonNull ImageView close, @NonNull Group detailsGroup, @NonNull Group discountGroup,
      @NonNull ConstraintLayout discountHolder, @NonNull TextView discountTitle,
      @NonNull TextView discountValue, @NonNull ConstraintLayout districtKmPriceHolder,
      @NonNull TextView districtKmPriceTitle, @NonNull TextView districtKmPriceValue,
      @NonNull View divider0, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull View divider8, @NonNull View emptyView, @NonNull ProgressBarBinding loader,
      @NonNull ConstraintLayout minPriceHolder, @NonNull TextView minPriceTitle,
      @NonNull TextView minPriceValue, @NonNull ConstraintLayout passengerPlacesHolder,
      @NonNull TextView passengerPlacesTitle, @NonNull TextView passengerPlacesValue,
      @NonNull TextView preliminaryPriceDescription,
      @NonNull ConstraintLayout preliminaryPriceHolder, @NonNull TextView preliminaryPriceTitle,
      @NonNull TextView preliminaryPriceValue, @NonNull ConstraintLayout startPriceHolder,
      @NonNull TextView startPriceTitle, @NonNull TextView startPriceValue,
      @NonNull ConstraintLayout waitPriceHolder, @NonNull TextView waitPriceTitle,
      @NonNull TextView waitPriceValue) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.background = background;
    this.bottomSheet = bottomSheet;
    this.categoryDescription = categoryDescription;
    this.categoryDetailsTitle = categoryDetailsTitle;
    this.categoryHighDemand = categoryHighDemand;
    this.categoryImage = categoryImage;
    this.categoryTitle = categoryTitle;
    this.cityKmPriceHolder = cityKmPriceHolder;
    this.cityKmPriceTitle = cityKmPriceTitle;
    this.cityKmPriceValue = cityKmPriceValue;
    this.close = close;
    this.detailsGroup = detailsGroup;
    this.discountGroup = discountGroup;
    this.discountHolder = discountHolder;
    this.discountTitle = discountTitle;
    this.discountValue = discountValue;
    this.districtKmPriceHolder = districtKmPriceHolder;
    this.districtKmPriceTitle = districtKmPriceTitle;
    this.districtKmPriceValue = districtKmPriceValue;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.emptyView = emptyView;
    this.loader = loader;
    this.minPriceHolder = minPriceHolder;
    this.minPriceTitle = minPriceTitle;
    this.minPriceValue = minPriceValue;
    this.passengerPlacesHolder = passengerPlacesHolder;
    this.passengerPlacesTitle = passengerPlacesTitle;
    this.passengerPlacesValue = passengerPlacesValue;
    this.preliminaryPriceDescription = preliminaryPriceDescription;
    this.preliminaryPriceHolder = preliminaryPriceHolder;
    this.preliminaryPriceTitle = preliminaryPriceTitle;
    this.preliminaryPriceValue = preliminaryPriceValue;
    this.startPriceHolder = startPriceHolder;
    this.startPriceTitle = startPriceTitle;
    this.startPriceValue = startPriceValue;
    this.waitPriceHolder = waitPriceHolder;
    this.waitPriceTitle = waitPriceTitle;
    this.waitPriceValue = waitPriceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind was called with, cast to ConstraintLayout, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentCategoryDetailsWithOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and the caller
    // must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryDetailsWithOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of
    // the inflated root, while bind needs the root. A non-null parent still supplies the layout
    // params built from the root's width and height attributes.
    View root = inflater.inflate(R.layout.fragment_category_details_with_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent then throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws even though the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryDetailsWithOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // A labeled block lets every failed check jump to the single throw after it while id still
    // holds the id being searched. For example, if arrowDown and background are found but
    // bottomSheet is not, id equals R.id.bottomSheet at the break, no later lookup runs, and the
    // message names bottomSheet.
    missingId: {
      id = R.id.arrowDown;
      // The lookup's result is cast to the declared variable type, so a view of an unrelated class
      // under this id fails with ClassCastException rather than with the missing-view message.
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.categoryDescription;
      TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      id = R.id.categoryDetailsTitle;
      TextView categoryDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetailsTitle == null) {
        break missingId;
      }

      id = R.id.categoryHighDemand;
      TextView categoryHighDemand = ViewBindings.findChildViewById(rootView, id);
      if (categoryHighDemand == null) {
        break missingId;
      }

      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.cityKmPriceHolder;
      ConstraintLayout cityKmPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (cityKmPriceHolder == null) {
        break missingId;
      }

      id = R.id.cityKmPriceTitle;
      TextView cityKmPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityKmPriceTitle == null) {
        break missingId;
      }

      id = R.id.cityKmPriceValue;
      TextView cityKmPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (cityKmPriceValue == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      // Group is a View subclass, so it is found like any other child even though it draws nothing
      // itself.
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.discountGroup;
      Group discountGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.discountHolder;
      ConstraintLayout discountHolder = ViewBindings.findChildViewById(rootView, id);
      if (discountHolder == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.discountValue;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.districtKmPriceHolder;
      ConstraintLayout districtKmPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (districtKmPriceHolder == null) {
        break missingId;
      }

      id = R.id.districtKmPriceTitle;
      TextView districtKmPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (districtKmPriceTitle == null) {
        break missingId;
      }

      id = R.id.districtKmPriceValue;
      TextView districtKmPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (districtKmPriceValue == null) {
        break missingId;
      }

      // The nine dividers are checked one by one in number order, so the first absent one is the
      // one reported.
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

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loader;
      // Typed as plain View because only the included layout's root is needed here; its own
      // children are left to the nested binding.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; the field loader stores this wrapper, not the
      // view found just above.
      ProgressBarBinding binding_loader = ProgressBarBinding.bind(loader);

      id = R.id.minPriceHolder;
      ConstraintLayout minPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (minPriceHolder == null) {
        break missingId;
      }

      id = R.id.minPriceTitle;
      TextView minPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (minPriceTitle == null) {
        break missingId;
      }

      id = R.id.minPriceValue;
      TextView minPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (minPriceValue == null) {
        break missingId;
      }

      id = R.id.passengerPlacesHolder;
      ConstraintLayout passengerPlacesHolder = ViewBindings.findChildViewById(rootView, id);
      if (passengerPlacesHolder == null) {
        break missingId;
      }

      id = R.id.passengerPlacesTitle;
      TextView passengerPlacesTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerPlacesTitle == null) {
        break missingId;
      }

      id = R.id.passengerPlacesValue;
      TextView passengerPlacesValue = ViewBindings.findChildViewById(rootView, id);
      if (passengerPlacesValue == null) {
        break missingId;
      }

      id = R.id.preliminaryPriceDescription;
      TextView preliminaryPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (preliminaryPriceDescription == null) {
        break missingId;
      }

      id = R.id.preliminaryPriceHolder;
      ConstraintLayout preliminaryPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (preliminaryPriceHolder == null) {
        break missingId;
      }

      id = R.id.preliminaryPriceTitle;
      TextView preliminaryPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preliminaryPriceTitle == null) {
        break missingId;
      }

      id = R.id.preliminaryPriceValue;
      TextView preliminaryPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (preliminaryPriceValue == null) {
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

      // Last lookup of the sequence; the order of all lookups only decides which id is reported
      // when several are missing.
      id = R.id.waitPriceValue;
      TextView waitPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (waitPriceValue == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView to ConstraintLayout
      // happens only here, after all lookups, so a root of another class fails with
      // ClassCastException instead of the missing-view message.
      return new FragmentCategoryDetailsWithOrderBinding((ConstraintLayout) rootView, arrowDown,
          background, bottomSheet, categoryDescription, categoryDetailsTitle, categoryHighDemand,
          categoryImage, categoryTitle, cityKmPriceHolder, cityKmPriceTitle, cityKmPriceValue,
          close, detailsGroup, discountGroup, discountHolder, discountTitle, discountValue,
          districtKmPriceHolder, districtKmPriceTitle, districtKmPriceValue, divider0, divider1,
          divider2, divider3, divider4, divider5, divider6, divider7, divider8, emptyView,
          binding_loader, minPriceHolder, minPriceTitle, minPriceValue, passengerPlacesHolder,
          passengerPlacesTitle, passengerPlacesValue, preliminaryPriceDescription,
          preliminaryPriceHolder, preliminaryPriceTitle, preliminaryPriceValue, startPriceHolder,
          startPriceTitle, startPriceValue, waitPriceHolder, waitPriceTitle, waitPriceValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:id/entry, so the message names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that want to handle a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
