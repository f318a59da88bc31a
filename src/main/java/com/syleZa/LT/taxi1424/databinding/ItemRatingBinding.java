/*
 * Holds direct references to the three views of the item_rating layout under its LinearLayout
 * root: two TextViews and a nested LinearLayout. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the root to bind, or they call bind on a view
 * they already have. bind checks the views one after another and either returns a complete binding
 * or throws naming the first absent ID.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class ItemRatingBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView rating;
    @NonNull
    public final LinearLayout ratingLayout;
    @NonNull
    public final TextView title;

    /**
     * Called only from bind, after each view has been found.
     */
    private ItemRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView rating,
                              @NonNull LinearLayout ratingLayout, @NonNull TextView title)
    {
        this.rootView = rootView;
        this.rating = rating;
        this.ratingLayout = ratingLayout;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent)
    {
        // Attaching is never left to the inflater, and the parent only supplies layout params. The
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rating, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemRatingBinding bind(@NonNull View rootView)
    {
        // A missing view breaks out of the block with its ID to report it.
        int id;
        missingId:
        {
            // Checks run in the order rating, ratingLayout, title. If both rating and title are
            // absent, the message names rating, because the break happens at the first gap.
            id = R.id.rating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if(rating == null)
                break missingId;

            id = R.id.ratingLayout;
            LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
            if(ratingLayout == null)
                break missingId;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if(title == null)
                break missingId;

            // The root must be a LinearLayout or this cast throws, even after all three lookups
            // have succeeded.
            return new ItemRatingBinding((LinearLayout) rootView, rating, ratingLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
