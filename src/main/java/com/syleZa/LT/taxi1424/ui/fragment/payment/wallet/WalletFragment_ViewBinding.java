/*
 * Binds the wallet fragment's recycler view from the layout into the fragment, on top of the base
 * fragment bindings, and clears that field again on unbind.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.wallet;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class WalletFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    super(target, source);

    this.target = target;

    target.walletRecycler = Utils.findRequiredViewAsType(source, R.id.walletRecycler, "field 'walletRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind finds target null and fails here, because the first call cleared it before
    // releasing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletRecycler = null;

    super.unbind();
  }
}
