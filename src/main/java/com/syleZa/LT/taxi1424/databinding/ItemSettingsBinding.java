/*
 * Wraps the item_settings layout, whose FrameLayout root is also exposed as itemSetting, next to
 * three other views: a language text, a next image and a title. inflate creates the view tree and
 * hands its root to bind. bind casts the root, searches for the three views in order, and throws
 * naming the first that is absent. A successful bind gives a binding whose references never
 * change.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class ItemSettingsBinding implements ViewBinding
{
    @NonNull
    private final FrameLayout rootView;
    /**
     * The same object as rootView, so a change made through one shows on the other.
     */
    @NonNull
    public final FrameLayout itemSetting;
    @NonNull
    public final TextView language;
    @NonNull
    public final ImageView next;
    @NonNull
    public final TextView title;

    private ItemSettingsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemSetting,
                                @NonNull TextView language, @NonNull ImageView next, @NonNull TextView title)
    {
        this.rootView = rootView;
        this.itemSetting = itemSetting;
        this.language = language;
        this.next = next;
        this.title = title;
    }

    @NonNull
    public FrameLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent)
    {
        // The parent gives layout params only. Attaching through addView needs the parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_settings, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSettingsBinding bind(@NonNull View rootView)
    {
        // A missing view breaks out of the block with its ID to report it.
        int id;
        missingId:
        {
            // Taken from the root by a cast instead of a search, so it can never be the reported
            // missing view. The cast runs first, so a root that is not a FrameLayout throws
            // ClassCastException before any view is checked.
            FrameLayout itemSetting = (FrameLayout) rootView;
            // Checks run in the order language, next, title. A layout missing both next and title
            // reports next.
            id = R.id.language;
            TextView language = ViewBindings.findChildViewById(rootView, id);
            if(language == null)
                break missingId;

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if(next == null)
                break missingId;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if(title == null)
                break missingId;

            return new ItemSettingsBinding((FrameLayout) rootView, itemSetting, language, next, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
