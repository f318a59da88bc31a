/*
 * Connects a CategoryDetailsFragment to the views of its inflated layout. The constructor looks up
 * each required view in source by id, casts it to the declared widget type and stores it in a
 * field of the target, and unbind clears those fields again. The base binding is set up first on
 * construction and torn down last on unbind, so it wraps this class's own bindings. Calls must
 * pair: one constructor call, then at most one unbind, since a second unbind throws.
 */
package com.syleZa.LT.taxi1424.ui.fragment.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class CategoryDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Kept only so unbind can reach the fragment's fields; it becomes null after unbind, which is
     * how a repeated unbind is detected.
     */
    private CategoryDetailsFragment target;

    @UiThread
    public CategoryDetailsFragment_ViewBinding(CategoryDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if source has no view with the id or the view is not of the requested
        // class, so a layout change that drops or retypes one of these views fails here at bind
        // time rather than later as a null field.
        target.categoryImage = Utils.findRequiredViewAsType(source, R.id.categoryImage, "field 'categoryImage'", ImageView.class);
        target.preliminaryPriceTitle = Utils.findRequiredViewAsType(source, R.id.preliminaryPriceTitle, "field 'preliminaryPriceTitle'", TextView.class);
        target.preliminaryPriceValue = Utils.findRequiredViewAsType(source, R.id.preliminaryPriceValue, "field 'preliminaryPriceValue'", TextView.class);
        target.startPriceTitle = Utils.findRequiredViewAsType(source, R.id.startPriceTitle, "field 'startPriceTitle'", TextView.class);
        target.startPriceValue = Utils.findRequiredViewAsType(source, R.id.startPriceValue, "field 'startPriceValue'", TextView.class);
        target.cityKmPriceTitle = Utils.findRequiredViewAsType(source, R.id.cityKmPriceTitle, "field 'cityKmPriceTitle'", TextView.class);
        target.cityKmPriceValue = Utils.findRequiredViewAsType(source, R.id.cityKmPriceValue, "field 'cityKmPriceValue'", TextView.class);
        target.districtKmPriceTitle = Utils.findRequiredViewAsType(source, R.id.districtKmPriceTitle, "field 'districtKmPriceTitle'", TextView.class);
        target.districtKmPriceValue = Utils.findRequiredViewAsType(source, R.id.districtKmPriceValue, "field 'districtKmPriceValue'", TextView.class);
        target.waitPriceTitle = Utils.findRequiredViewAsType(source, R.id.waitPriceTitle, "field 'waitPriceTitle'", TextView.class);
        target.waitPriceValue = Utils.findRequiredViewAsType(source, R.id.waitPriceValue, "field 'waitPriceValue'", TextView.class);
        target.minPriceTitle = Utils.findRequiredViewAsType(source, R.id.minPriceTitle, "field 'minPriceTitle'", TextView.class);
        target.minPriceValue = Utils.findRequiredViewAsType(source, R.id.minPriceValue, "field 'minPriceValue'", TextView.class);

        // These are bound the same way; if one is missing, the constructor aborts after the
        // earlier fields have already been set on the target.
        target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.categoryTitle, "field 'categoryTitle'", TextView.class);
        target.categoryDescription = Utils.findRequiredViewAsType(source, R.id.categoryDescription, "field 'categoryDescription'", TextView.class);
        target.preliminaryPriceDescription = Utils.findRequiredViewAsType(source, R.id.preliminaryPriceDescription, "field 'preliminaryPriceDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryDetailsFragment target = this.target;
        // A second unbind finds null here and throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the fragment holds none of these views after unbind.
        target.categoryImage = null;
        target.preliminaryPriceTitle = null;
        target.preliminaryPriceValue = null;
        target.startPriceTitle = null;
        target.startPriceValue = null;
        target.cityKmPriceTitle = null;
        target.cityKmPriceValue = null;
        target.districtKmPriceTitle = null;
        target.districtKmPriceValue = null;
        target.waitPriceTitle = null;
        target.waitPriceValue = null;
        target.minPriceTitle = null;
        target.minPriceValue = null;

        target.categoryTitle = null;
        target.categoryDescription = null;
        target.preliminaryPriceDescription = null;

        // Parent cleanup runs after this class's fields are released, which is the reverse of
        // construction order.
        super.unbind();
    }
}
