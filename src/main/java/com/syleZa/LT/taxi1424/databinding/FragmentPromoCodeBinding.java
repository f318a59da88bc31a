/*
 * Binds the promo-code screen's views to final fields, with the save control held as a nested
 * ItemSaveButtonBinding. bind looks up nine children in a fixed order, reuses the root itself as
 * rootPromo and wraps the save view in its own binding. It returns an instance only when every
 * lookup succeeds and otherwise throws, naming the first missing id. Both inflate overloads route
 * through bind, so the same checks apply whether a caller inflates a new tree or binds an existing
 * one.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;
import com.stripe.android.view.CardNumberEditText;

public final class FragmentPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addedSum;

  @NonNull
  public final View cardNameDivider;

  @NonNull
  public final TextView codeCorrect;

  @NonNull
  public final FrameLayout correctLayout;

  @NonNull
  public final FrameLayout incorrectLayout;

  /**
   * The field is typed as Stripe's CardNumberEditText. If the layout puts another view class under
   * this id, the implicit cast at the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardNumberEditText promoCode;

  @NonNull
  public final TextView promoCodeTitle;

  /**
   * This is the same object as rootView, so getRoot() and rootPromo hand back one view.
   */
  @NonNull
  public final ConstraintLayout rootPromo;

  @NonNull
  public final ItemSaveButtonBinding save;

  @NonNull
  public final FrameLayout saveButtonFrame;

  private FragmentPromoCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addedSum,
      @NonNull View cardNameDivider, @NonNull TextView codeCorrect,
      @NonNull FrameLayout correctLayout, @NonNull FrameLayout incorrectLayout,
      @NonNull CardNumberEditText promoCode, @NonNull TextView promoCodeTitle,
      @NonNull ConstraintLayout rootPromo, @NonNull ItemSaveButtonBinding save,
      @NonNull FrameLayout saveButtonFrame) {
    this.rootView = rootView;
    this.addedSum = addedSum;
    this.cardNameDivider = cardNameDivider;
    this.codeCorrect = codeCorrect;
    this.correctLayout = correctLayout;
    this.incorrectLayout = incorrectLayout;
    this.promoCode = promoCode;
    this.promoCodeTitle = promoCodeTitle;
    this.rootPromo = rootPromo;
    this.save = save;
    this.saveButtonFrame = saveButtonFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached whatever the flag says, and the parent only supplies
    // LayoutParams. A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and reports it.
    int id;
    missingId: {
      id = R.id.addedSum;
      TextView addedSum = ViewBindings.findChildViewById(rootView, id);
      if (addedSum == null) {
        break missingId;
      }

      id = R.id.cardNameDivider;
      View cardNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardNameDivider == null) {
        break missingId;
      }

      id = R.id.codeCorrect;
      TextView codeCorrect = ViewBindings.findChildViewById(rootView, id);
      if (codeCorrect == null) {
        break missingId;
      }

      id = R.id.correctLayout;
      FrameLayout correctLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctLayout == null) {
        break missingId;
      }

      id = R.id.incorrectLayout;
      FrameLayout incorrectLayout = ViewBindings.findChildViewById(rootView, id);
      if (incorrectLayout == null) {
        break missingId;
      }

      id = R.id.promoCode;
      CardNumberEditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promoCodeTitle;
      TextView promoCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTitle == null) {
        break missingId;
      }

      // This is not a lookup: the root itself fills this role, so there is no null check here. A
      // root that is not a ConstraintLayout throws ClassCastException at this point, before the
      // save lookup runs.
      ConstraintLayout rootPromo = (ConstraintLayout) rootView;

      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      // This wraps the found save view in its own binding before the saveButtonFrame lookup.
      ItemSaveButtonBinding binding_save = ItemSaveButtonBinding.bind(save);

      id = R.id.saveButtonFrame;
      FrameLayout saveButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonFrame == null) {
        break missingId;
      }

      // This casts the same root again, and the cast already succeeded for rootPromo above.
      return new FragmentPromoCodeBinding((ConstraintLayout) rootView, addedSum, cardNameDivider,
          codeCorrect, correctLayout, incorrectLayout, promoCode, promoCodeTitle, rootPromo,
          binding_save, saveButtonFrame);
    }
    // Reports only the first missing id in the order above, in full form such as
    // "com.syleZa.LT.taxi1424:id/save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
