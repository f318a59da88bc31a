/*
 * Binds a scheduled-order restriction dialog's views to its fragment and forwards clicks on
 * confirm, the dialog layout, and the change-address and cancel-scheduled layouts to matching
 * handlers. The texts and the confirm icon are stored on the fragment, while the three layouts are
 * used only as click sources. unbind nulls the stored views, removes all four listeners, then
 * calls the base unbind.
 */
package com.syleZa.LT.taxi1424.ui.fragment.scheduledOrderRestriction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class ScheduledOrderRestrictionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ScheduledOrderRestrictionFragment target;

  /**
   * view2131362026 holds the confirm view, which is both a fragment field and a click source.
   */
  private View view2131362026;

  private View view2131362231;

  private View view2131361997;

  private View view2131361992;

  @UiThread
  public ScheduledOrderRestrictionFragment_ViewBinding(final ScheduledOrderRestrictionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.confirmIcon = Utils.findRequiredViewAsType(source, R.id.confirmIcon, "field 'confirmIcon'", ImageView.class);
    // castView reuses the view just found and throws if it is not a TextView, so the layout's
    // confirm element must be one.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131362026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancelScheduledText = Utils.findRequiredViewAsType(source, R.id.cancelScheduledText, "field 'cancelScheduledText'", TextView.class);
    target.changeAddressText = Utils.findRequiredViewAsType(source, R.id.changeAddressText, "field 'changeAddressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialogLayout, "method 'onDialogClick'");
    view2131362231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogClick();
      }
    });
    // Clicks on the change-address and cancel-scheduled layouts, rather than on their text views,
    // are what reach the fragment's handlers.
    view = Utils.findRequiredView(source, R.id.changeAddressLayout, "method 'onChangeAddressLayoutClick'");
    view2131361997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAddressLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelScheduledLayout, "method 'onCancelScheduledLayoutClick'");
    view2131361992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelScheduledLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduledOrderRestrictionFragment target = this.target;
    // Throws on a second unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmIcon = null;
    target.confirm = null;
    target.title = null;
    target.cancelScheduledText = null;
    target.changeAddressText = null;

    // Each listener is removed before its field is nulled; reversing the order would call
    // setOnClickListener on null.
    view2131362026.setOnClickListener(null);
    view2131362026 = null;
    view2131362231.setOnClickListener(null);
    view2131362231 = null;
    view2131361997.setOnClickListener(null);
    view2131361997 = null;
    view2131361992.setOnClickListener(null);
    view2131361992 = null;

    // Runs after this class's own cleanup.
    super.unbind();
  }
}
