/*
 * Binds the profile layout's views to final fields, including a nested binding for the included
 * confirm button. Inflation creates the tree and passes it to bind. bind finds eight required
 * views in a fixed order, wraps the confirm view with ItemConfirmButtonBinding.bind and builds the
 * instance with the root cast to ConstraintLayout. A missing view aborts with an exception naming
 * its id, so no instance exists with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final ImageView back;

  /**
   * This holds a binding, not a view, and the confirm button's own children are reached through
   * it.
   */
  @NonNull
  public final ItemConfirmButtonBinding confirm;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final FrameLayout logoutLayout;

  @NonNull
  public final RecyclerView profileRecycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeableImageView userPhoto;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPhoto,
      @NonNull ImageView back, @NonNull ItemConfirmButtonBinding confirm,
      @NonNull FrameLayout header, @NonNull FrameLayout logoutLayout,
      @NonNull RecyclerView profileRecycler, @NonNull TextView title,
      @NonNull ShapeableImageView userPhoto) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.back = back;
    this.confirm = confirm;
    this.header = header;
    this.logoutLayout = logoutLayout;
    this.profileRecycler = profileRecycler;
    this.title = title;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams, and attaching happens separately below.
    // Passing true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and reports it.
    int id;
    missingId: {
      id = R.id.addPhoto;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      // This is fetched as a plain View because only the nested binding needs its concrete
      // children.
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }
      // The nested binding is built as soon as the confirm view is found, before the header and
      // later lookups are attempted.
      ItemConfirmButtonBinding binding_confirm = ItemConfirmButtonBinding.bind(confirm);

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      FrameLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.profileRecycler;
      RecyclerView profileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profileRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ShapeableImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, addPhoto, back, binding_confirm,
          header, logoutLayout, profileRecycler, title, userPhoto);
    }
    // The name is the full "package:type/entry" form, for example
    // "com.syleZa.LT.taxi1424:id/userPhoto".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
