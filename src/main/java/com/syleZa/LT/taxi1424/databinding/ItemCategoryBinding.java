/*
 * Binds the item_category layout, a category row with name, description, maximum persons, time,
 * image, price, price before discount, a price-increase marker, a details container and a Lottie
 * loader. The inflate overloads build the tree and call bind. bind resolves ten children by id in
 * alphabetical order and reuses the root ConstraintLayout as mainLayout. It returns a populated
 * instance only if every lookup succeeds, and otherwise throws NullPointerException naming the
 * first absent id.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syleZa.LT.taxi1424.R;

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView categoryDescription;

    @NonNull
    public final LinearLayout categoryDetails;

    @NonNull
    public final TextView categoryMaxPerson;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final TextView categoryTime;

    @NonNull
    public final ImageView image;

    /**
     * infiniteLoader is a Lottie LottieAnimationView, so the layout must declare that view class,
     * or a subclass of it, under the id infiniteLoader. A different view type there fails with
     * ClassCastException during bind.
     */
    @NonNull
    public final LottieAnimationView infiniteLoader;

    /**
     * This holds the same ConstraintLayout as rootView and getRoot(), because bind passes the root
     * for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView price;

    /**
     * priceBeforeDiscount and price are separate TextViews, so each must be present for bind to
     * succeed, even when only one price is shown at a time.
     */
    @NonNull
    public final TextView priceBeforeDiscount;

    @NonNull
    public final ImageView pricesIncreased;

    private ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView categoryDescription, @NonNull LinearLayout categoryDetails, @NonNull TextView categoryMaxPerson, @NonNull TextView categoryName, @NonNull TextView categoryTime, @NonNull ImageView image, @NonNull LottieAnimationView infiniteLoader, @NonNull ConstraintLayout mainLayout, @NonNull TextView price, @NonNull TextView priceBeforeDiscount, @NonNull ImageView pricesIncreased) {
        this.rootView = rootView;
        this.categoryDescription = categoryDescription;
        this.categoryDetails = categoryDetails;
        this.categoryMaxPerson = categoryMaxPerson;
        this.categoryName = categoryName;
        this.categoryTime = categoryTime;
        this.image = image;
        this.infiniteLoader = infiniteLoader;
        this.mainLayout = mainLayout;
        this.price = price;
        this.priceBeforeDiscount = priceBeforeDiscount;
        this.pricesIncreased = pricesIncreased;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens below, and
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up; it is reported if that view is missing.
        int id;
        // Every lookup shares this block. A null result breaks out with id still set to that view,
        // and the code after the block reports it.
        missingId: {
            // Lookups go categoryDescription, categoryDetails, categoryMaxPerson, categoryName,
            // categoryTime, image, infiniteLoader, price, priceBeforeDiscount, pricesIncreased. If
            // image and price are both missing, the message names image.
            id = R.id.categoryDescription;
            TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
            if (categoryDescription == null) {
                break missingId;
            }

            id = R.id.categoryDetails;
            LinearLayout categoryDetails = ViewBindings.findChildViewById(rootView, id);
            if (categoryDetails == null) {
                break missingId;
            }

            id = R.id.categoryMaxPerson;
            TextView categoryMaxPerson = ViewBindings.findChildViewById(rootView, id);
            if (categoryMaxPerson == null) {
                break missingId;
            }

            id = R.id.categoryName;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            id = R.id.categoryTime;
            TextView categoryTime = ViewBindings.findChildViewById(rootView, id);
            if (categoryTime == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.infiniteLoader;
            LottieAnimationView infiniteLoader = ViewBindings.findChildViewById(rootView, id);
            if (infiniteLoader == null) {
                break missingId;
            }

            // The root is cast after infiniteLoader is found and before price is searched. A root
            // that is not a ConstraintLayout throws ClassCastException here, before the remaining
            // three lookups run.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.priceBeforeDiscount;
            TextView priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
            if (priceBeforeDiscount == null) {
                break missingId;
            }

            id = R.id.pricesIncreased;
            ImageView pricesIncreased = ViewBindings.findChildViewById(rootView, id);
            if (pricesIncreased == null) {
                break missingId;
            }

            // This runs only after all ten lookups returned views. No field of the new binding can
            // be null, which matches the @NonNull marks.
            return new ItemCategoryBinding((ConstraintLayout) rootView, categoryDescription,
                    categoryDetails, categoryMaxPerson, categoryName, categoryTime, image,
                    infiniteLoader, mainLayout, price, priceBeforeDiscount, pricesIncreased);
        }
        // getResourceName turns the id into a "package:id/name" string. For example, a missing
        // loader gives a message ending in id/infiniteLoader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
