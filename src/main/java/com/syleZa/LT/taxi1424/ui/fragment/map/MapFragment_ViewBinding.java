/*
 * Binds the views of a MapFragment layout to that fragment and forwards taps on the "from" and
 * "to" info windows to its two handlers. Lookups run against the source root in the order written,
 * and any missing id or wrong view type throws. The binding keeps the two clickable views itself
 * so that unbind can detach their listeners after nulling the nine fragment fields. The parent
 * binding is set up first and torn down last.
 */
package com.syleZa.LT.taxi1424.ui.fragment.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;
import com.syleZa.LT.taxi1424.util.ScaleDetectingFrameLayout;

public final class MapFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MapFragment target;

  /**
   * This is the same view instance as the fragment's infoWindowFromLayout field. It is held
   * separately because unbind nulls that field before removing the listener.
   */
  private View infoWindowFromClickView;

  private View infoWindowToClickView;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The cast to ScaleDetectingFrameLayout is checked, so a layout that declares another type for
    // mapLayout fails at bind time rather than on first use.
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", ScaleDetectingFrameLayout.class);
    target.infoWindowFrom = Utils.findRequiredViewAsType(source, R.id.infoWindowFrom, "field 'infoWindowFrom'", TextView.class);
    // The click listener goes on the whole infoWindowFromLayout container, not on the
    // infoWindowFrom text inside it.
    view = Utils.findRequiredView(source, R.id.infoWindowFromLayout, "field 'infoWindowFromLayout' and method 'infoWindowFromClicked'");
    target.infoWindowFromLayout = Utils.castView(view, R.id.infoWindowFromLayout, "field 'infoWindowFromLayout'", ConstraintLayout.class);
    infoWindowFromClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoWindowFromClicked();
      }
    });
    target.timeToArriveLayout = Utils.findRequiredViewAsType(source, R.id.timeToArriveLayout, "field 'timeToArriveLayout'", LinearLayout.class);
    target.timeToArriveTitle = Utils.findRequiredViewAsType(source, R.id.timeToArriveTitle, "field 'timeToArriveTitle'", TextView.class);
    target.timeToArriveValue = Utils.findRequiredViewAsType(source, R.id.timeToArriveValue, "field 'timeToArriveValue'", TextView.class);
    // Here, by contrast, the infoWindowTo text view itself is both the field and the click target.
    view = Utils.findRequiredView(source, R.id.infoWindowTo, "field 'infoWindowTo' and method 'infoWindowToClicked'");
    target.infoWindowTo = Utils.castView(view, R.id.infoWindowTo, "field 'infoWindowTo'", TextView.class);
    infoWindowToClickView = view;
    // Each listener calls the target through the captured constructor parameter, so it keeps the
    // fragment reachable until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoWindowToClicked();
      }
    });
    target.rootMap = Utils.findRequiredViewAsType(source, R.id.rootMap, "field 'rootMap'", ConstraintLayout.class);
    target.mapBackground = Utils.findRequiredViewAsType(source, R.id.mapBackground, "field 'mapBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // The field is nulled on the next line, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapLayout = null;
    target.infoWindowFrom = null;
    target.infoWindowFromLayout = null;
    target.timeToArriveLayout = null;
    target.timeToArriveTitle = null;
    target.timeToArriveValue = null;
    target.infoWindowTo = null;
    target.rootMap = null;
    target.mapBackground = null;

    // This runs after the fields are nulled, which is why the stored click views are needed to
    // reach the listeners.
    infoWindowFromClickView.setOnClickListener(null);
    infoWindowFromClickView = null;
    infoWindowToClickView.setOnClickListener(null);
    infoWindowToClickView = null;

    super.unbind();
  }
}
