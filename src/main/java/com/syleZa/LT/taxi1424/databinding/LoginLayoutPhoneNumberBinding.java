/*
 * Binds the login_layout_phone_number layout, a ConstraintLayout root that is also exposed as
 * phoneLayout. Under it are an editable number field, a code text, a flag image, a nested layout,
 * a title and a plain view. Either inflate overload creates the tree and passes the root to bind,
 * which can also bind a tree the caller built. bind casts the root first, then looks up the six
 * views in declaration order. The first one it cannot find is named in a NullPointerException;
 * otherwise all seven references go to the private constructor and stay fixed.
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

public final class LoginLayoutPhoneNumberBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView. The inner container is the separate phoneNumberLayout.
     */
    @NonNull
    public final ConstraintLayout phoneLayout;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final TextView phoneNumberCode;
    @NonNull
    public final ImageView phoneNumberFlag;
    @NonNull
    public final ConstraintLayout phoneNumberLayout;
    @NonNull
    public final TextView phoneNumberTitle;
    /**
     * Typed as View, so the lookup accepts a widget of any type with this ID.
     */
    @NonNull
    public final View phoneNumberView;

    /**
     * Of the parameters, three are ConstraintLayout and two are TextView, so the order must match
     * bind's call or views end up in the wrong fields with no error.
     */
    private LoginLayoutPhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout phoneLayout,
                                          @NonNull EditText phoneNumber, @NonNull TextView phoneNumberCode,
                                          @NonNull ImageView phoneNumberFlag, @NonNull ConstraintLayout phoneNumberLayout,
                                          @NonNull TextView phoneNumberTitle, @NonNull View phoneNumberView)
    {
        this.rootView = rootView;
        this.phoneLayout = phoneLayout;
        this.phoneNumber = phoneNumber;
        this.phoneNumberCode = phoneNumberCode;
        this.phoneNumberFlag = phoneNumberFlag;
        this.phoneNumberLayout = phoneNumberLayout;
        this.phoneNumberTitle = phoneNumberTitle;
        this.phoneNumberView = phoneNumberView;
    }

    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static LoginLayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater)
    {
        // A null parent means no layout params are created for the root, so its layout_ attributes
        // in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent)
    {
        // Inflates detached and attaches with addView, so bind always gets the inflated root. A
        // true attachToParent requires a parent.
        View root = inflater.inflate(R.layout.login_layout_phone_number, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LoginLayoutPhoneNumberBinding bind(@NonNull View rootView)
    {
        // A missing view breaks out of the block with its ID to report it.
        int id;
        missingId:
        {
            // Cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException, never the missing-view error.
            ConstraintLayout phoneLayout = (ConstraintLayout) rootView;
            // From here, each lookup sets id first. For example, if phoneNumberFlag is missing, id
            // is R.id.phoneNumberFlag at the break and the three later views are not searched.
            id = R.id.phoneNumber;
            EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if(phoneNumber == null)
                break missingId;

            id = R.id.phoneNumberCode;
            TextView phoneNumberCode = ViewBindings.findChildViewById(rootView, id);
            if(phoneNumberCode == null)
                break missingId;

            id = R.id.phoneNumberFlag;
            ImageView phoneNumberFlag = ViewBindings.findChildViewById(rootView, id);
            if(phoneNumberFlag == null)
                break missingId;

            id = R.id.phoneNumberLayout;
            // Nested under the root and found by search, unlike phoneLayout.
            ConstraintLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if(phoneNumberLayout == null)
                break missingId;

            id = R.id.phoneNumberTitle;
            TextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if(phoneNumberTitle == null)
                break missingId;

            id = R.id.phoneNumberView;
            View phoneNumberView = ViewBindings.findChildViewById(rootView, id);
            if(phoneNumberView == null)
                break missingId;

            return new LoginLayoutPhoneNumberBinding((ConstraintLayout) rootView, phoneLayout, phoneNumber,
                    phoneNumberCode, phoneNumberFlag, phoneNumberLayout, phoneNumberTitle, phoneNumberView);
        }
        // Turns the failing ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
