/*
 * Holds typed references to the views of the fragment_scheduled_order_restriction layout: a title,
 * the changeAddress and cancelScheduled rows with their texts and dividers, and a confirm area
 * whose button is wrapped in its own ItemConfirmButtonBinding. A caller gets an instance from
 * inflate, which inflates the layout and passes the root to bind, or from bind on a view it has
 * already inflated. bind resolves every field before the private constructor runs, so a returned
 * object has no null fields. If a lookup fails, bind throws instead of returning a partial
 * binding.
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

public final class FragmentScheduledOrderRestrictionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind stores the exact view it was given here, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cancelScheduledDivider;

  @NonNull
  public final ConstraintLayout cancelScheduledLayout;

  @NonNull
  public final TextView cancelScheduledText;

  @NonNull
  public final View changeAddressDivider;

  @NonNull
  public final ConstraintLayout changeAddressLayout;

  @NonNull
  public final TextView changeAddressText;

  /**
   * A nested binding rather than a plain view: bind finds the view with id confirm and wraps it
   * with ItemConfirmButtonBinding.bind, so that included layout's children are reached through
   * this object.
   */
  @NonNull
  public final ItemConfirmButtonBinding confirm;

  @NonNull
  public final View confirmDivider;

  @NonNull
  public final FrameLayout confirmLayout;

  @NonNull
  public final View dialogLayout;

  @NonNull
  public final TextView title;

  /**
   * Arguments are matched by position, and several share the type View or TextView, so swapping
   * two of them here or in the call in bind still compiles but points fields at the wrong views.
   */
  private FragmentScheduledOrderRestrictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cancelScheduledDivider, @NonNull ConstraintLayout cancelScheduledLayout,
      @NonNull TextView cancelScheduledText, @NonNull View changeAddressDivider,
      @NonNull ConstraintLayout changeAddressLayout, @NonNull TextView changeAddressText,
      @NonNull ItemConfirmButtonBinding confirm, @NonNull View confirmDivider,
      @NonNull FrameLayout confirmLayout, @NonNull View dialogLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelScheduledDivider = cancelScheduledDivider;
    this.cancelScheduledLayout = cancelScheduledLayout;
    this.cancelScheduledText = cancelScheduledText;
    this.changeAddressDivider = changeAddressDivider;
    this.changeAddressLayout = changeAddressLayout;
    this.changeAddressText = changeAddressText;
    this.confirm = confirm;
    this.confirmDivider = confirmDivider;
    this.confirmLayout = confirmLayout;
    this.dialogLayout = dialogLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduledOrderRestrictionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduledOrderRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's layout params. Attaching
    // stays false here and is done by hand below, because inflating with attach set to true
    // returns the parent, and bind needs the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_scheduled_order_restriction, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduledOrderRestrictionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Because id is reassigned before every lookup, the code after this block reports the exact
    // lookup that failed, and later views are never searched. For example, if
    // cancelScheduledLayout is absent, id still equals R.id.cancelScheduledLayout when control
    // leaves, and cancelScheduledText is never looked up.
    missingId: {
      id = R.id.cancelScheduledDivider;
      // The search runs over the views below rootView, not over rootView itself.
      View cancelScheduledDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancelScheduledDivider == null) {
        break missingId;
      }

      id = R.id.cancelScheduledLayout;
      // The generic result is cast to the variable's type, so a view with this id but of another
      // class throws ClassCastException rather than the missing-view error.
      ConstraintLayout cancelScheduledLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelScheduledLayout == null) {
        break missingId;
      }

      id = R.id.cancelScheduledText;
      TextView cancelScheduledText = ViewBindings.findChildViewById(rootView, id);
      if (cancelScheduledText == null) {
        break missingId;
      }

      id = R.id.changeAddressDivider;
      View changeAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressDivider == null) {
        break missingId;
      }

      id = R.id.changeAddressLayout;
      ConstraintLayout changeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressLayout == null) {
        break missingId;
      }

      id = R.id.changeAddressText;
      TextView changeAddressText = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressText == null) {
        break missingId;
      }

      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }
      // The nested bind runs as soon as confirm is found, before the ids after it are checked.
      ItemConfirmButtonBinding binding_confirm = ItemConfirmButtonBinding.bind(confirm);

      id = R.id.confirmDivider;
      View confirmDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmDivider == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      FrameLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      View dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded, so a root of another class
      // surfaces as ClassCastException only when all children exist.
      return new FragmentScheduledOrderRestrictionBinding((ConstraintLayout) rootView,
          cancelScheduledDivider, cancelScheduledLayout, cancelScheduledText, changeAddressDivider,
          changeAddressLayout, changeAddressText, binding_confirm, confirmDivider, confirmLayout,
          dialogLayout, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
