/*
 * Binds the item_response_dialog layout, a ConstraintLayout root with two TextViews and an
 * ImageView that callers fill in. Each inflate overload inflates the layout, attaches it if asked,
 * and hands the root to bind. bind can also be used on a view inflated elsewhere. It resolves the
 * three views in a fixed order, then either builds the binding through the private constructor or
 * throws with the first missing ID, and the fields never change afterward.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class ItemResponseDialogBinding implements ViewBinding
{
    /**
     * Kept private and exposed through getRoot, which returns the same object on every call.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView responseAction;
    @NonNull
    public final TextView responseActionDetails;
    @NonNull
    public final ImageView responseImage;

    private ItemResponseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView responseAction,
                                      @NonNull TextView responseActionDetails, @NonNull ImageView responseImage)
    {
        this.rootView = rootView;
        this.responseAction = responseAction;
        this.responseActionDetails = responseActionDetails;
        this.responseImage = responseImage;
    }

    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    /**
     * With no parent, the inflater creates no layout params for the root, so its layout_
     * attributes in the XML are not applied.
     */
    @NonNull
    public static ItemResponseDialogBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResponseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent)
    {
        // Always inflates unattached and attaches through addView, so bind receives the same root
        // either way. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_response_dialog, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemResponseDialogBinding bind(@NonNull View rootView)
    {
        // A missing view breaks out of the block with its ID to report it.
        int id;
        missingId:
        {
            // Checks run in the order responseAction, responseActionDetails, responseImage. id
            // holds whichever ID was tried last, so at a break it names the first absent view.
            id = R.id.responseAction;
            TextView responseAction = ViewBindings.findChildViewById(rootView, id);
            if(responseAction == null)
                break missingId;

            id = R.id.responseActionDetails;
            TextView responseActionDetails = ViewBindings.findChildViewById(rootView, id);
            if(responseActionDetails == null)
                break missingId;

            id = R.id.responseImage;
            ImageView responseImage = ViewBindings.findChildViewById(rootView, id);
            if(responseImage == null)
                break missingId;

            // Reached only when all three lookups returned non-null. The cast still throws if the
            // root is not a ConstraintLayout.
            return new ItemResponseDialogBinding((ConstraintLayout) rootView, responseAction, responseActionDetails,
                    responseImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
