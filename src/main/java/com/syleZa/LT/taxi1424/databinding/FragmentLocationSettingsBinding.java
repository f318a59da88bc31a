/*
 * Binds the fragment_location_settings layout: two TextViews and a SwitchCompat under a
 * ConstraintLayout root. inflate reads the layout and passes the root to bind, which looks up the
 * three views by ID in the order details, share, switch. It either builds the holder or throws,
 * naming the first view not found. The holder's fields are final, so a view swapped into the tree
 * later is not seen.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/** Typed view holder for R.layout.fragment_location_settings. */
public final class FragmentLocationSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView locationDetails;

    @NonNull
    public final TextView locationShare;

    /**
     * A SwitchCompat from AppCompat; a view with this ID but of another type fails the implicit
     * cast in bind with ClassCastException.
     */
    @NonNull
    public final SwitchCompat locationSwitch;

    private FragmentLocationSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView locationDetails, @NonNull TextView locationShare,
            @NonNull SwitchCompat locationSwitch) {
        this.rootView = rootView;
        this.locationDetails = locationDetails;
        this.locationShare = locationShare;
        this.locationSwitch = locationSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params; attaching happens separately and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_location_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocationSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the constructor, and the only other exit is the
        // return, so no holder with a missing view can be made.
        missingId: {
            id = R.id.locationDetails;
            TextView locationDetails = ViewBindings.findChildViewById(rootView, id);
            if (locationDetails == null) {
                break missingId;
            }

            id = R.id.locationShare;
            TextView locationShare = ViewBindings.findChildViewById(rootView, id);
            if (locationShare == null) {
                break missingId;
            }

            id = R.id.locationSwitch;
            SwitchCompat locationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (locationSwitch == null) {
                break missingId;
            }

            return new FragmentLocationSettingsBinding((ConstraintLayout) rootView, locationDetails,
                    locationShare, locationSwitch);
        }
        // getResourceName gives the package-qualified name of the ID, which the
        // NullPointerException message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
