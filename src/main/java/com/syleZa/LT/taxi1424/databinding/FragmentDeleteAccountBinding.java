/*
 * Binds the fragment_delete_account layout. The inflate overloads build it, bind finds six
 * required children beneath the ConstraintLayout root, and the private constructor stores them in
 * public final fields. The view at R.id.save is wrapped in an ItemSaveButtonBinding rather than
 * exposed directly. Binding stops at the first absent id and throws a NullPointerException naming
 * it, so any returned instance has all fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final RecyclerView questionnaireRecycler;

  @NonNull
  public final EditText reasonComment;

  /**
   * A wrapper over the view at R.id.save; the button's parts are reached through this
   * ItemSaveButtonBinding's members.
   */
  @NonNull
  public final ItemSaveButtonBinding save;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after all six lookups have succeeded.
   */
  private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull FrameLayout deleteLayout,
      @NonNull RecyclerView questionnaireRecycler, @NonNull EditText reasonComment,
      @NonNull ItemSaveButtonBinding save, @NonNull TextView title) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.deleteLayout = deleteLayout;
    this.questionnaireRecycler = questionnaireRecycler;
    this.reasonComment = reasonComment;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind to search; addView
    // then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one stores its id first. If, say, reasonComment is
    // absent, the block breaks with id set to R.id.reasonComment, and save and title are never
    // looked up.
    missingId: {
      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      FrameLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.questionnaireRecycler;
      RecyclerView questionnaireRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireRecycler == null) {
        break missingId;
      }

      id = R.id.reasonComment;
      EditText reasonComment = ViewBindings.findChildViewById(rootView, id);
      if (reasonComment == null) {
        break missingId;
      }

      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      // Wrapping happens straight after the non-null check, before title is looked up.
      ItemSaveButtonBinding binding_save = ItemSaveButtonBinding.bind(save);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, commentLayout,
          deleteLayout, questionnaireRecycler, reasonComment, binding_save, title);
    }
    // Converts the id left by the break into its resource name, which gives the exception message
    // a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
