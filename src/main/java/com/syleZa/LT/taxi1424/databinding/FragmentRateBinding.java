/*
 * Binds the rating screen's views to final fields: a comment field, five star images and their
 * holder, dividers and layouts, with the confirm button as a nested ItemConfirmButtonBinding. Both
 * inflate overloads create the tree and delegate to bind. bind resolves fourteen ids in a fixed
 * order and casts the root to ConstraintLayout. The five stars are separate fields rather than an
 * array, so any code that treats them as a group has to collect them itself. If any lookup fails,
 * bind throws and no binding is produced.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText comment;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentTitle;

  /**
   * This is a binding for the included button rather than a view, and it is built from the view
   * found under R.id.confirm.
   */
  @NonNull
  public final ItemConfirmButtonBinding confirm;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final FrameLayout rateLayout;

  /**
   * Each star is looked up and null-checked on its own, in order from star1 to star5.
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

  /**
   * Only bind calls this, once all fourteen references have been found non-null.
   */
  private FragmentRateBinding(@NonNull ConstraintLayout rootView, @NonNull EditText comment,
      @NonNull LinearLayout commentLayout, @NonNull TextView commentTitle,
      @NonNull ItemConfirmButtonBinding confirm, @NonNull View divider, @NonNull View divider2,
      @NonNull FrameLayout headerLayout, @NonNull FrameLayout rateLayout,
      @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2,
      @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4,
      @NonNull AppCompatImageView star5, @NonNull LinearLayout starsHolder) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.commentTitle = commentTitle;
    this.confirm = confirm;
    this.divider = divider;
    this.divider2 = divider2;
    this.headerLayout = headerLayout;
    this.rateLayout = rateLayout;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starsHolder = starsHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived LayoutParams and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflation is always detached, and the parent only supplies LayoutParams. When
    // attachToParent is true, the parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and reports it.
    int id;
    missingId: {
      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.confirm;
      // This is fetched as a plain View and handed to the nested binding, which works with its
      // concrete children.
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }
      // The nested binding is built here, before divider and every later lookup is tried.
      ItemConfirmButtonBinding binding_confirm = ItemConfirmButtonBinding.bind(confirm);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      FrameLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      // If several stars are missing, only the lowest-numbered one is reported, because the block
      // is left at the first null.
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

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new FragmentRateBinding((ConstraintLayout) rootView, comment, commentLayout,
          commentTitle, binding_confirm, divider, divider2, headerLayout, rateLayout, star1, star2,
          star3, star4, star5, starsHolder);
    }
    // Gives the full resource name, for example "com.syleZa.LT.taxi1424:id/star3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
