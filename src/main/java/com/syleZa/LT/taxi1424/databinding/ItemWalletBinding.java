/*
 * Exposes the item_wallet layout's views: a divider, a money text and a title under a
 * ConstraintLayout root that is also offered as payment. inflate creates the layout and hands the
 * root to bind. bind finds the views in order and takes payment from the root itself. It then
 * either throws with the first missing ID's name or builds the fixed binding.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class ItemWalletBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView money;
    /**
     * The root itself, the same object getRoot returns, not a separate view.
     */
    @NonNull
    public final ConstraintLayout payment;
    @NonNull
    public final TextView title;

    private ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull TextView money,
                              @NonNull ConstraintLayout payment, @NonNull TextView title)
    {
        this.rootView = rootView;
        this.divider = divider;
        this.money = money;
        this.payment = payment;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent)
    {
        // Inflates detached so the parent only shapes the layout params. A true attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_wallet, parent, false);
        if(attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemWalletBinding bind(@NonNull View rootView)
    {
        // A missing view breaks out of the block with its ID to report it.
        int id;
        missingId:
        {
            // Lookups run in the order divider, money, title, with the payment cast between them.
            // So if money is found but the root is not a ConstraintLayout, a ClassCastException
            // comes before title is checked.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if(divider == null)
                break missingId;

            id = R.id.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if(money == null)
                break missingId;

            // A cast, not a search, so this can never be the reported missing view.
            ConstraintLayout payment = (ConstraintLayout) rootView;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if(title == null)
                break missingId;

            // This cast repeats the one above and gives the same object as payment.
            return new ItemWalletBinding((ConstraintLayout) rootView, divider, money, payment, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
