/*
 * Wraps the item_questionnaire_header layout, a FrameLayout root holding one TextView, so callers
 * reach the title without doing their own lookups. Both inflate overloads lead into bind, which
 * finds the child by ID and builds the instance through the private constructor. bind can also be
 * used on its own for a view inflated elsewhere, and the references never change once set.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class ItemQuestionnaireHeaderBinding implements ViewBinding
{
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView title;

    /**
     * Private, so every instance comes from bind and has both views checked as non-null.
     */
    private ItemQuestionnaireHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView title)
    {
        this.rootView = rootView;
        this.title = title;
    }

    @NonNull
    public FrameLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ItemQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent)
    {
        // The parent is passed only so the root gets layout params that suit it, and attaching is
        // done separately below. A true attachToParent needs a non-null parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.item_questionnaire_header, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemQuestionnaireHeaderBinding bind(@NonNull View rootView)
    {
        // A missing view breaks out of the block with its ID to report it.
        int id;
        missingId:
        {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if(title == null)
                break missingId;

            // The cast throws ClassCastException if the given root is not a FrameLayout, even when
            // the title was found.
            return new ItemQuestionnaireHeaderBinding((FrameLayout) rootView, title);
        }
        // getResourceName gives the package:type/entry form, so the message names the layout ID
        // instead of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
