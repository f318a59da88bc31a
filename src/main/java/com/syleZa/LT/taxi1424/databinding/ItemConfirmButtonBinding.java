/*
 * Binds item_confirm_button, a confirm control made of a label, an icon, a progress bar, a
 * redScheduled marker view and a scheduledOrder image under a ConstraintLayout root. inflate
 * creates the tree and delegates to bind, which looks up the five children by id in a fixed order.
 * bind returns a binding only when all five are present and throws NullPointerException naming the
 * first missing one otherwise. Unlike the other bindings, this class has no field for the root
 * besides getRoot().
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class ItemConfirmButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final ImageView confirmIcon;

    @NonNull
    public final ProgressBar confirmProgressBar;

    /**
     * redScheduled is typed as plain View, so any view class with this id satisfies the lookup.
     * The typed fields beside it require matching classes.
     */
    @NonNull
    public final View redScheduled;

    @NonNull
    public final ImageView scheduledOrder;

    private ItemConfirmButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm, @NonNull ImageView confirmIcon, @NonNull ProgressBar confirmProgressBar, @NonNull View redScheduled, @NonNull ImageView scheduledOrder) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.confirmIcon = confirmIcon;
        this.confirmProgressBar = confirmProgressBar;
        this.redScheduled = redScheduled;
        this.scheduledOrder = scheduledOrder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching applies the parent's layout params. If
        // attachToParent is true, the parent must not be null, because addView is called on it
        // below.
        View root = inflater.inflate(R.layout.item_confirm_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmButtonBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up; it is reported if that view is missing.
        int id;
        // A null result from any lookup breaks out of this block with id naming that view, which
        // turns every missing child into the same error path.
        missingId: {
            // The order is confirm, confirmIcon, confirmProgressBar, redScheduled, scheduledOrder.
            // With confirmIcon and scheduledOrder both absent, the error names confirmIcon only.
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.confirmIcon;
            ImageView confirmIcon = ViewBindings.findChildViewById(rootView, id);
            if (confirmIcon == null) {
                break missingId;
            }

            id = R.id.confirmProgressBar;
            ProgressBar confirmProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (confirmProgressBar == null) {
                break missingId;
            }

            id = R.id.redScheduled;
            View redScheduled = ViewBindings.findChildViewById(rootView, id);
            if (redScheduled == null) {
                break missingId;
            }

            id = R.id.scheduledOrder;
            ImageView scheduledOrder = ViewBindings.findChildViewById(rootView, id);
            if (scheduledOrder == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups succeed. A missing child is
            // therefore reported before a wrong root type raises ClassCastException.
            return new ItemConfirmButtonBinding((ConstraintLayout) rootView, confirm, confirmIcon,
                    confirmProgressBar, redScheduled, scheduledOrder);
        }
        // getResourceName converts the numeric id into its "package:id/name" form for the message,
        // so the failure names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
