/*
 * Binds the views of a PhoneCodeFragment layout to that fragment's fields and sends taps on the
 * clear and back views to its handlers. The constructor finds each view by resource id under the
 * given root view and stores a recycler, a search field, a clear icon and a title on the target.
 * It keeps the two clickable views in its own fields so that unbind can detach their listeners.
 * Unbind is valid once per binding, and a second call throws.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.phoneCode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class PhoneCodeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, so a null here means the bindings were already released.
   */
  private PhoneCodeFragment target;

  private View clearClickView;

  /**
   * The back view fills no field on the fragment, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View backClickView;

  @UiThread
  public PhoneCodeFragment_ViewBinding(final PhoneCodeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phoneCodeRecycler = Utils.findRequiredViewAsType(source, R.id.phoneCodeRecycler, "field 'phoneCodeRecycler'", RecyclerView.class);
    target.searchCountryCode = Utils.findRequiredViewAsType(source, R.id.searchCountryCode, "field 'searchCountryCode'", EditText.class);
    // The view is fetched once as a plain View because the same instance fills the typed field and
    // also gets the listener. If the id is missing, the call throws, and this description string
    // appears in the error message.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClearClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearClickView = view;
    // The anonymous listener captures the constructor's final target parameter, not this.target,
    // so clearing the field later does not release the fragment. Only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCodeFragment target = this.target;
    // A repeat call stops here because the next line nulls the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneCodeRecycler = null;
    target.searchCountryCode = null;
    target.clear = null;
    target.title = null;

    clearClickView.setOnClickListener(null);
    clearClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    super.unbind();
  }
}
