/*
 * Holds typed references to the views of the fragment_menu layout, including its RecyclerView, a
 * Material ShapeableImageView and the ConstraintLayout root. inflate creates the view tree and
 * passes its root to bind. bind looks up twelve children by id in a fixed order and builds the
 * binding only if all are found. Otherwise it throws and names the first id that was missing.
 * rootMenu and getRoot refer to the same root object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout menu;

  /**
   * The binding only holds this reference; the adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final ImageView next;

  @NonNull
  public final FrameLayout orderNow;

  @NonNull
  public final TextView payment;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final TextView paymentTitle;

  /**
   * bind does not look this up by id but casts the root itself to it, so it is always the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootMenu;

  @NonNull
  public final TextView userName;

  /**
   * The layout must declare a ShapeableImageView under this id, because the assignment in bind
   * casts to that class.
   */
  @NonNull
  public final ShapeableImageView userPhoto;

  /**
   * Private, so instances come only from bind, after every child lookup has found a view.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @Nullable LinearLayout accountLayout, @Nullable ImageView cardIcon,
      @Nullable TextView confirm, @Nullable LinearLayout menu, @Nullable RecyclerView menuRecycler,
      @Nullable ImageView next, @Nullable FrameLayout orderNow, @Nullable TextView payment,
      @Nullable ConstraintLayout paymentLayout, @Nullable TextView paymentTitle,
      @NonNull ConstraintLayout rootMenu, @Nullable TextView userName,
      @Nullable ShapeableImageView userPhoto) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.cardIcon = cardIcon;
    this.confirm = confirm;
    this.menu = menu;
    this.menuRecycler = menuRecycler;
    this.next = next;
    this.orderNow = orderNow;
    this.payment = payment;
    this.paymentLayout = paymentLayout;
    this.paymentTitle = paymentTitle;
    this.rootMenu = rootMenu;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params, so the caller places getRoot()
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, and a non-null parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    // Lookups run in this order and stop at the first null. For example, a layout without
    // menuRecycler fails there, even if later ids are missing too, and the message names
    // menuRecycler.
    missingId: {
      id = R.id.accountLayout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuRecycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.orderNow;
      FrameLayout orderNow = ViewBindings.findChildViewById(rootView, id);
      if (orderNow == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the fragment_menu root is another view type.
      ConstraintLayout rootMenu = (ConstraintLayout) rootView;

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ShapeableImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // Only reached when all twelve child lookups returned non-null views.
      return new FragmentMenuBinding((ConstraintLayout) rootView, accountLayout, cardIcon, confirm,
          menu, menuRecycler, next, orderNow, payment, paymentLayout, paymentTitle, rootMenu,
          userName, userPhoto);
    }
    // Turns the numeric id into its resource name so the exception message identifies the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
