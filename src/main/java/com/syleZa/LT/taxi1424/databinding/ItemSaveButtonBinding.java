/*
 * Gives typed access to the item_save_button layout: a ConstraintLayout root containing a progress
 * bar, a plain divider view, a text label and an icon. inflate creates the layout and passes its
 * root to bind, which looks up the four views by ID in a fixed order. If all are present, it
 * builds an unchanging binding through the private constructor. The first absent view ends the
 * search and is reported by resource name in a NullPointerException.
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

public final class ItemSaveButtonBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar confirmProgressBar;
    /**
     * Typed as a plain View, so a widget of any type with this ID passes the lookup.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView save;
    @NonNull
    public final ImageView saveIcon;

    private ItemSaveButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar confirmProgressBar,
                                  @NonNull View divider, @NonNull TextView save, @NonNull ImageView saveIcon)
    {
        this.rootView = rootView;
        this.confirmProgressBar = confirmProgressBar;
        this.divider = divider;
        this.save = save;
        this.saveIcon = saveIcon;
    }

    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ItemSaveButtonBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaveButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent)
    {
        // The parent supplies layout params only, and the addView below does the attaching, so
        // attachToParent true with a null parent cannot work.
        View root = inflater.inflate(R.layout.item_save_button, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSaveButtonBinding bind(@NonNull View rootView)
    {
        // A missing view breaks out of the block with its ID to report it.
        int id;
        missingId:
        {
            // If confirmProgressBar is present but divider is absent, the block ends with id set
            // to R.id.divider, and save and saveIcon are never searched.
            id = R.id.confirmProgressBar;
            ProgressBar confirmProgressBar = ViewBindings.findChildViewById(rootView, id);
            if(confirmProgressBar == null)
                break missingId;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if(divider == null)
                break missingId;

            id = R.id.save;
            // If the view with this ID is not a TextView, the assignment from the generic lookup
            // throws ClassCastException instead of taking the missing-view path.
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if(save == null)
                break missingId;

            id = R.id.saveIcon;
            ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
            if(saveIcon == null)
                break missingId;

            return new ItemSaveButtonBinding((ConstraintLayout) rootView, confirmProgressBar, divider, save, saveIcon);
        }
        // Runs only after a break. The ID is turned into a readable name so the message points at
        // the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
