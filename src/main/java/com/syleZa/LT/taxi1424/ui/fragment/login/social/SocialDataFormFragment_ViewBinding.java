/*
 * Binds the views of a SocialDataFormFragment layout, which hold a bottom sheet, a title, name,
 * last name, email and phone inputs, a flag and a dial code, to that fragment's fields. It also
 * wires three tap handlers: continue, phone number and close. Each lookup runs against the given
 * root in the order written. The first required id that is missing throws and stops the binding
 * partway. Unbind clears every field and listener and then releases the parent binding, so it must
 * run only once.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.social;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class SocialDataFormFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Nulled by unbind, and its null state is how a repeat unbind is detected.
   */
  private SocialDataFormFragment target;

  private View continueTitleClickView;

  private View phoneNumberClickView;

  private View closeClickView;

  @UiThread
  public SocialDataFormFragment_ViewBinding(final SocialDataFormFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Unlike the lookups that follow, bottomSheet is fetched without a cast, so no type is checked
    // for it.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
    target.confirmDataTitle = Utils.findRequiredViewAsType(source, R.id.confirmDataTitle, "field 'confirmDataTitle'", TextView.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.nameInput, "field 'nameInput'", EditText.class);
    target.lastNameInput = Utils.findRequiredViewAsType(source, R.id.lastNameInput, "field 'lastNameInput'", EditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailInput, "field 'emailInput'", EditText.class);
    target.phoneNumberFlag = Utils.findRequiredViewAsType(source, R.id.phoneNumberFlag, "field 'phoneNumberFlag'", ImageView.class);
    target.phoneNumberCode = Utils.findRequiredViewAsType(source, R.id.phoneNumberCode, "field 'phoneNumberCode'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    // continueTitle is both a field and a click target. The single found view is cast into the
    // field and also keeps the listener.
    view = Utils.findRequiredView(source, R.id.continueTitle, "field 'continueTitle' and method 'onContinue'");
    target.continueTitle = Utils.castView(view, R.id.continueTitle, "field 'continueTitle'", TextView.class);
    continueTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
    // phoneNumberView and close get handlers only, with no fragment field. This means the stored
    // click views are their only references for unbind.
    view = Utils.findRequiredView(source, R.id.phoneNumberView, "method 'onPhoneNumberClick'");
    phoneNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    SocialDataFormFragment target = this.target;
    // The target is read into a local and then nulled, so a second unbind throws here instead of
    // acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheet = null;
    target.confirmDataTitle = null;
    target.nameInput = null;
    target.lastNameInput = null;
    target.emailInput = null;
    target.phoneNumberFlag = null;
    target.phoneNumberCode = null;
    target.phoneNumber = null;
    target.continueTitle = null;

    // The listeners hold the fragment through the captured constructor parameter. Removing them
    // before dropping the views keeps the views from holding the fragment.
    continueTitleClickView.setOnClickListener(null);
    continueTitleClickView = null;
    phoneNumberClickView.setOnClickListener(null);
    phoneNumberClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;

    // The parent binding is released last, the reverse of the constructor, where it binds first.
    super.unbind();
  }
}
