/*
 * Connects the views of a GoingFragment's layout to the fragment's fields and routes taps on
 * thirteen of them to its handler methods, using Butter Knife's lookup, cast and debounced-click
 * helpers. The constructor runs once against an inflated view tree. It lets the base binding run
 * first, then looks up every required id, stores most views in the fragment, and attaches the
 * listeners. unbind() undoes this and may be called at most once. It drops the fragment reference,
 * nulls the same fields, detaches every listener, and hands off to the base class last.
 */
package com.syleZa.LT.taxi1424.ui.fragment.orderinprogress.going;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

/**
 * One instance serves one target and source pair. target is set only in the constructor, so a
 * binding cannot be reused after unbind().
 */
public final class GoingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind(), which treats null as the already-unbound marker.
   */
  private GoingFragment target;

  // Views holding click listeners, kept so unbind() can detach them
  private View paymentMethodView;
  /**
   * These copy fragment fields on purpose: unbind() nulls the fragment's fields before it removes
   * listeners, so it needs its own references to reach the views.
   */
  private View heartView;
  private View star1View;
  private View star2View;
  private View star3View;
  private View star4View;
  private View star5View;
  private View eMoneyHolderView;
  private View myLocationView;
  private View callView;
  /**
   * The last three listener views have no matching fragment field, so these references are the
   * only way unbind() can reach them.
   */
  private View odometerHolderView;
  private View timeBoxView;
  private View tipsButtonView;

  @UiThread
  public GoingFragment_ViewBinding(GoingFragment target, View source) {
    // Java requires this call first, so the base binding handles its own views before any subclass
    // field is filled.
    super(target, source);

    this.target = target;

    // findRequiredView throws IllegalStateException, with the quoted description in its message,
    // if the id is absent from source. A layout missing any of these views fails here rather than
    // later with a null field.
    target.rootGoing = Utils.findRequiredView(source, R.id.rootGoing, "field 'rootGoing'");
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
    // The description names both the field and the click method because this one view serves both.
    target.paymentMethod = Utils.findRequiredView(source, R.id.paymentMethod, "field 'paymentMethod' and method 'onPaymentMethodClick'");
    paymentMethodView = target.paymentMethod;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // main thread has run. That guard is shared by every such listener, so quick taps on star2 and
    // then call within one frame invoke only onStar2.
    paymentMethodView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor parameter target, not this.target, so it keeps the
        // fragment reachable until unbind() detaches it.
        target.onPaymentMethodClick();
      }
    });
    // findRequiredViewAsType adds a type check to the lookup, so a widget of the wrong class
    // throws IllegalStateException here instead of a ClassCastException later.
    target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destinationAddress, "field 'destinationAddress'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrivalTime, "field 'arrivalTime'", TextView.class);
    target.timeValue = Utils.findRequiredViewAsType(source, R.id.timeValue, "field 'timeValue'", TextView.class);
    target.tripPrice = Utils.findRequiredViewAsType(source, R.id.tripPrice, "field 'tripPrice'", TextView.class);
    target.paymentTypeTitle = Utils.findRequiredViewAsType(source, R.id.paymentTypeTitle, "field 'paymentTypeTitle'", TextView.class);
    target.paymentTypeInfo = Utils.findRequiredViewAsType(source, R.id.paymentTypeInfo, "field 'paymentTypeInfo'", TextView.class);
    target.paymentMethodIcon = Utils.findRequiredViewAsType(source, R.id.paymentMethodIcon, "field 'paymentMethodIcon'", ImageView.class);
    target.destinationLocation = Utils.findRequiredViewAsType(source, R.id.destinationLocation, "field 'destinationLocation'", TextView.class);
    target.eMoneyInWallet = Utils.findRequiredViewAsType(source, R.id.eMoneyInWallet, "field 'eMoneyInWallet'", TextView.class);
    target.saveDestinationAddress = Utils.findRequiredViewAsType(source, R.id.saveDestinationAddress, "field 'saveDestinationAddress'", TextView.class);
    // Views that carry a click method use the two-step form. The lookup description mentions the
    // method and the cast description mentions only the field.
    target.heart = Utils.castView(Utils.findRequiredView(source, R.id.heart, "field 'heart' and method 'onSaveAddress'"), R.id.heart, "field 'heart'", AppCompatImageView.class);
    heartView = target.heart;
    heartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAddress();
      }
    });
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'carName'", TextView.class);
    target.license = Utils.findRequiredViewAsType(source, R.id.license, "field 'license'", TextView.class);
    target.carLicensePlate = Utils.findRequiredViewAsType(source, R.id.carLicensePlate, "field 'carLicensePlate'", TextView.class);
    // The field name and the id differ here: driverCarPhoto is filled from R.id.driverCar.
    target.driverCarPhoto = Utils.findRequiredViewAsType(source, R.id.driverCar, "field 'driverCarPhoto'", ImageView.class);
    target.driverRating = Utils.findRequiredViewAsType(source, R.id.driverRating, "field 'driverRating'", TextView.class);
    // Each star has its own handler and no value is passed, so the chosen rating is expressed only
    // by which method fires. For example, tapping star3 calls onStar3.
    target.star1 = Utils.castView(Utils.findRequiredView(source, R.id.star1, "field 'star1' and method 'onStar1'"), R.id.star1, "field 'star1'", AppCompatImageView.class);
    star1View = target.star1;
    star1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar1();
      }
    });
    target.star2 = Utils.castView(Utils.findRequiredView(source, R.id.star2, "field 'star2' and method 'onStar2'"), R.id.star2, "field 'star2'", AppCompatImageView.class);
    star2View = target.star2;
    star2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar2();
      }
    });
    target.star3 = Utils.castView(Utils.findRequiredView(source, R.id.star3, "field 'star3' and method 'onStar3'"), R.id.star3, "field 'star3'", AppCompatImageView.class);
    star3View = target.star3;
    star3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar3();
      }
    });
    target.star4 = Utils.castView(Utils.findRequiredView(source, R.id.star4, "field 'star4' and method 'onStar4'"), R.id.star4, "field 'star4'", AppCompatImageView.class);
    star4View = target.star4;
    star4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar4();
      }
    });
    target.star5 = Utils.castView(Utils.findRequiredView(source, R.id.star5, "field 'star5' and method 'onStar5'"), R.id.star5, "field 'star5'", AppCompatImageView.class);
    star5View = target.star5;
    star5View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStar5();
      }
    });
    target.destinationLocationTitle = Utils.findRequiredViewAsType(source, R.id.destinationLocationTitle, "field 'destinationLocationTitle'", TextView.class);
    target.saveDestinationTitle = Utils.findRequiredViewAsType(source, R.id.saveDestinationTitle, "field 'saveDestinationTitle'", TextView.class);
    target.screenName = Utils.findRequiredViewAsType(source, R.id.screenName, "field 'screenName'", TextView.class);
    target.tripPriceTitle = Utils.findRequiredViewAsType(source, R.id.tripPriceTitle, "field 'tripPriceTitle'", TextView.class);
    target.eMoneyTitle = Utils.findRequiredViewAsType(source, R.id.eMoneyTitle, "field 'eMoneyTitle'", TextView.class);
    target.rateDriverTitle = Utils.findRequiredViewAsType(source, R.id.rateDriverTitle, "field 'rateDriverTitle'", TextView.class);
    target.tipsTitle = Utils.findRequiredViewAsType(source, R.id.tipsTitle, "field 'tipsTitle'", TextView.class);
    // divider6 is kept as a plain View with no cast, so any widget class with this id satisfies
    // it.
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    // The whole ConstraintLayout is the click target, so a tap anywhere inside it calls
    // onUseEMoney.
    target.eMoneyHolder = Utils.castView(Utils.findRequiredView(source, R.id.eMoneyHolder, "field 'eMoneyHolder' and method 'onUseEMoney'"), R.id.eMoneyHolder, "field 'eMoneyHolder'", ConstraintLayout.class);
    eMoneyHolderView = target.eMoneyHolder;
    eMoneyHolderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseEMoney();
      }
    });
    target.myLocation = Utils.castView(Utils.findRequiredView(source, R.id.myLocation, "field 'myLocation' and method 'onMyLocationClicked'"), R.id.myLocation, "field 'myLocation'", ImageView.class);
    myLocationView = target.myLocation;
    myLocationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationClicked();
      }
    });
    target.infoDialog = Utils.findRequiredViewAsType(source, R.id.infoDialog, "field 'infoDialog'", TextView.class);
    target.call = Utils.castView(Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onCall'"), R.id.call, "field 'call'", LinearLayout.class);
    callView = target.call;
    callView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall();
      }
    });
    target.callTitle = Utils.findRequiredViewAsType(source, R.id.callTitle, "field 'callTitle'", TextView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    // These three views have handlers but no fragment field. The local view is reused for each,
    // and the listener-view field becomes its only lasting reference.
    View view = Utils.findRequiredView(source, R.id.odometerHolder, "method 'onOdometerDetails'");
    odometerHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOdometerDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.timeBox, "method 'onTimeBox'");
    timeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.tipsButton, "method 'onTips'");
    tipsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTips();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second unbind() sees
    // null and throws instead of clearing twice.
    GoingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields read as null, so fragment code touching them
    // after unbind() must handle null.
    target.rootGoing = null;
    target.bottomSheet = null;
    target.paymentMethod = null;
    target.destinationAddress = null;
    target.arrivalTime = null;
    target.timeValue = null;
    target.tripPrice = null;
    target.paymentTypeTitle = null;
    target.paymentTypeInfo = null;
    target.paymentMethodIcon = null;
    target.destinationLocation = null;
    target.eMoneyInWallet = null;
    target.saveDestinationAddress = null;
    target.heart = null;
    target.driverName = null;
    target.carName = null;
    target.license = null;
    target.carLicensePlate = null;
    target.driverCarPhoto = null;
    target.driverRating = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.destinationLocationTitle = null;
    target.saveDestinationTitle = null;
    target.screenName = null;
    target.tripPriceTitle = null;
    target.eMoneyTitle = null;
    target.rateDriverTitle = null;
    target.tipsTitle = null;
    target.divider6 = null;
    target.eMoneyHolder = null;
    target.myLocation = null;
    target.infoDialog = null;
    target.call = null;
    target.callTitle = null;
    target.nestedScroll = null;

    // The listeners are removed through the kept listener-view fields because target.paymentMethod
    // and the others are already null. Removing them cuts the path from each view back to the
    // fragment captured by its anonymous listener.
    paymentMethodView.setOnClickListener(null);
    paymentMethodView = null;
    heartView.setOnClickListener(null);
    heartView = null;
    star1View.setOnClickListener(null);
    star1View = null;
    star2View.setOnClickListener(null);
    star2View = null;
    star3View.setOnClickListener(null);
    star3View = null;
    star4View.setOnClickListener(null);
    star4View = null;
    star5View.setOnClickListener(null);
    star5View = null;
    eMoneyHolderView.setOnClickListener(null);
    eMoneyHolderView = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;
    callView.setOnClickListener(null);
    callView = null;
    // odometerHolder, timeBox and tipsButton can be reached only through these fields, because the
    // fragment never held them.
    odometerHolderView.setOnClickListener(null);
    odometerHolderView = null;
    timeBoxView.setOnClickListener(null);
    timeBoxView = null;
    tipsButtonView.setOnClickListener(null);
    tipsButtonView = null;

    // The base unbind runs last, so the constructor's order is reversed: subclass bindings are
    // cleared before the base class clears its own.
    super.unbind();
  }
}
