/*
 * Wires a rating screen's views into its fragment: it looks up the confirm button, comment input,
 * five stars and header views, and attaches click handlers that forward to the fragment's confirm,
 * star and close methods. The constructor runs after the base bindings and keeps each clickable
 * view in its own field so unbind can later remove that view's listener. unbind reverses this: it
 * clears the fragment's view fields and every listener, then hands off to the base class.
 */
package com.syleZa.LT.taxi1424.ui.fragment.rate;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class RateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RateFragment target;

  /**
   * Each of these view-typed fields holds a clickable view only so unbind can detach its listener;
   * unbind nulls them afterwards.
   */
  private View view2131362030;

  private View view2131362041;

  private View view2131362042;

  private View view2131362043;

  private View view2131362044;

  private View view2131362045;

  private View view2131361971;

  @UiThread
  public RateFragment_ViewBinding(final RateFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description if the
    // layout lacks the view, so the layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131362030 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has processed
    // the re-enable it posts after the prior click, so near-simultaneous taps call onConfirmClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.confirmIcon = Utils.findRequiredViewAsType(source, R.id.confirmIcon, "field 'confirmIcon'", ImageView.class);
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.commentTitle, "field 'commentTitle'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    // The five stars are bound the same way, each with its own handler, so star1 through star5 map
    // one-to-one to onStar1 through onStar5.
    view = Utils.findRequiredView(source, R.id.star1, "field 'star1' and method 'onStar1'");
    target.star1 = Utils.castView(view, R.id.star1, "field 'star1'", AppCompatImageView.class);
    view2131362041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar1();
      }
    });
    view = Utils.findRequiredView(source, R.id.star2, "field 'star2' and method 'onStar2'");
    target.star2 = Utils.castView(view, R.id.star2, "field 'star2'", AppCompatImageView.class);
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar2();
      }
    });
    view = Utils.findRequiredView(source, R.id.star3, "field 'star3' and method 'onStar3'");
    target.star3 = Utils.castView(view, R.id.star3, "field 'star3'", AppCompatImageView.class);
    view2131362043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar3();
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "field 'star4' and method 'onStar4'");
    target.star4 = Utils.castView(view, R.id.star4, "field 'star4'", AppCompatImageView.class);
    view2131362044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar4();
      }
    });
    view = Utils.findRequiredView(source, R.id.star5, "field 'star5' and method 'onStar5'");
    target.star5 = Utils.castView(view, R.id.star5, "field 'star5'", AppCompatImageView.class);
    view2131362045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar5();
      }
    });
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", FrameLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    // The close view is looked up only to attach its click listener and is not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    view2131361971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    RateFragment target = this.target;
    // Clearing target before releasing the views makes any second unbind throw here instead of
    // touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.confirmIcon = null;
    target.commentTitle = null;
    target.comment = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.headerLayout = null;
    target.headerTitle = null;

    // The listeners hold the fragment reference captured in the constructor, so removing them
    // means the views no longer reference the fragment after unbind.
    view2131362030.setOnClickListener(null);
    view2131362030 = null;
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
    view2131362043.setOnClickListener(null);
    view2131362043 = null;
    view2131362044.setOnClickListener(null);
    view2131362044 = null;
    view2131362045.setOnClickListener(null);
    view2131362045 = null;
    view2131361971.setOnClickListener(null);
    view2131361971 = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
