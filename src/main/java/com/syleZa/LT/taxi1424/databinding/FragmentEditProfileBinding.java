/*
 * Binds the fragment_edit_profile layout by finding four required children below its
 * ConstraintLayout root and storing them in public final fields. Both inflate overloads end in
 * bind. The save view is checked first and wrapped in an ItemSaveButtonBinding, so a binding holds
 * the wrapper rather than the raw view. The first missing id stops the process with a
 * NullPointerException that names it.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A wrapper over the view at R.id.save; saveLayout is a separate FrameLayout field.
   */
  @NonNull
  public final ItemSaveButtonBinding save;

  @NonNull
  public final FrameLayout saveLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText value;

  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSaveButtonBinding save, @NonNull FrameLayout saveLayout, @NonNull TextView title,
      @NonNull EditText value) {
    this.rootView = rootView;
    this.save = save;
    this.saveLayout = saveLayout;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent; addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // save comes first here, so a layout lacking it fails on R.id.save even if title and value are
    // also missing; only the first absent id is ever reported.
    missingId: {
      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      // Wrapping happens before saveLayout is looked up.
      ItemSaveButtonBinding binding_save = ItemSaveButtonBinding.bind(save);

      id = R.id.saveLayout;
      FrameLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new FragmentEditProfileBinding((ConstraintLayout) rootView, binding_save, saveLayout,
          title, value);
    }
    // Maps the id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
