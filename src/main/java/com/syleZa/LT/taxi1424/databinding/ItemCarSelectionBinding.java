/*
 * Binds the item_car_selection layout, a car row showing arrival time, image, close control,
 * colour or number, model, preliminary price and rating. inflate creates the tree from the layout
 * and hands it to bind, which looks up nine children by id and reuses the root ConstraintLayout as
 * mainLayout. The constructor is private, so instances come only from bind after all lookups
 * succeed; a missing child raises NullPointerException naming its id. The fields mirror
 * ItemCarSelection2Binding one for one.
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

import com.syleZa.LT.taxi1424.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCarSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * arrivalTime and the rest of the public fields are final and set once. Each one keeps
     * pointing to the view found during bind, even if the tree is later changed.
     */
    @NonNull
    public final TextView arrivalTime;

    @NonNull
    public final ShapeableImageView carImage;

    @NonNull
    public final LinearLayout clockContainer;

    @NonNull
    public final ImageView closeCarSelectionItem;

    @NonNull
    public final TextView colorNumber;

    /**
     * This is the root ConstraintLayout again, not a separate child, because bind casts rootView
     * itself and passes it for both arguments.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView model;

    @NonNull
    public final TextView preliminaryPrice;

    @NonNull
    public final TextView rating;

    @NonNull
    public final LinearLayout ratingLayout;

    private ItemCarSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrivalTime, @NonNull ShapeableImageView carImage, @NonNull LinearLayout clockContainer, @NonNull ImageView closeCarSelectionItem, @NonNull TextView colorNumber, @NonNull ConstraintLayout mainLayout, @NonNull TextView model, @NonNull TextView preliminaryPrice, @NonNull TextView rating, @NonNull LinearLayout ratingLayout) {
        this.rootView = rootView;
        this.arrivalTime = arrivalTime;
        this.carImage = carImage;
        this.clockContainer = clockContainer;
        this.closeCarSelectionItem = closeCarSelectionItem;
        this.colorNumber = colorNumber;
        this.mainLayout = mainLayout;
        this.model = model;
        this.preliminaryPrice = preliminaryPrice;
        this.rating = rating;
        this.ratingLayout = ratingLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the parent only as the source of layout params. The manual
        // addView below runs just when attachToParent is true, and a null parent at that point
        // fails.
        View root = inflater.inflate(R.layout.item_car_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarSelectionBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up; it is reported if that view is missing.
        int id;
        // The labelled block lets every failed lookup share one error path. break carries control
        // to the throw with id still naming the view that came back null.
        missingId: {
            // Children are searched in this order: arrivalTime, carImage, clockContainer,
            // closeCarSelectionItem, colorNumber, model, preliminaryPrice, rating, ratingLayout.
            // If clockContainer and rating are both absent, the error reports clockContainer.
            id = R.id.arrivalTime;
            TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTime == null) {
                break missingId;
            }

            id = R.id.carImage;
            ShapeableImageView carImage = ViewBindings.findChildViewById(rootView, id);
            if (carImage == null) {
                break missingId;
            }

            id = R.id.clockContainer;
            LinearLayout clockContainer = ViewBindings.findChildViewById(rootView, id);
            if (clockContainer == null) {
                break missingId;
            }

            id = R.id.closeCarSelectionItem;
            ImageView closeCarSelectionItem = ViewBindings.findChildViewById(rootView, id);
            if (closeCarSelectionItem == null) {
                break missingId;
            }

            id = R.id.colorNumber;
            TextView colorNumber = ViewBindings.findChildViewById(rootView, id);
            if (colorNumber == null) {
                break missingId;
            }

            // This cast runs after colorNumber is found and before model is searched. A root of
            // another type therefore fails here with ClassCastException, even when later children
            // are also missing.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.model;
            TextView model = ViewBindings.findChildViewById(rootView, id);
            if (model == null) {
                break missingId;
            }

            id = R.id.preliminaryPrice;
            TextView preliminaryPrice = ViewBindings.findChildViewById(rootView, id);
            if (preliminaryPrice == null) {
                break missingId;
            }

            id = R.id.rating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.ratingLayout;
            LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratingLayout == null) {
                break missingId;
            }

            // Reaching this point means all nine lookups returned non-null views, so every
            // @NonNull field receives a real view.
            return new ItemCarSelectionBinding((ConstraintLayout) rootView, arrivalTime, carImage,
                    clockContainer, closeCarSelectionItem, colorNumber, mainLayout, model,
                    preliminaryPrice, rating, ratingLayout);
        }
        // The numeric id is converted to its resource name, in "package:id/name" form, so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
