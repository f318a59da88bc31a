/*
 * Binds the fragment_login_phone layout into one holder of twenty-four public fields under a
 * ConstraintLayout root. inflate reads the layout and passes the root to bind. bind walks the IDs
 * in alphabetical order of the field names and turns three included layouts into their own binding
 * objects as it goes. It calls the private constructor only when every lookup has succeeded;
 * otherwise it throws a NullPointerException naming the first ID it could not find. Because the
 * lookups run one after another, this order decides which view is reported when several are
 * absent.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/** Typed view holder for R.layout.fragment_login_phone. */
public final class FragmentLoginPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout callBtn;

    @NonNull
    public final FrameLayout callContinueBtn;

    @NonNull
    public final TextView callContinueTitle;

    @NonNull
    public final RelativeLayout callLayout;

    @NonNull
    public final TextView callTitle;

    @NonNull
    public final TextView chosenLanguage;

    @NonNull
    public final TextView connectWith;

    @NonNull
    public final FrameLayout continueLayout;

    @NonNull
    public final FrameLayout google;

    @NonNull
    public final TextView ifAlreadyCalled;

    /**
     * Holder for the included layout found under the ID itemContinueBtn, built by
     * ItemContinueButtonBinding.bind; the views inside it are reached through its fields, not
     * through this class.
     */
    @NonNull
    public final ItemContinueButtonBinding itemContinueBtn;

    @NonNull
    public final RelativeLayout languageLayout;

    /**
     * Holder for the included layout with ID phoneLayout, built by
     * LoginLayoutPhoneNumberBinding.bind from the view found there.
     */
    @NonNull
    public final LoginLayoutPhoneNumberBinding phoneLayout;

    /**
     * Holder for the included layout with ID pinLayout, built by LoginLayoutPinCodeBinding.bind.
     */
    @NonNull
    public final LoginLayoutPinCodeBinding pinLayout;

    @NonNull
    public final TextView pleaseCallTxt;

    @NonNull
    public final TextView privacyAgreement;

    /**
     * The root view itself, not a child: bind takes it by casting rootView, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLoginPhone;

    @NonNull
    public final FrameLayout secondaryFrame;

    @NonNull
    public final ImageView selectedLanguageFlag;

    @NonNull
    public final TextView sendAgainBtn;

    @NonNull
    public final TextView sendAgainTimer;

    @NonNull
    public final LinearLayout sendAgainTimerHolder;

    @NonNull
    public final TextView sendAgainTitle;

    @NonNull
    public final LinearLayout socialLogin;

    /**
     * Stores exactly what bind passes, in the same order as the fields. Adding a view therefore
     * means changing the fields, this parameter list and the call in bind together.
     */
    private FragmentLoginPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout callBtn, @NonNull FrameLayout callContinueBtn,
            @NonNull TextView callContinueTitle, @NonNull RelativeLayout callLayout,
            @NonNull TextView callTitle, @NonNull TextView chosenLanguage,
            @NonNull TextView connectWith, @NonNull FrameLayout continueLayout,
            @NonNull FrameLayout google, @NonNull TextView ifAlreadyCalled,
            @NonNull ItemContinueButtonBinding itemContinueBtn,
            @NonNull RelativeLayout languageLayout,
            @NonNull LoginLayoutPhoneNumberBinding phoneLayout,
            @NonNull LoginLayoutPinCodeBinding pinLayout, @NonNull TextView pleaseCallTxt,
            @NonNull TextView privacyAgreement, @NonNull ConstraintLayout rootLoginPhone,
            @NonNull FrameLayout secondaryFrame, @NonNull ImageView selectedLanguageFlag,
            @NonNull TextView sendAgainBtn, @NonNull TextView sendAgainTimer,
            @NonNull LinearLayout sendAgainTimerHolder, @NonNull TextView sendAgainTitle,
            @NonNull LinearLayout socialLogin) {
        this.rootView = rootView;
        this.callBtn = callBtn;
        this.callContinueBtn = callContinueBtn;
        this.callContinueTitle = callContinueTitle;
        this.callLayout = callLayout;
        this.callTitle = callTitle;
        this.chosenLanguage = chosenLanguage;
        this.connectWith = connectWith;
        this.continueLayout = continueLayout;
        this.google = google;
        this.ifAlreadyCalled = ifAlreadyCalled;
        this.itemContinueBtn = itemContinueBtn;
        this.languageLayout = languageLayout;
        this.phoneLayout = phoneLayout;
        this.pinLayout = pinLayout;
        this.pleaseCallTxt = pleaseCallTxt;
        this.privacyAgreement = privacyAgreement;
        this.rootLoginPhone = rootLoginPhone;
        this.secondaryFrame = secondaryFrame;
        this.selectedLanguageFlag = selectedLanguageFlag;
        this.sendAgainBtn = sendAgainBtn;
        this.sendAgainTimer = sendAgainTimer;
        this.sendAgainTimerHolder = sendAgainTimerHolder;
        this.sendAgainTitle = sendAgainTitle;
        this.socialLogin = socialLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent, if any, only shapes the root's layout params.
        // addView then attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any break lands after it at the throw, with id left at the lookup that
        // returned null.
        missingId: {
            // The first lookup; if callBtn is missing, the error names it even if later IDs are
            // missing too.
            id = R.id.callBtn;
            FrameLayout callBtn = ViewBindings.findChildViewById(rootView, id);
            if (callBtn == null) {
                break missingId;
            }

            id = R.id.callContinueBtn;
            FrameLayout callContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (callContinueBtn == null) {
                break missingId;
            }

            id = R.id.callContinueTitle;
            TextView callContinueTitle = ViewBindings.findChildViewById(rootView, id);
            if (callContinueTitle == null) {
                break missingId;
            }

            id = R.id.callLayout;
            RelativeLayout callLayout = ViewBindings.findChildViewById(rootView, id);
            if (callLayout == null) {
                break missingId;
            }

            id = R.id.callTitle;
            TextView callTitle = ViewBindings.findChildViewById(rootView, id);
            if (callTitle == null) {
                break missingId;
            }

            id = R.id.chosenLanguage;
            TextView chosenLanguage = ViewBindings.findChildViewById(rootView, id);
            if (chosenLanguage == null) {
                break missingId;
            }

            id = R.id.connectWith;
            TextView connectWith = ViewBindings.findChildViewById(rootView, id);
            if (connectWith == null) {
                break missingId;
            }

            id = R.id.continueLayout;
            FrameLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
            if (continueLayout == null) {
                break missingId;
            }

            id = R.id.google;
            FrameLayout google = ViewBindings.findChildViewById(rootView, id);
            if (google == null) {
                break missingId;
            }

            id = R.id.ifAlreadyCalled;
            TextView ifAlreadyCalled = ViewBindings.findChildViewById(rootView, id);
            if (ifAlreadyCalled == null) {
                break missingId;
            }

            id = R.id.itemContinueBtn;
            // Found as a plain View and handed to ItemContinueButtonBinding.bind; the value kept
            // is the holder that call returns.
            View itemContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (itemContinueBtn == null) {
                break missingId;
            }
            // Nothing here catches an exception from the nested bind, so it leaves this method
            // directly rather than through the throw below.
            ItemContinueButtonBinding binding_itemContinueBtn = ItemContinueButtonBinding.bind(itemContinueBtn);

            id = R.id.languageLayout;
            RelativeLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }

            id = R.id.phoneLayout;
            // Same pattern as itemContinueBtn: a plain View lookup followed by the nested holder's
            // bind.
            View phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }
            LoginLayoutPhoneNumberBinding binding_phoneLayout = LoginLayoutPhoneNumberBinding.bind(phoneLayout);

            id = R.id.pinLayout;
            View pinLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinLayout == null) {
                break missingId;
            }
            LoginLayoutPinCodeBinding binding_pinLayout = LoginLayoutPinCodeBinding.bind(pinLayout);

            id = R.id.pleaseCallTxt;
            TextView pleaseCallTxt = ViewBindings.findChildViewById(rootView, id);
            if (pleaseCallTxt == null) {
                break missingId;
            }

            id = R.id.privacyAgreement;
            TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (privacyAgreement == null) {
                break missingId;
            }

            // No lookup and no id update here. The cast throws ClassCastException if the layout's
            // root is not a ConstraintLayout, so a wrong root type is only reported after the
            // first sixteen lookups pass.
            ConstraintLayout rootLoginPhone = (ConstraintLayout) rootView;

            id = R.id.secondaryFrame;
            FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondaryFrame == null) {
                break missingId;
            }

            id = R.id.selectedLanguageFlag;
            ImageView selectedLanguageFlag = ViewBindings.findChildViewById(rootView, id);
            if (selectedLanguageFlag == null) {
                break missingId;
            }

            id = R.id.sendAgainBtn;
            TextView sendAgainBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendAgainBtn == null) {
                break missingId;
            }

            id = R.id.sendAgainTimer;
            TextView sendAgainTimer = ViewBindings.findChildViewById(rootView, id);
            if (sendAgainTimer == null) {
                break missingId;
            }

            id = R.id.sendAgainTimerHolder;
            // A LinearLayout is expected; a view of another type with this ID fails the
            // assignment's implicit cast with ClassCastException instead of breaking out.
            LinearLayout sendAgainTimerHolder = ViewBindings.findChildViewById(rootView, id);
            if (sendAgainTimerHolder == null) {
                break missingId;
            }

            id = R.id.sendAgainTitle;
            TextView sendAgainTitle = ViewBindings.findChildViewById(rootView, id);
            if (sendAgainTitle == null) {
                break missingId;
            }

            // The last of the twenty-three ID lookups; passing it means every field can be filled.
            id = R.id.socialLogin;
            LinearLayout socialLogin = ViewBindings.findChildViewById(rootView, id);
            if (socialLogin == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the root goes in twice, once as rootView
            // and once as rootLoginPhone.
            return new FragmentLoginPhoneBinding((ConstraintLayout) rootView, callBtn,
                    callContinueBtn, callContinueTitle, callLayout, callTitle, chosenLanguage,
                    connectWith, continueLayout, google, ifAlreadyCalled, binding_itemContinueBtn,
                    languageLayout, binding_phoneLayout, binding_pinLayout, pleaseCallTxt,
                    privacyAgreement, rootLoginPhone, secondaryFrame, selectedLanguageFlag,
                    sendAgainBtn, sendAgainTimer, sendAgainTimerHolder, sendAgainTitle, socialLogin);
        }
        // Reached only through a break; getResourceName resolves the stored id to its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
