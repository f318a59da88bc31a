/*
 * Binds the add-card screen's views from a layout root onto AddCardFragment's fields, and routes
 * five views' clicks to the fragment's handler methods. The constructor must run first, on the UI
 * thread. unbind may run once after it; it clears the fragment's fields, detaches every listener
 * and calls the base binding's unbind last. The base binding is built before any lookup here and
 * is unbound only after everything here is cleared.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.addCard;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;

public final class AddCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment whose fields get filled. unbind sets it to null, so a second unbind call throws.
   */
  private AddCardFragment target;

  /**
   * These raw view references exist only so unbind can remove the click listeners set on them. The
   * back and photo views have no fragment field, so backView and takeCardNumberPhotoView are the
   * only handles to them.
   */
  private View clearCardNameView;

  private View saveView;

  private View securityCodeInfoView;

  private View backView;

  private View takeCardNumberPhotoView;

  @UiThread
  public AddCardFragment_ViewBinding(final AddCardFragment target, View source) {
    // The base binding is set up first, so its bindings exist before this class's bindings.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type.
    // The quoted text names the field in that error.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
    target.cardNameTitle = Utils.findRequiredViewAsType(source, R.id.cardNameTitle, "field 'cardNameTitle'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", EditText.class);
    View view;
    // The view is looked up as a plain View because it both fills a field and gets a click
    // listener. castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.clearCardName, "field 'clearCardName' and method 'onClearNameClicked'");
    target.clearCardName = Utils.castView(view, R.id.clearCardName, "field 'clearCardName'", ImageView.class);
    clearCardNameView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // onClearNameClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearNameClicked();
      }
    });
    target.cardNumberTitle = Utils.findRequiredViewAsType(source, R.id.cardNumberTitle, "field 'cardNumberTitle'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", CardNumberEditText.class);
    target.cardValidTitle = Utils.findRequiredViewAsType(source, R.id.cardValidTitle, "field 'cardValidTitle'", TextView.class);
    target.cardValid = Utils.findRequiredViewAsType(source, R.id.cardValid, "field 'cardValid'", ExpiryDateEditText.class);
    target.securityCodeTitle = Utils.findRequiredViewAsType(source, R.id.securityCodeTitle, "field 'securityCodeTitle'", TextView.class);
    target.securityCode = Utils.findRequiredViewAsType(source, R.id.securityCode, "field 'securityCode'", CvcEditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.securityCodeInfo, "field 'securityCodeInfo' and method 'onSecurityCodeInfoClicked'");
    target.securityCodeInfo = Utils.castView(view, R.id.securityCodeInfo, "field 'securityCodeInfo'", ImageView.class);
    securityCodeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecurityCodeInfoClicked();
      }
    });
    target.response = Utils.findRequiredViewAsType(source, R.id.response, "field 'response'", FrameLayout.class);
    target.responseImage = Utils.findRequiredViewAsType(source, R.id.responseImage, "field 'responseImage'", ImageView.class);
    target.responseAction = Utils.findRequiredViewAsType(source, R.id.responseAction, "field 'responseAction'", TextView.class);
    target.responseActionDetails = Utils.findRequiredViewAsType(source, R.id.responseActionDetails, "field 'responseActionDetails'", TextView.class);
    target.confirmProgressBar = Utils.findRequiredViewAsType(source, R.id.confirmProgressBar, "field 'confirmProgressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    // The divider is bound as a plain View, so no type check is made on it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // Back and photo bind only a click method, not a field, so the view goes only into the
    // binding's own reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.takeCardNumberPhoto, "method 'onTakePhotoClicked'");
    takeCardNumberPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakePhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before anything else. A second unbind then throws
    // at the null check instead of clearing twice.
    AddCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty view fields set in the constructor are cleared, so the fragment stops holding
    // views of a released layout.
    target.mainLayout = null;
    target.cardNameTitle = null;
    target.cardName = null;
    target.clearCardName = null;
    target.cardNumberTitle = null;
    target.cardNumber = null;
    target.cardValidTitle = null;
    target.cardValid = null;
    target.securityCodeTitle = null;
    target.securityCode = null;
    target.save = null;
    target.securityCodeInfo = null;
    target.response = null;
    target.responseImage = null;
    target.responseAction = null;
    target.responseActionDetails = null;
    target.confirmProgressBar = null;
    target.title = null;
    target.header = null;
    target.divider = null;

    // Each anonymous listener captures the final target, so removing it stops the view from
    // keeping the fragment reachable.
    clearCardNameView.setOnClickListener(null);
    clearCardNameView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    securityCodeInfoView.setOnClickListener(null);
    securityCodeInfoView = null;
    backView.setOnClickListener(null);
    backView = null;
    takeCardNumberPhotoView.setOnClickListener(null);
    takeCardNumberPhotoView = null;

    // The base unbind runs last, reversing the constructor's order.
    super.unbind();
  }
}
