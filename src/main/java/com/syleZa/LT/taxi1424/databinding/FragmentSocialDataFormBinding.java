/*
 * Holds typed references to the views of a contact-details form whose root is a CoordinatorLayout:
 * a bottom sheet container, text inputs for name, last name, email and phone, and the labels and
 * images around them. bind resolves all eleven child views in a fixed order and stops at the first
 * one missing, so a built instance never has a null field. Both inflate overloads finish by
 * calling bind.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/** Typed view holder for R.layout.fragment_social_data_form. */
public final class FragmentSocialDataFormBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView confirmDataTitle;

    @NonNull
    public final TextView continueTitle;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText lastNameInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneNumber;

    @NonNull
    public final TextView phoneNumberCode;

    @NonNull
    public final ImageView phoneNumberFlag;

    /**
     * Typed only as View, so callers get no widget-specific methods, and bind accepts whatever
     * view class the layout declares under this id.
     */
    @NonNull
    public final View phoneNumberView;

    /**
     * Private, so instances come only from bind, which has already null-checked every child view
     * it passes in.
     */
    private FragmentSocialDataFormBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout bottomSheet, @NonNull ImageView close,
            @NonNull TextView confirmDataTitle, @NonNull TextView continueTitle,
            @NonNull EditText emailInput, @NonNull EditText lastNameInput,
            @NonNull EditText nameInput, @NonNull EditText phoneNumber,
            @NonNull TextView phoneNumberCode, @NonNull ImageView phoneNumberFlag,
            @NonNull View phoneNumberView) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.close = close;
        this.confirmDataTitle = confirmDataTitle;
        this.continueTitle = continueTitle;
        this.emailInput = emailInput;
        this.lastNameInput = lastNameInput;
        this.nameInput = nameInput;
        this.phoneNumber = phoneNumber;
        this.phoneNumberCode = phoneNumberCode;
        this.phoneNumberFlag = phoneNumberFlag;
        this.phoneNumberView = phoneNumberView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialDataFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialDataFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // Because of the explicit addView below, a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_social_data_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialDataFormBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path after it with
        // one break, instead of nesting eleven if statements.
        missingId: {
            // Lookups run in field order, and that order decides the reported id. If close and
            // emailInput were both absent, the break after close fires first and the message names
            // close.
            id = R.id.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirmDataTitle;
            TextView confirmDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmDataTitle == null) {
                break missingId;
            }

            id = R.id.continueTitle;
            TextView continueTitle = ViewBindings.findChildViewById(rootView, id);
            if (continueTitle == null) {
                break missingId;
            }

            id = R.id.emailInput;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.lastNameInput;
            EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }

            id = R.id.nameInput;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.phoneNumberCode;
            TextView phoneNumberCode = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberCode == null) {
                break missingId;
            }

            id = R.id.phoneNumberFlag;
            ImageView phoneNumberFlag = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberFlag == null) {
                break missingId;
            }

            // This is the last lookup; control reaches the constructor call only when it also
            // succeeds.
            id = R.id.phoneNumberView;
            View phoneNumberView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberView == null) {
                break missingId;
            }

            // The cast needs the layout root to be a CoordinatorLayout; otherwise
            // ClassCastException is thrown even though every child was found.
            return new FragmentSocialDataFormBinding((CoordinatorLayout) rootView, bottomSheet,
                    close, confirmDataTitle, continueTitle, emailInput, lastNameInput, nameInput,
                    phoneNumber, phoneNumberCode, phoneNumberFlag, phoneNumberView);
        }
        // Reached only through a break. id then still holds the failed lookup's id, which
        // getResourceName turns into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
