/*
 * Binds item_payment by finding the card icon, card name and card number under the root, and
 * exposes the root twice, as getRoot() and as payment. Both inflate overloads inflate the layout
 * and pass the root to bind. bind returns a binding only when all three views exist and otherwise
 * throws.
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

/** Typed view holder for R.layout.item_payment. */
public final class ItemPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView cardNumber;

    @NonNull
    public final ConstraintLayout payment;

    private ItemPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardIcon,
            @NonNull TextView cardName, @NonNull TextView cardNumber,
            @NonNull ConstraintLayout payment) {
        this.rootView = rootView;
        this.cardIcon = cardIcon;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.payment = payment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the view being searched,
        // so the error below names the first missing one. With cardIcon and cardName present but
        // cardNumber absent, it names cardNumber.
        missingId: {
            id = R.id.cardIcon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.cardName;
            TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.cardNumber;
            TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            // The root doubles as payment without a lookup; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            ConstraintLayout payment = (ConstraintLayout) rootView;

            return new ItemPaymentBinding((ConstraintLayout) rootView, cardIcon, cardName,
                    cardNumber, payment);
        }
        // getResourceName gives the package-qualified name, of the form package:id/entry, that
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
