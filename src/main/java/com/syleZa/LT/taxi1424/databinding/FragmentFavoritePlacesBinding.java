/*
 * Binds the fragment_favorite_places layout, whose FrameLayout root holds one required
 * RecyclerView looked up by id. Both inflate overloads end in bind, which either returns a binding
 * with favPlacesRecycler set or throws a NullPointerException naming the missing id.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentFavoritePlacesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView favPlacesRecycler;

  private FragmentFavoritePlacesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView favPlacesRecycler) {
    this.rootView = rootView;
    this.favPlacesRecycler = favPlacesRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind searches; attaching,
    // when requested, is done by addView.
    View root = inflater.inflate(R.layout.fragment_favorite_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritePlacesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean favPlacesRecycler was not found beneath the
    // root, so the message names R.id.favPlacesRecycler.
    missingId: {
      id = R.id.favPlacesRecycler;
      RecyclerView favPlacesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favPlacesRecycler == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, the type getRoot returns.
      return new FragmentFavoritePlacesBinding((FrameLayout) rootView, favPlacesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
