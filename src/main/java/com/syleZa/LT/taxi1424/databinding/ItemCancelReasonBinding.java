/*
 * Binds item_cancel_reason, a row with a check mark image, a divider, a reasonComment EditText and
 * a reasonTitle label under a ConstraintLayout root. Callers either inflate a new tree or pass an
 * existing one to bind. bind checks the four children in that order and either returns a fully
 * populated binding or throws NullPointerException naming the absent view. Every field is final
 * and set once in the constructor, so each one refers to the view found when bind ran.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class ItemCancelReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkMark;

    @NonNull
    public final View divider;

    /**
     * Because this field is typed as EditText, the layout view with id reasonComment must be an
     * EditText or a subclass of it. A plain TextView there makes bind fail with ClassCastException
     * when the lookup result is assigned.
     */
    @NonNull
    public final EditText reasonComment;

    @NonNull
    public final TextView reasonTitle;

    private ItemCancelReasonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkMark, @NonNull View divider, @NonNull EditText reasonComment, @NonNull TextView reasonTitle) {
        this.rootView = rootView;
        this.checkMark = checkMark;
        this.divider = divider;
        this.reasonComment = reasonComment;
        this.reasonTitle = reasonTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the parent's layout params on the view. When
        // attachToParent is true, the parent has to be non-null, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.item_cancel_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCancelReasonBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up; it is reported if that view is missing.
        int id;
        // Each failed lookup jumps straight to the error path with id set to that view. For
        // example, if checkMark is present but divider is missing, the message names divider, and
        // reasonComment and reasonTitle are never searched.
        missingId: {
            id = R.id.checkMark;
            ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
            if (checkMark == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.reasonComment;
            EditText reasonComment = ViewBindings.findChildViewById(rootView, id);
            if (reasonComment == null) {
                break missingId;
            }

            id = R.id.reasonTitle;
            TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
            if (reasonTitle == null) {
                break missingId;
            }

            // This cast assumes the inflated root is a ConstraintLayout. A root of another type
            // fails with ClassCastException, not with the missing-view message.
            return new ItemCancelReasonBinding((ConstraintLayout) rootView, checkMark, divider,
                    reasonComment, reasonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
