/*
 * Gives typed access to a consent screen laid out in a ConstraintLayout: an agree text, two
 * checkboxes each inside its own LinearLayout row, and a policy text. bind looks up the six child
 * views one by one and throws on the first absent id, so every public field of a built instance is
 * non-null. inflate creates the view tree and then hands it to bind.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/** Typed view holder for R.layout.fragment_terms_and_conditions. */
public final class FragmentTermsAndConditionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonAgree;

    /**
     * Row containers and their checkboxes are exposed as separate fields, each looked up by its
     * own id.
     */
    @NonNull
    public final LinearLayout marketingRulesCheckBoxLayout;

    @NonNull
    public final CheckBox marketingRulesCheckbox;

    @NonNull
    public final LinearLayout privacyCheckBoxLayout;

    @NonNull
    public final CheckBox privacyPolicyCheckbox;

    @NonNull
    public final TextView privacyPolicyText;

    /**
     * The constructor is private, so callers go through bind, which supplies only views it has
     * already null-checked.
     */
    private FragmentTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView buttonAgree, @NonNull LinearLayout marketingRulesCheckBoxLayout,
            @NonNull CheckBox marketingRulesCheckbox, @NonNull LinearLayout privacyCheckBoxLayout,
            @NonNull CheckBox privacyPolicyCheckbox, @NonNull TextView privacyPolicyText) {
        this.rootView = rootView;
        this.buttonAgree = buttonAgree;
        this.marketingRulesCheckBoxLayout = marketingRulesCheckBoxLayout;
        this.marketingRulesCheckbox = marketingRulesCheckbox;
        this.privacyCheckBoxLayout = privacyCheckBoxLayout;
        this.privacyPolicyCheckbox = privacyPolicyCheckbox;
        this.privacyPolicyText = privacyPolicyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the new root. A true attachToParent instead calls addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
        // id tracks the id being looked up, so the code after the labeled block can name the one
        // that failed.
        int id;
        missingId: {
            // Order matters only for the error: with buttonAgree and privacyPolicyText both
            // absent, the first check breaks and the message names buttonAgree.
            id = R.id.buttonAgree;
            TextView buttonAgree = ViewBindings.findChildViewById(rootView, id);
            if (buttonAgree == null) {
                break missingId;
            }

            id = R.id.marketingRulesCheckBoxLayout;
            LinearLayout marketingRulesCheckBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (marketingRulesCheckBoxLayout == null) {
                break missingId;
            }

            id = R.id.marketingRulesCheckbox;
            CheckBox marketingRulesCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (marketingRulesCheckbox == null) {
                break missingId;
            }

            id = R.id.privacyCheckBoxLayout;
            LinearLayout privacyCheckBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyCheckBoxLayout == null) {
                break missingId;
            }

            id = R.id.privacyPolicyCheckbox;
            CheckBox privacyPolicyCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyCheckbox == null) {
                break missingId;
            }

            id = R.id.privacyPolicyText;
            TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyText == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException if the layout's root is some
            // other view type.
            return new FragmentTermsAndConditionsBinding((ConstraintLayout) rootView, buttonAgree,
                    marketingRulesCheckBoxLayout, marketingRulesCheckbox, privacyCheckBoxLayout,
                    privacyPolicyCheckbox, privacyPolicyText);
        }
        // Turns the failed numeric id into its resource name so the exception shows which view the
        // layout lacks. No partly built holder is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
