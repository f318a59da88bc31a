/*
 * Wraps a screen layout rooted in a ConstraintLayout that has a header frame, back and title
 * views, a divider and a RecyclerView. Both inflate overloads end in bind. bind resolves the five
 * children by ID and throws NullPointerException naming the first missing one, so a returned
 * instance has no null fields.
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

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as found in the layout; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView aboutUsRecycler;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView title;

  private FragmentAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboutUsRecycler, @NonNull ImageView back, @NonNull View divider,
      @NonNull FrameLayout header, @NonNull TextView title) {
    this.rootView = rootView;
    this.aboutUsRecycler = aboutUsRecycler;
    this.back = back;
    this.divider = divider;
    this.header = header;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is passed to bind. The
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error below can name it.
    int id;
    missingId: {
      id = R.id.aboutUsRecycler;
      // Lookups search below the root, and each result is cast to the variable's type, so a
      // non-RecyclerView under this ID throws ClassCastException.
      RecyclerView aboutUsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRecycler == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAboutUsBinding((ConstraintLayout) rootView, aboutUsRecycler, back, divider,
          header, title);
    }
    // Only reached by a break. The stored ID becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
