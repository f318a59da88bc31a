/*
 * Connects AddressFragment's address-entry screen to its layout by looking up views in the source
 * view and storing them in fragment fields. These include the bottom sheet, recyclers, from/to
 * inputs, date and time controls, map chooser, arrival-time block, location button and dialog
 * view. Ten views get debounced click listeners, each calling one fragment method; two of them,
 * back and the picker text layout, are bound only for their clicks. The constructor runs after the
 * base binding has set the loader, and unbind clears fields, removes every listener and finally
 * delegates to the base.
 */
package com.syleZa.LT.taxi1424.ui.fragment.address;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;
import com.syleZa.LT.taxi1424.ui.fragment.dialog.DialogView;

public final class AddressFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AddressFragment target;

  /**
   * Each view* field below holds a view that received a click listener, kept so unbind can remove
   * it. The fragment fields cannot serve for this: unbind nulls them first, and two clickable
   * views have no fragment field.
   */
  private View viewExpandView;

  private View viewDateText;

  private View viewClearFromText;

  private View viewClearToText;

  private View viewChooseFromMap;

  private View viewTimeLayout;

  private View viewWhereToGoLayout;

  private View viewMyLocation;

  private View viewBack;

  private View viewPickerTextLayout;

  @UiThread
  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused holder for each view that is both a field and a click target, so it is cast and wired
    // in consecutive steps.
    View view;
    // Lookups throw IllegalStateException when an id is absent from the source or the view has
    // another class. Fields assigned earlier in this constructor keep their values in that case.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", FrameLayout.class);
    target.addressesRecycler = Utils.findRequiredViewAsType(source, R.id.addressesRecycler, "field 'addressesRecycler'", RecyclerView.class);
    target.shortRecycler = Utils.findRequiredViewAsType(source, R.id.shortRecycler, "field 'shortRecycler'", RecyclerView.class);
    target.rootAddress = Utils.findRequiredViewAsType(source, R.id.rootAddress, "field 'rootAddress'", ConstraintLayout.class);
    target.whereToGo = Utils.findRequiredViewAsType(source, R.id.whereToGo, "field 'whereToGo'", ConstraintLayout.class);
    // expandView is found untyped first, so the click listener goes on the same instance that
    // castView then checks against FrameLayout.
    view = Utils.findRequiredView(source, R.id.expandView, "field 'expandView' and method 'onExpandClick'");
    target.expandView = Utils.castView(view, R.id.expandView, "field 'expandView'", FrameLayout.class);
    viewExpandView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread re-enables clicks, so a double tap calls onExpandClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExpandClick();
      }
    });
    target.addressPicker = Utils.findRequiredViewAsType(source, R.id.addressPicker, "field 'addressPicker'", ImageView.class);
    target.pickerText = Utils.findRequiredViewAsType(source, R.id.pickerText, "field 'pickerText'", TextView.class);
    target.fromText = Utils.findRequiredViewAsType(source, R.id.fromText, "field 'fromText'", EditText.class);
    target.toText = Utils.findRequiredViewAsType(source, R.id.toText, "field 'toText'", EditText.class);
    // Tapping the date text invokes onDateTextClicked; the date text and the time layout below use
    // separate handlers.
    view = Utils.findRequiredView(source, R.id.dateText, "field 'dateText' and method 'onDateTextClicked'");
    target.dateText = Utils.castView(view, R.id.dateText, "field 'dateText'", TextView.class);
    viewDateText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateTextClicked();
      }
    });
    // redScheduled is kept as a plain View, so any view class with that id satisfies the lookup.
    target.redScheduled = Utils.findRequiredView(source, R.id.redScheduled, "field 'redScheduled'");
    // The two clear icons are separate ImageViews, each tied to its own handler for the from or to
    // field.
    view = Utils.findRequiredView(source, R.id.clearFromText, "field 'clearFromText' and method 'onClearFromText'");
    target.clearFromText = Utils.castView(view, R.id.clearFromText, "field 'clearFromText'", ImageView.class);
    viewClearFromText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearFromText();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearToText, "field 'clearToText' and method 'onClearToText'");
    target.clearToText = Utils.castView(view, R.id.clearToText, "field 'clearToText'", ImageView.class);
    viewClearToText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearToText();
      }
    });
    // chooseFromMap must be a LinearLayout; its title text is bound separately just after.
    view = Utils.findRequiredView(source, R.id.chooseFromMap, "field 'chooseFromMap' and method 'onChooseFromMapClick'");
    target.chooseFromMap = Utils.castView(view, R.id.chooseFromMap, "field 'chooseFromMap'", LinearLayout.class);
    viewChooseFromMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseFromMapClick();
      }
    });
    target.chooseFromMapTitle = Utils.findRequiredViewAsType(source, R.id.chooseFromMapTitle, "field 'chooseFromMapTitle'", TextView.class);
    // timeLayout is typed as an ImageView, so the view under this id must be an image view for the
    // cast to pass.
    view = Utils.findRequiredView(source, R.id.timeLayout, "field 'timeLayout' and method 'onTimeLayoutClick'");
    target.timeLayout = Utils.castView(view, R.id.timeLayout, "field 'timeLayout'", ImageView.class);
    viewTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTimeLayoutClick();
      }
    });
    target.fromToLayout = Utils.findRequiredViewAsType(source, R.id.fromToLayout, "field 'fromToLayout'", LinearLayout.class);
    target.addressTypeTitle = Utils.findRequiredViewAsType(source, R.id.addressTypeTitle, "field 'addressTypeTitle'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.addresses = Utils.findRequiredViewAsType(source, R.id.addresses, "field 'addresses'", FrameLayout.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ConstraintLayout.class);
    // whereToGoLayout is cast to TextView, separate from the whereToGo ConstraintLayout bound
    // earlier.
    view = Utils.findRequiredView(source, R.id.whereToGoLayout, "field 'whereToGoLayout' and method 'onWhereToGoLayout'");
    target.whereToGoLayout = Utils.castView(view, R.id.whereToGoLayout, "field 'whereToGoLayout'", TextView.class);
    viewWhereToGoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWhereToGoLayout();
      }
    });
    target.timeToArriveTitle = Utils.findRequiredViewAsType(source, R.id.timeToArriveTitle, "field 'timeToArriveTitle'", TextView.class);
    target.timeToArriveValue = Utils.findRequiredViewAsType(source, R.id.timeToArriveValue, "field 'timeToArriveValue'", TextView.class);
    target.timeToArriveLayout = Utils.findRequiredViewAsType(source, R.id.timeToArriveLayout, "field 'timeToArriveLayout'", LinearLayout.class);
    // The location button is the last field-and-click view; back and pickerTextLayout follow as
    // click-only bindings.
    view = Utils.findRequiredView(source, R.id.myLocation, "field 'myLocation' and method 'onMyLocationClicked'");
    target.myLocation = Utils.castView(view, R.id.myLocation, "field 'myLocation'", ImageView.class);
    viewMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMyLocationClicked();
      }
    });
    // dialog must be this app's DialogView class, so the lookup fails if the layout places a
    // different view type under that id.
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", DialogView.class);
    // Back has no fragment field, so viewBack is the only reference that lets unbind detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    // The picker text layout is clickable but not bound as a field, whereas pickerText was bound
    // as a TextView without a handler.
    view = Utils.findRequiredView(source, R.id.pickerTextLayout, "method 'onPickerLayoutClicked'");
    viewPickerTextLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPickerLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment view fields are nulled first, in constructor order; the listeners are then removed
    // through the private references.
    target.bottomSheet = null;
    target.addressesRecycler = null;
    target.shortRecycler = null;
    target.rootAddress = null;
    target.whereToGo = null;
    target.expandView = null;
    target.addressPicker = null;
    target.pickerText = null;
    target.fromText = null;
    target.toText = null;
    target.dateText = null;
    target.redScheduled = null;
    target.clearFromText = null;
    target.clearToText = null;
    target.chooseFromMap = null;
    target.chooseFromMapTitle = null;
    target.timeLayout = null;
    target.fromToLayout = null;
    target.addressTypeTitle = null;
    target.coordinatorLayout = null;
    target.addresses = null;
    target.expandableLayout = null;
    target.whereToGoLayout = null;
    target.timeToArriveTitle = null;
    target.timeToArriveValue = null;
    target.timeToArriveLayout = null;
    target.myLocation = null;
    target.dialog = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the views no
    // longer call handlers on it after unbind.
    viewExpandView.setOnClickListener(null);
    viewExpandView = null;
    viewDateText.setOnClickListener(null);
    viewDateText = null;
    viewClearFromText.setOnClickListener(null);
    viewClearFromText = null;
    viewClearToText.setOnClickListener(null);
    viewClearToText = null;
    viewChooseFromMap.setOnClickListener(null);
    viewChooseFromMap = null;
    viewTimeLayout.setOnClickListener(null);
    viewTimeLayout = null;
    viewWhereToGoLayout.setOnClickListener(null);
    viewWhereToGoLayout = null;
    viewMyLocation.setOnClickListener(null);
    viewMyLocation = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPickerTextLayout.setOnClickListener(null);
    viewPickerTextLayout = null;

    // Runs last so the base clears the loader after all screen-specific bindings are released.
    super.unbind();
  }
}
