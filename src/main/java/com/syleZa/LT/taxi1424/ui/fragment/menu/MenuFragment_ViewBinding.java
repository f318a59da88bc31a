/*
 * Binds the views of a MenuFragment layout to its fields and routes taps on the payment area, the
 * order-now view and the account area to three handlers. The constructor finds each view by id
 * under the source root, checks its type and writes it to the fragment. It stores the three
 * clickable views on the binding itself, because only the payment area also fills a fragment
 * field. Unbind clears the ten fields, then detaches the three listeners, then releases the parent
 * binding, and it may run only once.
 */
package com.syleZa.LT.taxi1424.ui.fragment.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

public final class MenuFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MenuFragment target;

  /**
   * This is the same view as the fragment's paymentLayout field. It is kept here so unbind can
   * remove the listener after that field is nulled.
   */
  private View paymentLayoutClickView;

  private View orderNowClickView;

  private View accountLayoutClickView;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The payment area is found first as a plain View. The same instance is then cast into the
    // field and given the listener, so both always refer to one view.
    view = Utils.findRequiredView(source, R.id.paymentLayout, "field 'paymentLayout' and method 'onPaymentClick'");
    target.paymentLayout = Utils.castView(view, R.id.paymentLayout, "field 'paymentLayout'", ConstraintLayout.class);
    paymentLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick();
      }
    });
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.cardIcon, "field 'cardIcon'", ImageView.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
    target.paymentTitle = Utils.findRequiredViewAsType(source, R.id.paymentTitle, "field 'paymentTitle'", TextView.class);
    // userPhoto must be a ShapeableImageView, and a plain ImageView in the layout would make the
    // cast throw during binding.
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.userPhoto, "field 'userPhoto'", ShapeableImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.menuRecycler, "field 'menuRecycler'", RecyclerView.class);
    target.rootMenu = Utils.findRequiredViewAsType(source, R.id.rootMenu, "field 'rootMenu'", ConstraintLayout.class);
    // orderNow has a handler but no fragment field, so orderNowClickView is the only reference
    // unbind can use to clear its listener.
    view = Utils.findRequiredView(source, R.id.orderNow, "method 'onOrderNowClick'");
    orderNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderNowClick();
      }
    });
    // accountLayout is the same case as orderNow: it has a handler only and is tracked solely by
    // accountLayoutClickView.
    view = Utils.findRequiredView(source, R.id.accountLayout, "method 'onAccountLayoutClick'");
    accountLayoutClickView = view;
    // The listener captures the constructor's final target, so it keeps the fragment reachable
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // The field is nulled right after this check, so a second unbind throws here instead of acting
    // on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentLayout = null;
    target.cardIcon = null;
    target.payment = null;
    target.paymentTitle = null;
    target.userPhoto = null;
    target.userName = null;
    target.rating = null;
    target.confirm = null;
    target.menuRecycler = null;
    target.rootMenu = null;

    // If these lines were dropped, the three views would keep listeners that still call into the
    // fragment after unbind.
    paymentLayoutClickView.setOnClickListener(null);
    paymentLayoutClickView = null;
    orderNowClickView.setOnClickListener(null);
    orderNowClickView = null;
    accountLayoutClickView.setOnClickListener(null);
    accountLayoutClickView = null;

    // The parent unbind comes last, the reverse of the constructor, where the parent binds first.
    super.unbind();
  }
}
