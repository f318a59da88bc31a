/*
 * Binds the about-us list and title onto AboutUsFragment and sends debounced taps on the back view
 * to onBackClick. The back view is looked up only to attach that handler and has no matching
 * fragment field. Unbind clears the fields, detaches the handler, then lets the base clear the
 * loader.
 */
package com.syleZa.LT.taxi1424.ui.fragment.aboutUs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class AboutUsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AboutUsFragment target;

  private View viewBack;

  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.aboutUsRecycler = Utils.findRequiredViewAsType(source, R.id.aboutUsRecycler, "field 'aboutUsRecycler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names only the method, so a missing back view yields an error mentioning
    // onBackClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutUsRecycler = null;
    target.title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
