/*
 * Holds typed references to the views of the fragment_categories layout, so code can reach them
 * without repeated id lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by id and wraps the four included layouts in
 * their own binding classes. It then either returns one fully populated instance or throws, naming
 * the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/**
 * Instances can only be created through bind, because the constructor is private; every field is
 * final and is set once, so a binding keeps pointing at the same views for its whole life.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  /**
   * This is the same object as rootCategories: bind casts the one root view to ConstraintLayout
   * for both, so a root of any other type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View background;

  @NonNull
  public final View background2;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ConstraintLayout categories;

  @NonNull
  public final LinearLayout categoriesLayout;

  @NonNull
  public final RecyclerView categoriesLong;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView commentLayout;

  /**
   * A nested binding over the included confirm-button view rather than the view itself; reach the
   * view through its getRoot.
   */
  @NonNull
  public final ItemConfirmButtonBinding confirmLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View expand;

  /**
   * firstCategory and secondCategory share the ItemCategoryBinding type, while thirdCategory uses
   * ItemHalfCategoryBinding, so their child fields can differ.
   */
  @NonNull
  public final ItemCategoryBinding firstCategory;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final ConstraintLayout payment;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final View redDotComment;

  /**
   * Not found by id: bind takes it from the root view passed in, so it cannot be missing.
   */
  @NonNull
  public final ConstraintLayout rootCategories;

  @NonNull
  public final ItemCategoryBinding secondCategory;

  @NonNull
  public final View shadow;

  @NonNull
  public final ItemHalfCategoryBinding thirdCategory;

  /**
   * Stores its arguments without checking them; non-null values are guaranteed only because bind
   * returns early on the first null lookup.
   */
  private FragmentCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View background, @NonNull View background2, @NonNull LinearLayout bottomLayout,
      @NonNull FrameLayout bottomSheet, @NonNull ImageView cardIcon, @NonNull TextView cardName,
      @NonNull TextView cardNumber, @NonNull ConstraintLayout categories,
      @NonNull LinearLayout categoriesLayout, @NonNull RecyclerView categoriesLong,
      @NonNull ImageView close, @NonNull ImageView commentLayout,
      @NonNull ItemConfirmButtonBinding confirmLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View divider, @NonNull View expand, @NonNull ItemCategoryBinding firstCategory,
      @NonNull FrameLayout headerLayout, @NonNull TextView headerTitle,
      @NonNull ImageView myLocation, @NonNull ConstraintLayout payment,
      @NonNull ConstraintLayout paymentLayout, @NonNull View redDotComment,
      @NonNull ConstraintLayout rootCategories, @NonNull ItemCategoryBinding secondCategory,
      @NonNull View shadow, @NonNull ItemHalfCategoryBinding thirdCategory) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.background2 = background2;
    this.bottomLayout = bottomLayout;
    this.bottomSheet = bottomSheet;
    this.cardIcon = cardIcon;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.categories = categories;
    this.categoriesLayout = categoriesLayout;
    this.categoriesLong = categoriesLong;
    this.close = close;
    this.commentLayout = commentLayout;
    this.confirmLayout = confirmLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.expand = expand;
    this.firstCategory = firstCategory;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.myLocation = myLocation;
    this.payment = payment;
    this.paymentLayout = paymentLayout;
    this.redDotComment = redDotComment;
    this.rootCategories = rootCategories;
    this.secondCategory = secondCategory;
    this.shadow = shadow;
    this.thirdCategory = thirdCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, which is the view a host adds to its hierarchy or
    // returns as the fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is detached and its layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when the caller asked for it, and attaches
    // manually below; passing the parent still lets the inflater create layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when one fails, it still holds that view's id for the
    // error message.
    int id;
    // Labeled block: each break jumps straight past the return to the error code below, so the
    // return inside is the only normal exit.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id; lookups run in this fixed order, so if several ids are missing only the first is
      // reported.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background2;
      View background2 = ViewBindings.findChildViewById(rootView, id);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardName;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.categories;
      ConstraintLayout categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categoriesLayout;
      LinearLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.categoriesLong;
      RecyclerView categoriesLong = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLong == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      ImageView commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      // Typed as a plain View because it is the root of an included layout, which is wrapped in
      // its own binding next.
      View confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }
      // The nested bind checks that included layout's own children and can throw its own
      // missing-view error before this method finishes.
      ItemConfirmButtonBinding binding_confirmLayout = ItemConfirmButtonBinding.bind(confirmLayout);

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand;
      View expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.firstCategory;
      View firstCategory = ViewBindings.findChildViewById(rootView, id);
      if (firstCategory == null) {
        break missingId;
      }
      // Only the view with this id is searched, so the category children are found inside this
      // included instance and not inside secondCategory.
      ItemCategoryBinding binding_firstCategory = ItemCategoryBinding.bind(firstCategory);

      id = R.id.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.myLocation;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.payment;
      ConstraintLayout payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.redDotComment;
      View redDotComment = ViewBindings.findChildViewById(rootView, id);
      if (redDotComment == null) {
        break missingId;
      }

      // Cast without a null check because the root passed in is non-null; it throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootCategories = (ConstraintLayout) rootView;

      id = R.id.secondCategory;
      View secondCategory = ViewBindings.findChildViewById(rootView, id);
      if (secondCategory == null) {
        break missingId;
      }
      ItemCategoryBinding binding_secondCategory = ItemCategoryBinding.bind(secondCategory);

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.thirdCategory;
      View thirdCategory = ViewBindings.findChildViewById(rootView, id);
      if (thirdCategory == null) {
        break missingId;
      }
      // ItemHalfCategoryBinding expects a different child set than ItemCategoryBinding, so the
      // included layout for this id must match that class.
      ItemHalfCategoryBinding binding_thirdCategory = ItemHalfCategoryBinding.bind(thirdCategory);

      // rootView is cast a second time here, so the rootView and rootCategories fields hold the
      // same object.
      return new FragmentCategoriesBinding((ConstraintLayout) rootView, back, background,
          background2, bottomLayout, bottomSheet, cardIcon, cardName, cardNumber, categories,
          categoriesLayout, categoriesLong, close, commentLayout, binding_confirmLayout,
          coordinatorLayout, divider, expand, binding_firstCategory, headerLayout, headerTitle,
          myLocation, payment, paymentLayout, redDotComment, rootCategories, binding_secondCategory,
          shadow, binding_thirdCategory);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, ending in id/back for the first lookup, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding surfaces as NullPointerException, from bind and
    // from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
