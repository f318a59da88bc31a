/*
 * Connects a LoginPhoneFragment to the views of its inflated layout and later releases them. The
 * constructor runs the base binding, then fills twenty-one fragment fields with views found by id
 * and routes clicks on seven views to fragment methods such as onContinueClick and onGoogleClick.
 * Four of the clickable views are also fragment fields, while three are held only by this binding.
 * unbind can succeed once: it nulls every field, strips the seven listeners and then lets the base
 * class release its part, and any later call throws.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.loginPhone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class LoginPhoneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginPhoneFragment target;

  /**
   * Each of these seven references exists so unbind can remove a click listener; for
   * languageLayout, privacyAgreement, continueLayout and sendAgainBtn the fragment fields are
   * nulled before the listeners are cleared.
   */
  private View languageLayoutView;

  private View privacyAgreementView;

  private View continueLayoutView;

  private View sendAgainBtnView;

  /**
   * Together with googleView and fbView, this is the only reference to a view that has a handler
   * but no fragment field.
   */
  private View phoneNumberView;

  private View googleView;

  private View fbView;

  @UiThread
  public LoginPhoneFragment_ViewBinding(final LoginPhoneFragment target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup throws IllegalStateException with the field name if the id is missing from
    // source or the view has another class, so binding stops at the first mismatch.
    target.rootLoginPhone = Utils.findRequiredViewAsType(source, R.id.rootLoginPhone, "field 'rootLoginPhone'", ConstraintLayout.class);
    target.phoneNumberFlag = Utils.findRequiredViewAsType(source, R.id.phoneNumberFlag, "field 'phoneNumberFlag'", ImageView.class);
    target.phoneNumberCode = Utils.findRequiredViewAsType(source, R.id.phoneNumberCode, "field 'phoneNumberCode'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    target.phoneNumberTitle = Utils.findRequiredViewAsType(source, R.id.phoneNumberTitle, "field 'phoneNumberTitle'", TextView.class);
    target.pinCode = Utils.findRequiredViewAsType(source, R.id.pinCode, "field 'pinCode'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", ConstraintLayout.class);
    target.pinCodeLayout = Utils.findRequiredViewAsType(source, R.id.pinCodeLayout, "field 'pinCodeLayout'", ConstraintLayout.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both so a
    // missing id reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.languageLayout, "field 'languageLayout' and method 'onLanguageClick'");
    target.languageLayout = Utils.castView(view, R.id.languageLayout, "field 'languageLayout'", RelativeLayout.class);
    languageLayoutView = view;
    // Debounced, so a click arriving before the main thread has processed its queue after an
    // earlier one is dropped and onLanguageClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick();
      }
    });
    target.socialLogin = Utils.findRequiredViewAsType(source, R.id.socialLogin, "field 'socialLogin'", LinearLayout.class);
    target.continueTitle = Utils.findRequiredViewAsType(source, R.id.continueTitle, "field 'continueTitle'", TextView.class);
    target.chosenLanguage = Utils.findRequiredViewAsType(source, R.id.chosenLanguage, "field 'chosenLanguage'", TextView.class);
    target.connectWith = Utils.findRequiredViewAsType(source, R.id.connectWith, "field 'connectWith'", TextView.class);
    target.selectedLanguageFlag = Utils.findRequiredViewAsType(source, R.id.selectedLanguageFlag, "field 'selectedLanguageFlag'", ImageView.class);
    target.pinCodeTitle = Utils.findRequiredViewAsType(source, R.id.pinCodeTitle, "field 'pinCodeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacyAgreement, "field 'privacyAgreement' and method 'onPrivacyAgreement'");
    target.privacyAgreement = Utils.castView(view, R.id.privacyAgreement, "field 'privacyAgreement'", TextView.class);
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyAgreement();
      }
    });
    // Fetched without a class check, so any view type under this id is accepted.
    target.sendAgainTimerHolder = Utils.findRequiredView(source, R.id.sendAgainTimerHolder, "field 'sendAgainTimerHolder'");
    target.sendAgainTitle = Utils.findRequiredViewAsType(source, R.id.sendAgainTitle, "field 'sendAgainTitle'", TextView.class);
    target.sendAgainTimer = Utils.findRequiredViewAsType(source, R.id.sendAgainTimer, "field 'sendAgainTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continueLayout, "field 'continueLayout' and method 'onContinueClick'");
    // Assigned without a cast, unlike the other clickable fields, so any View under this id is
    // stored.
    target.continueLayout = view;
    continueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendAgainBtn, "field 'sendAgainBtn' and method 'onSendAgainTimer'");
    target.sendAgainBtn = Utils.castView(view, R.id.sendAgainBtn, "field 'sendAgainBtn'", TextView.class);
    sendAgainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendAgainTimer();
      }
    });
    // Only the handler is bound here; the fragment receives no reference to this view.
    view = Utils.findRequiredView(source, R.id.phoneNumberView, "method 'onPhoneNumberClick'");
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.google, "method 'onGoogleClick'");
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb, "method 'onFbClick'");
    fbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFbClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above before any field or listener is
    // touched.
    this.target = null;

    target.rootLoginPhone = null;
    target.phoneNumberFlag = null;
    target.phoneNumberCode = null;
    target.phoneNumber = null;
    target.phoneNumberTitle = null;
    target.pinCode = null;
    target.phoneLayout = null;
    target.pinCodeLayout = null;
    target.languageLayout = null;
    target.socialLogin = null;
    target.continueTitle = null;
    target.chosenLanguage = null;
    target.connectWith = null;
    target.selectedLanguageFlag = null;
    target.pinCodeTitle = null;
    target.privacyAgreement = null;
    target.sendAgainTimerHolder = null;
    target.sendAgainTitle = null;
    target.sendAgainTimer = null;
    target.continueLayout = null;
    target.sendAgainBtn = null;

    // The listeners capture the fragment, so they are removed to stop views that outlive the
    // binding from invoking handlers on an unbound fragment.
    languageLayoutView.setOnClickListener(null);
    languageLayoutView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    continueLayoutView.setOnClickListener(null);
    continueLayoutView = null;
    sendAgainBtnView.setOnClickListener(null);
    sendAgainBtnView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    fbView.setOnClickListener(null);
    fbView = null;

    // Runs last so the base binding releases its own views only after this class has finished with
    // the fragment.
    super.unbind();
  }
}
