/*
 * Binds the item_car_selection2 layout, a car row with an arrival time inside a clock container, a
 * car image, a close icon, colour or number text, the model, a preliminary price, and a rating
 * with its container. The inflate overloads create the view tree and delegate to bind. bind
 * resolves nine children by id, checking each in a fixed order, and the root ConstraintLayout is
 * reused as mainLayout. An instance exists only when every lookup succeeded; otherwise bind
 * throws, naming the first missing id.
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

public final class ItemCarSelection2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView arrivalTime;

    /**
     * carImage is a Material ShapeableImageView. The layout's carImage view must be that class or
     * a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShapeableImageView carImage;

    @NonNull
    public final LinearLayout clockContainer;

    @NonNull
    public final ImageView closeCarSelectionItem;

    @NonNull
    public final TextView colorNumber;

    /**
     * This holds the same object as rootView, because bind passes the root for both arguments.
     * Changing one therefore changes what the other shows.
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

    private ItemCarSelection2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView arrivalTime, @NonNull ShapeableImageView carImage, @NonNull LinearLayout clockContainer, @NonNull ImageView closeCarSelectionItem, @NonNull TextView colorNumber, @NonNull ConstraintLayout mainLayout, @NonNull TextView model, @NonNull TextView preliminaryPrice, @NonNull TextView rating, @NonNull LinearLayout ratingLayout) {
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
    public static ItemCarSelection2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarSelection2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // This class has the same fields and lookups as ItemCarSelectionBinding; only the layout
        // resource inflated here differs. The parent supplies layout params only, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.item_car_selection2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarSelection2Binding bind(@NonNull View rootView) {
        // id holds the view id being looked up; it is reported if that view is missing.
        int id;
        // The id variable records the view currently being searched. A null result leaves the
        // block with that id, which the code after the block turns into the error message.
        missingId: {
            // Lookups run in alphabetical order of the fields. With both model and rating missing,
            // the thrown message names model, because the search stops at the first gap.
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

            // The root cast happens in the middle of the lookups. If arrivalTime through
            // colorNumber are found but the root is not a ConstraintLayout, a ClassCastException
            // is raised before model is checked.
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

            // The root is cast again for the rootView argument. This succeeds whenever the cast
            // for mainLayout did, so both fields refer to one object.
            return new ItemCarSelection2Binding((ConstraintLayout) rootView, arrivalTime, carImage,
                    clockContainer, closeCarSelectionItem, colorNumber, mainLayout, model,
                    preliminaryPrice, rating, ratingLayout);
        }
        // getResourceName yields a "package:id/name" string such as one ending in id/ratingLayout.
        // This makes the failure point to the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
