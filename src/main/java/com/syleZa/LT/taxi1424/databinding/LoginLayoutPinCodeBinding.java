/*
 * Gives typed access to the login_layout_pin_code layout, whose ConstraintLayout root also serves
 * as pinCodeLayout, beside a pin EditText and a title. inflate builds the tree and passes the root
 * to bind. bind searches for the two views by ID and throws naming the first absent one, or
 * returns a binding whose references stay fixed.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class LoginLayoutPinCodeBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText pinCode;
    /**
     * The same instance as rootView, not a child view.
     */
    @NonNull
    public final ConstraintLayout pinCodeLayout;
    @NonNull
    public final TextView pinCodeTitle;

    private LoginLayoutPinCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText pinCode,
                                      @NonNull ConstraintLayout pinCodeLayout, @NonNull TextView pinCodeTitle)
    {
        this.rootView = rootView;
        this.pinCode = pinCode;
        this.pinCodeLayout = pinCodeLayout;
        this.pinCodeTitle = pinCodeTitle;
    }

    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static LoginLayoutPinCodeBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLayoutPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent)
    {
        // Here the parent only shapes the layout params, and addView does the attaching, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.login_layout_pin_code, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LoginLayoutPinCodeBinding bind(@NonNull View rootView)
    {
        // A missing view breaks out of the block with its ID to report it.
        int id;
        missingId:
        {
            // pinCode is checked first, so if both views are absent, the error names pinCode.
            id = R.id.pinCode;
            EditText pinCode = ViewBindings.findChildViewById(rootView, id);
            if(pinCode == null)
                break missingId;

            // Placed between the two lookups, so a root that is not a ConstraintLayout throws
            // after pinCode is found but before pinCodeTitle is checked.
            ConstraintLayout pinCodeLayout = (ConstraintLayout) rootView;
            id = R.id.pinCodeTitle;
            TextView pinCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if(pinCodeTitle == null)
                break missingId;

            return new LoginLayoutPinCodeBinding((ConstraintLayout) rootView, pinCode, pinCodeLayout, pinCodeTitle);
        }
        // Reached only through a break, with id holding the ID of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
