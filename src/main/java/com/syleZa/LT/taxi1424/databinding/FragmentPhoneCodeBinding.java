/*
 * Wraps the inflated phone-code layout in an object whose public fields point straight at its
 * views, so callers need not look them up by id. Either inflate overload creates the view tree and
 * hands its root to bind. bind finds each of the seven required views once, casts the root to
 * ConstraintLayout and builds the instance through the private constructor. Every reference is
 * final and fixed at bind time, and a missing view makes bind throw instead of returning an object
 * with a null field.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final RecyclerView phoneCodeRecycler;

  @NonNull
  public final LinearLayout searchCodeLayout;

  @NonNull
  public final EditText searchCountryCode;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after checking every argument for null, so the fields can keep their
   * NonNull promise.
   */
  private FragmentPhoneCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clear, @NonNull FrameLayout header, @NonNull RecyclerView phoneCodeRecycler,
      @NonNull LinearLayout searchCodeLayout, @NonNull EditText searchCountryCode,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.header = header;
    this.phoneCodeRecycler = phoneCodeRecycler;
    this.searchCodeLayout = searchCodeLayout;
    this.searchCountryCode = searchCountryCode;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received and cast, so every field refers to one of its
    // descendants.
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that suit it, and the tree is always
    // inflated detached; attaching is done by hand below. A true attachToParent with a null parent
    // ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and reports it.
    int id;
    missingId: {
      id = R.id.back;
      // The lookups run in this fixed order, and that order decides which id is named when several
      // views are absent.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.phoneCodeRecycler;
      RecyclerView phoneCodeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeRecycler == null) {
        break missingId;
      }

      id = R.id.searchCodeLayout;
      LinearLayout searchCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCodeLayout == null) {
        break missingId;
      }

      id = R.id.searchCountryCode;
      EditText searchCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (searchCountryCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentPhoneCodeBinding((ConstraintLayout) rootView, back, clear, header,
          phoneCodeRecycler, searchCodeLayout, searchCountryCode, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
