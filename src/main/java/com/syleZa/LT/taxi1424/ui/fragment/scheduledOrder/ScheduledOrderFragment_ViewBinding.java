/*
 * Connects a scheduling dialog's date, time, title and confirm views to its fragment, and routes
 * clicks on the date, time, dialog and confirm layouts to the fragment's handlers. The constructor
 * binds after the base class and keeps each clickable view in a field. unbind clears the
 * fragment's fields, detaches those four listeners, then calls the base unbind.
 */
package com.syleZa.LT.taxi1424.ui.fragment.scheduledOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class ScheduledOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ScheduledOrderFragment target;

  /**
   * These fields exist only so unbind can remove the listeners; the dialog and confirm layouts are
   * not stored on the fragment at all.
   */
  private View view2131361994;

  private View view2131361995;

  private View view2131362231;

  private View view2131362026;

  @UiThread
  public ScheduledOrderFragment_ViewBinding(final ScheduledOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.confirmIcon = Utils.findRequiredViewAsType(source, R.id.confirmIcon, "field 'confirmIcon'", ImageView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The date and time layouts are both stored on the fragment and given a click handler, so one
    // lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.dateLayout, "field 'dateLayout' and method 'onDateLayoutClick'");
    target.dateLayout = Utils.castView(view, R.id.dateLayout, "field 'dateLayout'", ConstraintLayout.class);
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeLayout, "field 'timeLayout' and method 'onTimeLayoutClick'");
    target.timeLayout = Utils.castView(view, R.id.timeLayout, "field 'timeLayout'", ConstraintLayout.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeLayoutClick();
      }
    });
    // A missing dialogLayout or confirmLayout view throws during construction, even though the
    // fragment never receives either view.
    view = Utils.findRequiredView(source, R.id.dialogLayout, "method 'onDialogClick'");
    view2131362231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmLayout, "method 'onConfirmLayoutClick'");
    view2131362026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduledOrderFragment target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
    target.timeText = null;
    target.confirmIcon = null;
    target.confirm = null;
    target.title = null;
    target.dateLayout = null;
    target.timeLayout = null;

    // Detaching the listeners removes the handlers' captured fragment reference from the views.
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131362231.setOnClickListener(null);
    view2131362231 = null;
    view2131362026.setOnClickListener(null);
    view2131362026 = null;

    // The base class is unbound last.
    super.unbind();
  }
}
