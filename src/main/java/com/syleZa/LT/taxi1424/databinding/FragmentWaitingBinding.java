/*
 * Holds typed references to the views of the fragment_waiting layout, so callers can use fields
 * instead of repeated id lookups. Callers get an instance from one of the two inflate methods,
 * which create the view tree, or from bind, which takes a tree that already exists; every route
 * ends in bind. bind finds each required child by id, wraps the included sub-layouts in their own
 * binding classes, and only then calls the private constructor. Each field is final and set
 * exactly once, so an instance never changes after bind returns it, and bind throws rather than
 * return a partly filled object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.fragment.dialog.CancelDialogView;

/**
 * Implementing ViewBinding lets code that only knows the interface still get the top-level view
 * through getRoot.
 */
public final class FragmentWaitingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its type is CoordinatorLayout because bind
     * casts the root to that type before calling the constructor.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout addressFrom;

    @NonNull
    public final ConstraintLayout addressTo;

    /**
     * A ConstraintLayout Barrier is a helper, not a visible widget. It places itself at the edge
     * of the views it references, and other views can be constrained to it.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout basicOrderInfo;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final LinearLayout call;

    @NonNull
    public final TextView callTitle;

    @NonNull
    public final LinearLayout cancelButton;

    @NonNull
    public final TextView cancelOrder;

    /**
     * This is a nested binding object, not a View. Its views hang off this field, and its own
     * top-level view is reached with car.getRoot(). It is built in bind from the view found under
     * R.id.car.
     */
    @NonNull
    public final ItemCarSelectionBinding car;

    @NonNull
    public final LinearLayout carHolder;

    @NonNull
    public final TextView carLicensePlate;

    @NonNull
    public final TextView carName;

    @NonNull
    public final TextView destinationAddress;

    @NonNull
    public final TextView destinationLocation;

    @NonNull
    public final ImageView destinationLocationImg;

    @NonNull
    public final TextView destinationLocationTitle;

    /**
     * A custom view type rather than a framework widget. bind's lookup is generic, so if the view
     * under R.id.dialog were of some other class, the assignment in bind would fail with a
     * ClassCastException.
     */
    @NonNull
    public final CancelDialogView dialog;

    @NonNull
    public final ImageView displayCar;

    @NonNull
    public final View displayCarClick;

    @NonNull
    public final View divider1;

    /**
     * Unlike divider1, divider4, divider5 and divider7 to divider9, which are plain Views,
     * divider2, divider3 and divider6 are wrapped in DividerBinding. The view found under each of
     * these ids is passed to DividerBinding.bind, so their inner views are reached through this
     * field.
     */
    @NonNull
    public final DividerBinding divider2;

    @NonNull
    public final DividerBinding divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final DividerBinding divider6;

    @NonNull
    public final View divider7;

    @NonNull
    public final View divider8;

    @NonNull
    public final View divider9;

    @NonNull
    public final ImageView driverCar;

    @NonNull
    public final TextView driverName;

    @NonNull
    public final TextView driverRating;

    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility applies that
     * visibility to every view it references, which lets one call show or hide a set of views.
     */
    @NonNull
    public final Group everythingGroup;

    @NonNull
    public final View gap1;

    @NonNull
    public final View gap2;

    @NonNull
    public final View gap3;

    @NonNull
    public final View gap4;

    @NonNull
    public final AppCompatImageView heart;

    @NonNull
    public final TextView license;

    /**
     * Another nested binding, built in bind from the view under R.id.loader. Its own top-level
     * view is loader.getRoot().
     */
    @NonNull
    public final ProgressBarBinding loader;

    @NonNull
    public final View longDash;

    @NonNull
    public final LinearLayout mainInfo;

    @NonNull
    public final ImageView myLocation;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ConstraintLayout odometerHolder;

    @NonNull
    public final TextView passengerLocation;

    @NonNull
    public final ImageView passengerLocationImg;

    @NonNull
    public final TextView passengerLocationTitle;

    @NonNull
    public final ConstraintLayout paymentMethod;

    @NonNull
    public final AppCompatImageView paymentMethodIcon;

    @NonNull
    public final TextView paymentTypeInfo;

    @NonNull
    public final TextView paymentTypeTitle;

    /**
     * This is the same object as rootView. bind takes it by casting the root instead of looking up
     * a child, so rootWaiting and getRoot() return the identical instance.
     */
    @NonNull
    public final CoordinatorLayout rootWaiting;

    @NonNull
    public final TextView saveDestinationAddress;

    @NonNull
    public final ConstraintLayout saveDestinationButton;

    /**
     * Like everythingGroup, this Group only controls the visibility of the views it references.
     */
    @NonNull
    public final Group saveDestinationGroup;

    @NonNull
    public final TextView saveDestinationTitle;

    @NonNull
    public final TextView screenName;

    @NonNull
    public final TextView showYourLocationDescription;

    @NonNull
    public final ConstraintLayout showYourLocationHolder;

    @NonNull
    public final SwitchCompat showYourLocationSwitch;

    @NonNull
    public final TextView showYourLocationTitle;

    @NonNull
    public final TextView time;

    @NonNull
    public final LinearLayout timeBox;

    @NonNull
    public final TextView timeValue;

    @NonNull
    public final TextView tripPrice;

    @NonNull
    public final TextView tripPriceTitle;

    /**
     * Private so that bind is the only way to build an instance. The constructor does no null
     * checks of its own; it relies on bind having confirmed every lookup first. The parameter
     * order must match the argument order at the single call in bind, because many neighbouring
     * parameters share a type (TextView, View, ConstraintLayout), and swapping two of them would
     * compile but bind fields to the wrong views.
     */
    private FragmentWaitingBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout addressFrom, @NonNull ConstraintLayout addressTo,
            @NonNull Barrier barrier, @NonNull ConstraintLayout basicOrderInfo,
            @NonNull FrameLayout bottomSheet, @NonNull LinearLayout call,
            @NonNull TextView callTitle, @NonNull LinearLayout cancelButton,
            @NonNull TextView cancelOrder, @NonNull ItemCarSelectionBinding car,
            @NonNull LinearLayout carHolder, @NonNull TextView carLicensePlate,
            @NonNull TextView carName, @NonNull TextView destinationAddress,
            @NonNull TextView destinationLocation, @NonNull ImageView destinationLocationImg,
            @NonNull TextView destinationLocationTitle, @NonNull CancelDialogView dialog,
            @NonNull ImageView displayCar, @NonNull View displayCarClick, @NonNull View divider1,
            @NonNull DividerBinding divider2, @NonNull DividerBinding divider3, @NonNull View divider4,
            @NonNull View divider5, @NonNull DividerBinding divider6, @NonNull View divider7,
            @NonNull View divider8, @NonNull View divider9, @NonNull ImageView driverCar,
            @NonNull TextView driverName, @NonNull TextView driverRating,
            @NonNull Group everythingGroup, @NonNull View gap1, @NonNull View gap2, @NonNull View gap3,
            @NonNull View gap4, @NonNull AppCompatImageView heart, @NonNull TextView license,
            @NonNull ProgressBarBinding loader, @NonNull View longDash, @NonNull LinearLayout mainInfo,
            @NonNull ImageView myLocation, @NonNull ImageView next,
            @NonNull ConstraintLayout odometerHolder, @NonNull TextView passengerLocation,
            @NonNull ImageView passengerLocationImg, @NonNull TextView passengerLocationTitle,
            @NonNull ConstraintLayout paymentMethod, @NonNull AppCompatImageView paymentMethodIcon,
            @NonNull TextView paymentTypeInfo, @NonNull TextView paymentTypeTitle,
            @NonNull CoordinatorLayout rootWaiting, @NonNull TextView saveDestinationAddress,
            @NonNull ConstraintLayout saveDestinationButton, @NonNull Group saveDestinationGroup,
            @NonNull TextView saveDestinationTitle, @NonNull TextView screenName,
            @NonNull TextView showYourLocationDescription,
            @NonNull ConstraintLayout showYourLocationHolder,
            @NonNull SwitchCompat showYourLocationSwitch, @NonNull TextView showYourLocationTitle,
            @NonNull TextView time, @NonNull LinearLayout timeBox, @NonNull TextView timeValue,
            @NonNull TextView tripPrice, @NonNull TextView tripPriceTitle) {
        // The order of these assignments does not matter. Each one just copies a parameter into
        // the final field of the same name.
        this.rootView = rootView;
        this.addressFrom = addressFrom;
        this.addressTo = addressTo;
        this.barrier = barrier;
        this.basicOrderInfo = basicOrderInfo;
        this.bottomSheet = bottomSheet;
        this.call = call;
        this.callTitle = callTitle;
        this.cancelButton = cancelButton;
        this.cancelOrder = cancelOrder;
        this.car = car;
        this.carHolder = carHolder;
        this.carLicensePlate = carLicensePlate;
        this.carName = carName;
        this.destinationAddress = destinationAddress;
        this.destinationLocation = destinationLocation;
        this.destinationLocationImg = destinationLocationImg;
        this.destinationLocationTitle = destinationLocationTitle;
        this.dialog = dialog;
        this.displayCar = displayCar;
        this.displayCarClick = displayCarClick;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.driverCar = driverCar;
        this.driverName = driverName;
        this.driverRating = driverRating;
        this.everythingGroup = everythingGroup;
        this.gap1 = gap1;
        this.gap2 = gap2;
        this.gap3 = gap3;
        this.gap4 = gap4;
        this.heart = heart;
        this.license = license;
        this.loader = loader;
        this.longDash = longDash;
        this.mainInfo = mainInfo;
        this.myLocation = myLocation;
        this.next = next;
        this.odometerHolder = odometerHolder;
        this.passengerLocation = passengerLocation;
        this.passengerLocationImg = passengerLocationImg;
        this.passengerLocationTitle = passengerLocationTitle;
        this.paymentMethod = paymentMethod;
        this.paymentMethodIcon = paymentMethodIcon;
        this.paymentTypeInfo = paymentTypeInfo;
        this.paymentTypeTitle = paymentTypeTitle;
        this.rootWaiting = rootWaiting;
        this.saveDestinationAddress = saveDestinationAddress;
        this.saveDestinationButton = saveDestinationButton;
        this.saveDestinationGroup = saveDestinationGroup;
        this.saveDestinationTitle = saveDestinationTitle;
        this.screenName = screenName;
        this.showYourLocationDescription = showYourLocationDescription;
        this.showYourLocationHolder = showYourLocationHolder;
        this.showYourLocationSwitch = showYourLocationSwitch;
        this.showYourLocationTitle = showYourLocationTitle;
        this.time = time;
        this.timeBox = timeBox;
        this.timeValue = timeValue;
        this.tripPrice = tripPrice;
        this.tripPriceTitle = tripPriceTitle;
    }

    /**
     * Returns the stored root. The covariant CoordinatorLayout return type narrows View from the
     * interface, so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attachment. The inflated tree has
     * no parent layout params, so the root's layout_width and layout_height values are not
     * resolved against any container.
     */
    @NonNull
    public static FragmentWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent reaches parent.addView with a null
     * receiver and throws a NullPointerException. Passing false with a non-null parent only lets
     * the parent supply layout params to the root.
     */
    @NonNull
    public static FragmentWaitingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, even when the caller asks for attachment. The
        // inflater then still uses parent to build the root's layout params, and the view is
        // attached by hand below. With this order the returned root is always the layout's own
        // root, never the parent.
        View root = inflater.inflate(R.layout.fragment_waiting, parent, false);
        // Attachment happens before bind. So if bind throws for a missing view, the root has
        // already been added to the parent and stays there.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation always ends in bind, so an inflated layout faces the same checks as a view
        // passed in directly.
        return bind(root);
    }

    /**
     * rootView must be the root of a fragment_waiting tree. It is cast to CoordinatorLayout twice
     * below, so any other root type fails with a ClassCastException. The lookups run in a fixed
     * order, and the first one that returns null stops the method with the exception at the end.
     */
    @NonNull
    public static FragmentWaitingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it keeps its value after a break. At the throw it
        // holds the id of the lookup that failed.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code with break
        // missingId. The only normal exit is the return at the end of the block.
        missingId: {
            // Every lookup follows one pattern. Store the id first, then search rootView's
            // children for it; the id must be stored before the search so that a null result
            // reports the right id. findChildViewById is generic, so the result is cast to the
            // declared local type on assignment.
            id = R.id.addressFrom;
            ConstraintLayout addressFrom = ViewBindings.findChildViewById(rootView, id);
            if (addressFrom == null) {
                break missingId;
            }

            id = R.id.addressTo;
            ConstraintLayout addressTo = ViewBindings.findChildViewById(rootView, id);
            if (addressTo == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.basicOrderInfo;
            ConstraintLayout basicOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (basicOrderInfo == null) {
                break missingId;
            }

            id = R.id.bottomSheet;
            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.call;
            LinearLayout call = ViewBindings.findChildViewById(rootView, id);
            if (call == null) {
                break missingId;
            }

            id = R.id.callTitle;
            TextView callTitle = ViewBindings.findChildViewById(rootView, id);
            if (callTitle == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.cancelOrder;
            TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrder == null) {
                break missingId;
            }

            // The view is fetched as a plain View because it is the root of an included layout. It
            // is then handed to that layout's own binding class.
            id = R.id.car;
            View car = ViewBindings.findChildViewById(rootView, id);
            if (car == null) {
                break missingId;
            }
            // The nested binding is built right after its view is found, before any later lookup
            // runs. So the included layout is bound, and checked in whatever way
            // ItemCarSelectionBinding.bind checks it, even if a view found later in this method
            // turns out to be missing.
            ItemCarSelectionBinding binding_car = ItemCarSelectionBinding.bind(car);

            id = R.id.carHolder;
            LinearLayout carHolder = ViewBindings.findChildViewById(rootView, id);
            if (carHolder == null) {
                break missingId;
            }

            id = R.id.carLicensePlate;
            TextView carLicensePlate = ViewBindings.findChildViewById(rootView, id);
            if (carLicensePlate == null) {
                break missingId;
            }

            id = R.id.carName;
            TextView carName = ViewBindings.findChildViewById(rootView, id);
            if (carName == null) {
                break missingId;
            }

            id = R.id.destinationAddress;
            TextView destinationAddress = ViewBindings.findChildViewById(rootView, id);
            if (destinationAddress == null) {
                break missingId;
            }

            id = R.id.destinationLocation;
            TextView destinationLocation = ViewBindings.findChildViewById(rootView, id);
            if (destinationLocation == null) {
                break missingId;
            }

            id = R.id.destinationLocationImg;
            ImageView destinationLocationImg = ViewBindings.findChildViewById(rootView, id);
            if (destinationLocationImg == null) {
                break missingId;
            }

            id = R.id.destinationLocationTitle;
            TextView destinationLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (destinationLocationTitle == null) {
                break missingId;
            }

            id = R.id.dialog;
            CancelDialogView dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
                break missingId;
            }

            id = R.id.displayCar;
            ImageView displayCar = ViewBindings.findChildViewById(rootView, id);
            if (displayCar == null) {
                break missingId;
            }

            id = R.id.displayCarClick;
            View displayCarClick = ViewBindings.findChildViewById(rootView, id);
            if (displayCarClick == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            // Same pattern as car. The view is found as a plain View and wrapped in DividerBinding
            // immediately; divider3 and divider6 below repeat this.
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            DividerBinding binding_divider2 = DividerBinding.bind(divider2);

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }
            DividerBinding binding_divider3 = DividerBinding.bind(divider3);

            id = R.id.divider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.divider5;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }

            id = R.id.divider6;
            View divider6 = ViewBindings.findChildViewById(rootView, id);
            if (divider6 == null) {
                break missingId;
            }
            DividerBinding binding_divider6 = DividerBinding.bind(divider6);

            id = R.id.divider7;
            View divider7 = ViewBindings.findChildViewById(rootView, id);
            if (divider7 == null) {
                break missingId;
            }

            id = R.id.divider8;
            View divider8 = ViewBindings.findChildViewById(rootView, id);
            if (divider8 == null) {
                break missingId;
            }

            id = R.id.divider9;
            View divider9 = ViewBindings.findChildViewById(rootView, id);
            if (divider9 == null) {
                break missingId;
            }

            id = R.id.driverCar;
            ImageView driverCar = ViewBindings.findChildViewById(rootView, id);
            if (driverCar == null) {
                break missingId;
            }

            id = R.id.driverName;
            TextView driverName = ViewBindings.findChildViewById(rootView, id);
            if (driverName == null) {
                break missingId;
            }

            id = R.id.driverRating;
            TextView driverRating = ViewBindings.findChildViewById(rootView, id);
            if (driverRating == null) {
                break missingId;
            }

            // For a Group the lookup returns the helper object, not a layout container. It still
            // has to be present under this id, or bind fails here.
            id = R.id.everythingGroup;
            Group everythingGroup = ViewBindings.findChildViewById(rootView, id);
            if (everythingGroup == null) {
                break missingId;
            }

            id = R.id.gap1;
            View gap1 = ViewBindings.findChildViewById(rootView, id);
            if (gap1 == null) {
                break missingId;
            }

            id = R.id.gap2;
            View gap2 = ViewBindings.findChildViewById(rootView, id);
            if (gap2 == null) {
                break missingId;
            }

            id = R.id.gap3;
            View gap3 = ViewBindings.findChildViewById(rootView, id);
            if (gap3 == null) {
                break missingId;
            }

            id = R.id.gap4;
            View gap4 = ViewBindings.findChildViewById(rootView, id);
            if (gap4 == null) {
                break missingId;
            }

            id = R.id.heart;
            AppCompatImageView heart = ViewBindings.findChildViewById(rootView, id);
            if (heart == null) {
                break missingId;
            }

            id = R.id.license;
            TextView license = ViewBindings.findChildViewById(rootView, id);
            if (license == null) {
                break missingId;
            }

            // Handled like car and the three wrapped dividers: the included progress-bar layout
            // gets its own binding object before the remaining lookups run.
            id = R.id.loader;
            View loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            ProgressBarBinding binding_loader = ProgressBarBinding.bind(loader);

            id = R.id.longDash;
            View longDash = ViewBindings.findChildViewById(rootView, id);
            if (longDash == null) {
                break missingId;
            }

            id = R.id.mainInfo;
            LinearLayout mainInfo = ViewBindings.findChildViewById(rootView, id);
            if (mainInfo == null) {
                break missingId;
            }

            id = R.id.myLocation;
            ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
            if (myLocation == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.odometerHolder;
            ConstraintLayout odometerHolder = ViewBindings.findChildViewById(rootView, id);
            if (odometerHolder == null) {
                break missingId;
            }

            id = R.id.passengerLocation;
            TextView passengerLocation = ViewBindings.findChildViewById(rootView, id);
            if (passengerLocation == null) {
                break missingId;
            }

            id = R.id.passengerLocationImg;
            ImageView passengerLocationImg = ViewBindings.findChildViewById(rootView, id);
            if (passengerLocationImg == null) {
                break missingId;
            }

            id = R.id.passengerLocationTitle;
            TextView passengerLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (passengerLocationTitle == null) {
                break missingId;
            }

            id = R.id.paymentMethod;
            ConstraintLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethod == null) {
                break missingId;
            }

            id = R.id.paymentMethodIcon;
            AppCompatImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodIcon == null) {
                break missingId;
            }

            id = R.id.paymentTypeInfo;
            TextView paymentTypeInfo = ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeInfo == null) {
                break missingId;
            }

            id = R.id.paymentTypeTitle;
            TextView paymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeTitle == null) {
                break missingId;
            }

            // There is no child lookup here. The root object itself is used for rootWaiting, so
            // this step cannot break out of the block; a root that is not a CoordinatorLayout
            // throws a ClassCastException here.
            CoordinatorLayout rootWaiting = (CoordinatorLayout) rootView;

            // The lookups go on in the same pattern after rootWaiting. A failure from here to the
            // end still reports its own id, because id is reassigned before each search.
            id = R.id.saveDestinationAddress;
            TextView saveDestinationAddress = ViewBindings.findChildViewById(rootView, id);
            if (saveDestinationAddress == null) {
                break missingId;
            }

            id = R.id.saveDestinationButton;
            ConstraintLayout saveDestinationButton = ViewBindings.findChildViewById(rootView, id);
            if (saveDestinationButton == null) {
                break missingId;
            }

            id = R.id.saveDestinationGroup;
            Group saveDestinationGroup = ViewBindings.findChildViewById(rootView, id);
            if (saveDestinationGroup == null) {
                break missingId;
            }

            id = R.id.saveDestinationTitle;
            TextView saveDestinationTitle = ViewBindings.findChildViewById(rootView, id);
            if (saveDestinationTitle == null) {
                break missingId;
            }

            id = R.id.screenName;
            TextView screenName = ViewBindings.findChildViewById(rootView, id);
            if (screenName == null) {
                break missingId;
            }

            id = R.id.showYourLocationDescription;
            TextView showYourLocationDescription = ViewBindings.findChildViewById(rootView, id);
            if (showYourLocationDescription == null) {
                break missingId;
            }

            id = R.id.showYourLocationHolder;
            ConstraintLayout showYourLocationHolder = ViewBindings.findChildViewById(rootView, id);
            if (showYourLocationHolder == null) {
                break missingId;
            }

            id = R.id.showYourLocationSwitch;
            SwitchCompat showYourLocationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (showYourLocationSwitch == null) {
                break missingId;
            }

            id = R.id.showYourLocationTitle;
            TextView showYourLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (showYourLocationTitle == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.timeBox;
            LinearLayout timeBox = ViewBindings.findChildViewById(rootView, id);
            if (timeBox == null) {
                break missingId;
            }

            id = R.id.timeValue;
            TextView timeValue = ViewBindings.findChildViewById(rootView, id);
            if (timeValue == null) {
                break missingId;
            }

            id = R.id.tripPrice;
            TextView tripPrice = ViewBindings.findChildViewById(rootView, id);
            if (tripPrice == null) {
                break missingId;
            }

            id = R.id.tripPriceTitle;
            TextView tripPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tripPriceTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. Nested views are passed as
            // their binding objects (binding_car, binding_divider2, binding_divider3,
            // binding_divider6, binding_loader), and the root is cast again for the rootView
            // parameter. The argument order must line up with the constructor's parameter list.
            return new FragmentWaitingBinding((CoordinatorLayout) rootView, addressFrom, addressTo,
                    barrier, basicOrderInfo, bottomSheet, call, callTitle, cancelButton,
                    cancelOrder, binding_car, carHolder, carLicensePlate, carName,
                    destinationAddress, destinationLocation, destinationLocationImg,
                    destinationLocationTitle, dialog, displayCar, displayCarClick, divider1,
                    binding_divider2, binding_divider3, divider4, divider5, binding_divider6,
                    divider7, divider8, divider9, driverCar, driverName, driverRating,
                    everythingGroup, gap1, gap2, gap3, gap4, heart, license, binding_loader,
                    longDash, mainInfo, myLocation, next, odometerHolder, passengerLocation,
                    passengerLocationImg, passengerLocationTitle, paymentMethod, paymentMethodIcon,
                    paymentTypeInfo, paymentTypeTitle, rootWaiting, saveDestinationAddress,
                    saveDestinationButton, saveDestinationGroup, saveDestinationTitle, screenName,
                    showYourLocationDescription, showYourLocationHolder, showYourLocationSwitch,
                    showYourLocationTitle, time, timeBox, timeValue, tripPrice, tripPriceTitle);
        }
        // This is reached only through a break, so id holds the first lookup that returned null.
        // getResourceName gives the full package:type/entry form. For example, if addressTo were
        // missing, the message would read "Missing required view with ID:
        // com.syleZa.LT.taxi1424:id/addressTo".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as an unchecked NullPointerException carrying the resource name.
        // If id itself cannot be resolved to a name, getResourceName throws
        // Resources.NotFoundException before this line runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
