/*
 * Binds the fragment_comment layout: an EditText for the comment, three TextViews, a FrameLayout
 * and an included save button wrapped in ItemSaveButtonBinding. The inflate overloads inflate the
 * layout without attaching it and pass the root to bind, which resolves each child by id in order
 * and throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView exampleComment;

  @NonNull
  public final TextView exampleComment2;

  /**
   * Refers to the same object as rootView, since bind takes it from the root by cast rather than
   * by lookup.
   */
  @NonNull
  public final ConstraintLayout rootComment;

  /**
   * Nested binding of the included save button layout, not the included view itself.
   */
  @NonNull
  public final ItemSaveButtonBinding saveInclude;

  @NonNull
  public final FrameLayout saveLayout;

  private FragmentCommentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText comment,
      @NonNull TextView commentTitle, @NonNull TextView exampleComment,
      @NonNull TextView exampleComment2, @NonNull ConstraintLayout rootComment,
      @NonNull ItemSaveButtonBinding saveInclude, @NonNull FrameLayout saveLayout) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentTitle = commentTitle;
    this.exampleComment = exampleComment;
    this.exampleComment2 = exampleComment2;
    this.rootComment = rootComment;
    this.saveInclude = saveInclude;
    this.saveLayout = saveLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, which bind needs; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each failed check breaks out with id still set to the missing view's id, so a single throw
    // below reports whichever lookup failed first.
    missingId: {
      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.exampleComment;
      TextView exampleComment = ViewBindings.findChildViewById(rootView, id);
      if (exampleComment == null) {
        break missingId;
      }

      id = R.id.exampleComment2;
      TextView exampleComment2 = ViewBindings.findChildViewById(rootView, id);
      if (exampleComment2 == null) {
        break missingId;
      }

      // No lookup is made for rootComment: it is the root itself, so a root that is not a
      // ConstraintLayout fails here with ClassCastException before the later lookups run.
      ConstraintLayout rootComment = (ConstraintLayout) rootView;

      id = R.id.saveInclude;
      View saveInclude = ViewBindings.findChildViewById(rootView, id);
      if (saveInclude == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, which the saveInclude field stores.
      ItemSaveButtonBinding binding_saveInclude = ItemSaveButtonBinding.bind(saveInclude);

      id = R.id.saveLayout;
      FrameLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      return new FragmentCommentBinding((ConstraintLayout) rootView, comment, commentTitle,
          exampleComment, exampleComment2, rootComment, binding_saveInclude, saveLayout);
    }
    // Reached only through a break; the resource name makes the message identify the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
