/*
 * Attaches a SearchingDriverFragment to its layout. The constructor resolves every required view
 * into the fragment's fields and registers click handlers for the cancel button and the
 * my-location image; unbind clears those fields and handlers again. The two clickable views are
 * also kept in this binding, so their listeners can be removed even after the fragment's own
 * references are nulled. Construction runs the base binding first, and unbind finishes with it.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.searching;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;
import com.syleZa.LT.taxi1424.ui.fragment.dialog.DialogView;

public final class SearchingDriverFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchingDriverFragment target;

  /**
   * The cancel button view, retained so that unbind can remove its listener.
   */
  private View view7f0800bb;

  /**
   * The my-location view, retained for the same reason.
   */
  private View view7f0802ba;

  @UiThread
  public SearchingDriverFragment_ViewBinding(final SearchingDriverFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rootSearchingDriver = Utils.findRequiredView(source, R.id.rootSearchingDriver, "field 'rootSearchingDriver'");
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
    View view;
    // One lookup serves both the field and the handler, so the description names both. castView
    // then checks that the view is a TextView and throws IllegalStateException otherwise.
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onCancel'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", TextView.class);
    view7f0800bb = view;
    // The listener calls the final target parameter directly, so nulling this.target in unbind
    // would not stop it by itself; that is why unbind also detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    target.searchingAutoTitle1 = Utils.findRequiredViewAsType(source, R.id.searchingAutoTitle1, "field 'searchingAutoTitle1'", TextView.class);
    target.searchingAutoTitle2 = Utils.findRequiredViewAsType(source, R.id.searchingAutoTitle2, "field 'searchingAutoTitle2'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.waitTimeHolder = Utils.findRequiredViewAsType(source, R.id.waitTimeHolder, "field 'waitTimeHolder'", FrameLayout.class);
    target.progressWaitTime = Utils.findRequiredViewAsType(source, R.id.progressWaitTime, "field 'progressWaitTime'", ProgressBar.class);
    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.categoryImage, "field 'categoryImage'", ImageView.class);
    target.secondsValue = Utils.findRequiredViewAsType(source, R.id.secondsValue, "field 'secondsValue'", TextView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", DialogView.class);
    target.seconds = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'seconds'", TextView.class);
    target.circleOne = Utils.findRequiredView(source, R.id.circleOne, "field 'circleOne'");
    target.circleTwo = Utils.findRequiredView(source, R.id.circleTwo, "field 'circleTwo'");
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.myLocation, "field 'myLocation' and method 'onMyLocationClicked'");
    target.myLocation = Utils.castView(view, R.id.myLocation, "field 'myLocation'", ImageView.class);
    view7f0802ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyLocationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchingDriverFragment target = this.target;
    // Guards against a double unbind: the first call nulls this.target, so a repeat throws instead
    // of working on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootSearchingDriver = null;
    target.bottomSheet = null;
    target.cancelButton = null;
    target.searchingAutoTitle1 = null;
    target.searchingAutoTitle2 = null;
    target.emptyView = null;
    target.waitTimeHolder = null;
    target.progressWaitTime = null;
    target.categoryImage = null;
    target.secondsValue = null;
    target.dialog = null;
    target.seconds = null;
    target.circleOne = null;
    target.circleTwo = null;
    target.searchLayout = null;
    target.myLocation = null;

    // Listeners are removed after the fields are nulled. This uses the binding's own copies of the
    // two views, because target.cancelButton and target.myLocation are already null at this point.
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
    view7f0802ba.setOnClickListener(null);
    view7f0802ba = null;

    // Base fields are cleared last, mirroring the constructor, where the base bound first.
    super.unbind();
  }
}
