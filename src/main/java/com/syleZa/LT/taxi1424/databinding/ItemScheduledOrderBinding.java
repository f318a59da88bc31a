/*
 * Binds the item_scheduled_order layout, a LinearLayout root with eleven views found under it.
 * These are address labels and texts for both ends with their icons, a category, a date-time, a
 * safety text, and a cancel area with its label. Both inflate overloads inflate the layout and
 * pass the root to bind, which can also be called directly on an existing view. bind looks each
 * view up in the order the fields are declared, stops at the first one it cannot find and throws
 * with that ID's resource name, and otherwise builds the binding through the private constructor.
 * All references are final and fixed once built.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class ItemScheduledOrderBinding implements ViewBinding
{
    /**
     * Returned by getRoot. This is separate from cancelLayout, which is a FrameLayout looked up by
     * ID beneath it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView addressFrom;
    @NonNull
    public final TextView addressFromText;
    @NonNull
    public final TextView addressTo;
    @NonNull
    public final TextView addressToText;
    /**
     * A FrameLayout container looked up like the other views. Its label is the separate
     * cancelText.
     */
    @NonNull
    public final FrameLayout cancelLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView category;
    @NonNull
    public final TextView dateTime;
    @NonNull
    public final ImageView imageFrom;
    @NonNull
    public final ImageView imageTo;
    @NonNull
    public final TextView safetyText;

    /**
     * The argument order must match the field list. Many parameters share the TextView type, so
     * swapping two would still compile but bind the wrong views.
     */
    private ItemScheduledOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView addressFrom,
                                      @NonNull TextView addressFromText, @NonNull TextView addressTo,
                                      @NonNull TextView addressToText, @NonNull FrameLayout cancelLayout,
                                      @NonNull TextView cancelText, @NonNull TextView category,
                                      @NonNull TextView dateTime, @NonNull ImageView imageFrom,
                                      @NonNull ImageView imageTo, @NonNull TextView safetyText)
    {
        this.rootView = rootView;
        this.addressFrom = addressFrom;
        this.addressFromText = addressFromText;
        this.addressTo = addressTo;
        this.addressToText = addressToText;
        this.cancelLayout = cancelLayout;
        this.cancelText = cancelText;
        this.category = category;
        this.dateTime = dateTime;
        this.imageFrom = imageFrom;
        this.imageTo = imageTo;
        this.safetyText = safetyText;
    }

    @NonNull
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ItemScheduledOrderBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Without a parent, the inflater builds no layout params for the root, so its layout_
        // attributes are not applied when a container later adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduledOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent)
    {
        // Inflation never attaches here and addView does, so the root passed to bind is the same
        // in both cases. A non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.item_scheduled_order, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemScheduledOrderBinding bind(@NonNull View rootView)
    {
        // A missing view breaks out of the block with its ID to report it.
        int id;
        missingId:
        {
            // Eleven lookups follow, and each one sets id before searching, so at a break id
            // equals the ID of the first missing view. For example, if dateTime and imageTo are
            // both absent, the error names dateTime.
            id = R.id.addressFrom;
            TextView addressFrom = ViewBindings.findChildViewById(rootView, id);
            if(addressFrom == null)
                break missingId;

            id = R.id.addressFromText;
            TextView addressFromText = ViewBindings.findChildViewById(rootView, id);
            if(addressFromText == null)
                break missingId;

            id = R.id.addressTo;
            TextView addressTo = ViewBindings.findChildViewById(rootView, id);
            if(addressTo == null)
                break missingId;

            id = R.id.addressToText;
            TextView addressToText = ViewBindings.findChildViewById(rootView, id);
            if(addressToText == null)
                break missingId;

            // Expected to be a FrameLayout. A view of another type with this ID throws
            // ClassCastException here instead of being reported as missing.
            id = R.id.cancelLayout;
            FrameLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
            if(cancelLayout == null)
                break missingId;

            id = R.id.cancelText;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if(cancelText == null)
                break missingId;

            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if(category == null)
                break missingId;

            id = R.id.dateTime;
            TextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if(dateTime == null)
                break missingId;

            id = R.id.imageFrom;
            ImageView imageFrom = ViewBindings.findChildViewById(rootView, id);
            if(imageFrom == null)
                break missingId;

            id = R.id.imageTo;
            ImageView imageTo = ViewBindings.findChildViewById(rootView, id);
            if(imageTo == null)
                break missingId;

            id = R.id.safetyText;
            TextView safetyText = ViewBindings.findChildViewById(rootView, id);
            if(safetyText == null)
                break missingId;

            // Reachable only when all eleven views were found. The LinearLayout cast is the last
            // check and throws if the root is of another type.
            return new ItemScheduledOrderBinding((LinearLayout) rootView, addressFrom, addressFromText, addressTo,
                    addressToText, cancelLayout, cancelText, category, dateTime, imageFrom, imageTo, safetyText);
        }
        // getResourceName can itself throw NotFoundException if the ID is not present in the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
