/*
 * Binds the car selection layout to typed, final fields. Four of them (the confirm area, header,
 * car selection item and payment item) are nested bindings built from included views. inflate
 * builds the layout and calls bind, which looks up each required id in turn and throws at the
 * first one it cannot find. headLayout is not looked up: it is the root view itself, so it refers
 * to the same object getRoot returns.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentCarSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; headLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemConfirmButtonBinding confirmLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * Not found by id but taken from the root view in bind, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout headLayout;

  /**
   * Nested binding built from the view with id header.
   */
  @NonNull
  public final ItemHeaderBinding header;

  @NonNull
  public final FrameLayout itemCarLayout;

  /**
   * Nested binding built from the view with id itemCarSelection.
   */
  @NonNull
  public final ItemCarSelectionBinding itemCarSelection;

  @NonNull
  public final ItemPaymentBinding itemPayment;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final ConstraintLayout recyclerLayout;

  @NonNull
  public final RecyclerView selectionCarRecycler;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private FragmentCarSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemConfirmButtonBinding confirmLayout, @NonNull ConstraintLayout detailsLayout,
      @NonNull ConstraintLayout headLayout, @NonNull ItemHeaderBinding header,
      @NonNull FrameLayout itemCarLayout, @NonNull ItemCarSelectionBinding itemCarSelection,
      @NonNull ItemPaymentBinding itemPayment, @NonNull ImageView myLocation,
      @NonNull ConstraintLayout recyclerLayout, @NonNull RecyclerView selectionCarRecycler) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.detailsLayout = detailsLayout;
    this.headLayout = headLayout;
    this.header = header;
    this.itemCarLayout = itemCarLayout;
    this.itemCarSelection = itemCarSelection;
    this.itemPayment = itemPayment;
    this.myLocation = myLocation;
    this.recyclerLayout = recyclerLayout;
    this.selectionCarRecycler = selectionCarRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no layout params to go into and are
   * ignored.
   */
  @NonNull
  public static FragmentCarSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false so that it returns the layout root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_car_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out with id set to the failed lookup; the return at the end is
    // reached only when all lookups succeed.
    missingId: {
      id = R.id.confirmLayout;
      View confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }
      // This nested bind runs before detailsLayout is even looked up, so an error inside the
      // confirm layout is raised ahead of any missing id that comes later here.
      ItemConfirmButtonBinding binding_confirmLayout = ItemConfirmButtonBinding.bind(confirmLayout);

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before header is searched for.
      ConstraintLayout headLayout = (ConstraintLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // ItemHeaderBinding.bind, like the other nested binds, can throw on its own for views
      // missing inside its included layout.
      ItemHeaderBinding binding_header = ItemHeaderBinding.bind(header);

      id = R.id.itemCarLayout;
      FrameLayout itemCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCarLayout == null) {
        break missingId;
      }

      id = R.id.itemCarSelection;
      View itemCarSelection = ViewBindings.findChildViewById(rootView, id);
      if (itemCarSelection == null) {
        break missingId;
      }
      ItemCarSelectionBinding binding_itemCarSelection
          = ItemCarSelectionBinding.bind(itemCarSelection);

      id = R.id.itemPayment;
      View itemPayment = ViewBindings.findChildViewById(rootView, id);
      if (itemPayment == null) {
        break missingId;
      }
      ItemPaymentBinding binding_itemPayment = ItemPaymentBinding.bind(itemPayment);

      id = R.id.myLocation;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      ConstraintLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.selectionCarRecycler;
      RecyclerView selectionCarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectionCarRecycler == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail once the one above has passed.
      return new FragmentCarSelectionBinding((ConstraintLayout) rootView, binding_confirmLayout,
          detailsLayout, headLayout, binding_header, itemCarLayout, binding_itemCarSelection,
          binding_itemPayment, myLocation, recyclerLayout, selectionCarRecycler);
    }
    // For example, if the confirm, details, header, car and payment views are found but myLocation
    // is not, id still holds R.id.myLocation, and the message ends with its resource name in the
    // package:id/myLocation form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
