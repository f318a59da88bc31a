/*
 * Binds the promo-code screen's root layout, title, code input, save button, added-sum text and
 * the incorrect and correct result layouts onto PromoCodeFragment. Save clicks are sent to
 * onSaveClicked. Only save gets a listener, so saveView is the one view reference kept for unbind.
 * unbind may run once after the constructor; it clears all seven fields, detaches the save
 * listener and calls the base unbind last.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.promoCode;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class PromoCodeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PromoCodeFragment target;

  private View saveView;

  @UiThread
  public PromoCodeFragment_ViewBinding(final PromoCodeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if an id is missing or the view type differs, so the layout must
    // contain every one of these views.
    target.rootPromo = Utils.findRequiredViewAsType(source, R.id.rootPromo, "field 'rootPromo'", ConstraintLayout.class);
    target.promoCodeTitle = Utils.findRequiredViewAsType(source, R.id.promoCodeTitle, "field 'promoCodeTitle'", TextView.class);
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promoCode, "field 'promoCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // Debouncing drops rapid repeat save taps, so a double tap does not run onSaveClicked twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    target.addedSum = Utils.findRequiredViewAsType(source, R.id.addedSum, "field 'addedSum'", TextView.class);
    target.incorrectLayout = Utils.findRequiredViewAsType(source, R.id.incorrectLayout, "field 'incorrectLayout'", FrameLayout.class);
    target.correctLayout = Utils.findRequiredViewAsType(source, R.id.correctLayout, "field 'correctLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PromoCodeFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootPromo = null;
    target.promoCodeTitle = null;
    target.promoCode = null;
    target.save = null;
    target.addedSum = null;
    target.incorrectLayout = null;
    target.correctLayout = null;

    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
