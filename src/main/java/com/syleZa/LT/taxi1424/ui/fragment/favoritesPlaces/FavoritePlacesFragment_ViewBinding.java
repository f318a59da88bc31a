/*
 * Binds the single RecyclerView from a FavoritePlacesFragment's layout into favPlacesRecycler on
 * construction and clears it on unbind, which throws if it is called a second time.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class FavoritePlacesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FavoritePlacesFragment target;

    @UiThread
    public FavoritePlacesFragment_ViewBinding(FavoritePlacesFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
        target.favPlacesRecycler = Utils.findRequiredViewAsType(source, R.id.favPlacesRecycler, "field 'favPlacesRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FavoritePlacesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.favPlacesRecycler = null;

        super.unbind();
    }
}
