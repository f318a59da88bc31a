/*
 * Binds the terms-and-conditions fragment's two checkboxes and policy text view from its inflated
 * layout, and routes clicks on the policy text, both checkbox rows and the agree button to the
 * fragment's handlers. The constructor looks up each view, stores it on the fragment or in a field
 * here, and attaches a debouncing click listener. Unbind reverses this once: it clears the
 * fragment's fields, detaches every listener, then lets the base class release its own bindings.
 */
package com.syleZa.LT.taxi1424.ui.fragment.termsAndConditions;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class TermsAndConditionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TermsAndConditionsFragment target;

  /**
   * Kept so unbind can detach the listener; the checkbox rows and the button are held only in
   * these fields, not on the fragment.
   */
  private View privacyPolicyTextView;

  private View privacyCheckBoxLayoutView;

  private View marketingRulesCheckBoxLayoutView;

  private View buttonAgreeView;

  @UiThread
  public TermsAndConditionsFragment_ViewBinding(TermsAndConditionsFragment target, View source) {
    // The base bindings are set up first, before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.privacyPolicyCheckbox = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheckbox, "field 'privacyPolicyCheckbox'", CheckBox.class);
    target.marketingRulesCheckbox = Utils.findRequiredViewAsType(source, R.id.marketingRulesCheckbox, "field 'marketingRulesCheckbox'", CheckBox.class);
    // The policy text is both a fragment field and a click source, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.privacyPolicyText, "field 'privacyPolicyText' and method 'onPrivacyPolicyTextClick'");
    target.privacyPolicyText = Utils.castView(view, R.id.privacyPolicyText, "field 'privacyPolicyText'", TextView.class);
    privacyPolicyTextView = view;
    // Clicks that come right after another click are dropped, so rapid taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyCheckBoxLayout, "method 'onPrivacyPolicyClick'");
    privacyCheckBoxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.marketingRulesCheckBoxLayout, "method 'onMarketingRulesClick'");
    marketingRulesCheckBoxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarketingRulesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAgree, "method 'onButtonAgreeClick'");
    buttonAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonAgreeClick();
      }
    });
  }

  @Override
  public void unbind() {
    TermsAndConditionsFragment target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyPolicyCheckbox = null;
    target.marketingRulesCheckbox = null;
    target.privacyPolicyText = null;

    privacyPolicyTextView.setOnClickListener(null);
    privacyPolicyTextView = null;
    privacyCheckBoxLayoutView.setOnClickListener(null);
    privacyCheckBoxLayoutView = null;
    marketingRulesCheckBoxLayoutView.setOnClickListener(null);
    marketingRulesCheckBoxLayoutView = null;
    buttonAgreeView.setOnClickListener(null);
    buttonAgreeView = null;

    // The base class releases its bindings only after this class has cleared its own.
    super.unbind();
  }
}
