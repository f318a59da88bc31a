/*
 * Binds an AddAddressFragment's recycler, address input and root FrameLayout from its layout and
 * clears all three on unbind. The base binding is set up first and torn down last. No listeners
 * are attached here, so unbind only has to null fields.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.addAddress;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class AddAddressFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AddAddressFragment target;

    @UiThread
    public AddAddressFragment_ViewBinding(AddAddressFragment target, View source) {
        super(target, source);
        this.target = target;

        target.addAddressRecycler = Utils.findRequiredViewAsType(source, R.id.addAddressRecycler, "field 'addAddressRecycler'", RecyclerView.class);
        // In this layout the address view must be an EditText, whereas the confirm-address binding
        // takes a view with the same id name as a TextView.
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.rootAddAddress = Utils.findRequiredViewAsType(source, R.id.rootAddAddress, "field 'rootAddAddress'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AddAddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the null check above.
        this.target = null;

        target.addAddressRecycler = null;
        target.address = null;
        target.rootAddAddress = null;

        super.unbind();
    }
}
