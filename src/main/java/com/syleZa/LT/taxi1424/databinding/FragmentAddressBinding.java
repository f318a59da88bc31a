/*
 * Holds typed references to the views of the fragment_address layout: plain views, layouts, image
 * and text views, two EditText fields, two RecyclerViews, a CoordinatorLayout and the app's own
 * DialogView. Both inflate overloads end in bind, which is the only caller of the private
 * constructor. bind looks up every id except the root's, in field order. It stops at the first
 * lookup that returns null and throws a NullPointerException naming that id. The root must be a
 * ConstraintLayout, and it fills both getRoot and the rootAddress field. No view is treated as an
 * included layout, so every field holds a plain view reference.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.fragment.dialog.DialogView;

public final class FragmentAddressBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. The constructor receives the same object a second time for
   * rootAddress.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressPicker;

  @NonNull
  public final TextView addressTypeTitle;

  @NonNull
  public final FrameLayout addresses;

  /**
   * bind only finds this RecyclerView and shortRecycler; it sets no adapter or layout manager, so
   * callers must do that before they show items.
   */
  @NonNull
  public final RecyclerView addressesRecycler;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final LinearLayout chooseFromMap;

  @NonNull
  public final TextView chooseFromMapTitle;

  @NonNull
  public final ImageView clearFromText;

  @NonNull
  public final ImageView clearToText;

  /**
   * Found by id below the root, so it is a nested view and never the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dateText;

  /**
   * bind casts the view with id dialog to the app's DialogView, so the layout must declare that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final DialogView dialog;

  @NonNull
  public final View expand;

  @NonNull
  public final FrameLayout expandView;

  @NonNull
  public final ConstraintLayout expandableLayout;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final EditText fromText;

  @NonNull
  public final LinearLayout fromToLayout;

  @NonNull
  public final ImageView locationFromIcon;

  @NonNull
  public final ImageView locationToIcon;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final TextView pickerText;

  @NonNull
  public final ConstraintLayout pickerTextLayout;

  @NonNull
  public final View redScheduled;

  /**
   * No lookup fills this field: bind casts the root into it, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootAddress;

  @NonNull
  public final View shadow;

  @NonNull
  public final RecyclerView shortRecycler;

  @NonNull
  public final ImageView timeLayout;

  @NonNull
  public final LinearLayout timeToArriveLayout;

  @NonNull
  public final TextView timeToArriveTitle;

  @NonNull
  public final TextView timeToArriveValue;

  @NonNull
  public final ConstraintLayout toLayout;

  @NonNull
  public final EditText toText;

  @NonNull
  public final ConstraintLayout whereToGo;

  @NonNull
  public final TextView whereToGoLayout;

  /**
   * Private, so instances come only from bind once every view is present. It only stores
   * references; no text, listener or visibility is set here, so views arrive exactly as inflated.
   */
  private FragmentAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressPicker, @NonNull TextView addressTypeTitle,
      @NonNull FrameLayout addresses, @NonNull RecyclerView addressesRecycler,
      @NonNull ImageView back, @NonNull FrameLayout bottomSheet,
      @NonNull LinearLayout chooseFromMap, @NonNull TextView chooseFromMapTitle,
      @NonNull ImageView clearFromText, @NonNull ImageView clearToText,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView dateText,
      @NonNull DialogView dialog, @NonNull View expand, @NonNull FrameLayout expandView,
      @NonNull ConstraintLayout expandableLayout, @NonNull ConstraintLayout fromLayout,
      @NonNull EditText fromText, @NonNull LinearLayout fromToLayout,
      @NonNull ImageView locationFromIcon, @NonNull ImageView locationToIcon,
      @NonNull ImageView myLocation, @NonNull ImageView nextImg, @NonNull TextView pickerText,
      @NonNull ConstraintLayout pickerTextLayout, @NonNull View redScheduled,
      @NonNull ConstraintLayout rootAddress, @NonNull View shadow,
      @NonNull RecyclerView shortRecycler, @NonNull ImageView timeLayout,
      @NonNull LinearLayout timeToArriveLayout, @NonNull TextView timeToArriveTitle,
      @NonNull TextView timeToArriveValue, @NonNull ConstraintLayout toLayout,
      @NonNull EditText toText, @NonNull ConstraintLayout whereToGo,
      @NonNull TextView whereToGoLayout) {
    this.rootView = rootView;
    this.addressPicker = addressPicker;
    this.addressTypeTitle = addressTypeTitle;
    this.addresses = addresses;
    this.addressesRecycler = addressesRecycler;
    this.back = back;
    this.bottomSheet = bottomSheet;
    this.chooseFromMap = chooseFromMap;
    this.chooseFromMapTitle = chooseFromMapTitle;
    this.clearFromText = clearFromText;
    this.clearToText = clearToText;
    this.coordinatorLayout = coordinatorLayout;
    this.dateText = dateText;
    this.dialog = dialog;
    this.expand = expand;
    this.expandView = expandView;
    this.expandableLayout = expandableLayout;
    this.fromLayout = fromLayout;
    this.fromText = fromText;
    this.fromToLayout = fromToLayout;
    this.locationFromIcon = locationFromIcon;
    this.locationToIcon = locationToIcon;
    this.myLocation = myLocation;
    this.nextImg = nextImg;
    this.pickerText = pickerText;
    this.pickerTextLayout = pickerTextLayout;
    this.redScheduled = redScheduled;
    this.rootAddress = rootAddress;
    this.shadow = shadow;
    this.shortRecycler = shortRecycler;
    this.timeLayout = timeLayout;
    this.timeToArriveLayout = timeToArriveLayout;
    this.timeToArriveTitle = timeToArriveTitle;
    this.timeToArriveValue = timeToArriveValue;
    this.toLayout = toLayout;
    this.toText = toText;
    this.whereToGo = whereToGo;
    this.whereToGoLayout = whereToGoLayout;
  }

  /**
   * Returns the same object as rootAddress, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the caller must place
   * getRoot() in a container itself.
   */
  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attachToParent is true. Parent is used
    // only to build the root's layout params, and the add is done by the step below.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id still throws after the root
    // has been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, naming the last looked-up id.
    int id;
    missingId: {
      // Lookups follow field order, which sets which id is reported. If both fromText and toText
      // are absent, fromText fails first and is named, and toText is never checked.
      id = R.id.addressPicker;
      ImageView addressPicker = ViewBindings.findChildViewById(rootView, id);
      if (addressPicker == null) {
        break missingId;
      }

      id = R.id.addressTypeTitle;
      TextView addressTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeTitle == null) {
        break missingId;
      }

      id = R.id.addresses;
      FrameLayout addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.addressesRecycler;
      RecyclerView addressesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecycler == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.chooseFromMap;
      LinearLayout chooseFromMap = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromMap == null) {
        break missingId;
      }

      id = R.id.chooseFromMapTitle;
      TextView chooseFromMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromMapTitle == null) {
        break missingId;
      }

      id = R.id.clearFromText;
      ImageView clearFromText = ViewBindings.findChildViewById(rootView, id);
      if (clearFromText == null) {
        break missingId;
      }

      id = R.id.clearToText;
      ImageView clearToText = ViewBindings.findChildViewById(rootView, id);
      if (clearToText == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dialog;
      // The view with id dialog is cast to DialogView here, so a different class under this id
      // fails at this line with ClassCastException rather than with the missing-view error.
      DialogView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.expand;
      View expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.expandView;
      FrameLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ConstraintLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      ConstraintLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.fromText;
      EditText fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.fromToLayout;
      LinearLayout fromToLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromToLayout == null) {
        break missingId;
      }

      id = R.id.locationFromIcon;
      ImageView locationFromIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationFromIcon == null) {
        break missingId;
      }

      id = R.id.locationToIcon;
      ImageView locationToIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationToIcon == null) {
        break missingId;
      }

      id = R.id.myLocation;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.nextImg;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.pickerText;
      TextView pickerText = ViewBindings.findChildViewById(rootView, id);
      if (pickerText == null) {
        break missingId;
      }

      id = R.id.pickerTextLayout;
      ConstraintLayout pickerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerTextLayout == null) {
        break missingId;
      }

      id = R.id.redScheduled;
      View redScheduled = ViewBindings.findChildViewById(rootView, id);
      if (redScheduled == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and does not match the root itself, so the root
      // comes from a cast. A non-ConstraintLayout root throws ClassCastException here, and only
      // after the earlier lookups passed.
      ConstraintLayout rootAddress = (ConstraintLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.shortRecycler;
      RecyclerView shortRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shortRecycler == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ImageView timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeToArriveLayout;
      LinearLayout timeToArriveLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeToArriveLayout == null) {
        break missingId;
      }

      id = R.id.timeToArriveTitle;
      TextView timeToArriveTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeToArriveTitle == null) {
        break missingId;
      }

      id = R.id.timeToArriveValue;
      TextView timeToArriveValue = ViewBindings.findChildViewById(rootView, id);
      if (timeToArriveValue == null) {
        break missingId;
      }

      id = R.id.toLayout;
      ConstraintLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.toText;
      EditText toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.whereToGo;
      ConstraintLayout whereToGo = ViewBindings.findChildViewById(rootView, id);
      if (whereToGo == null) {
        break missingId;
      }

      id = R.id.whereToGoLayout;
      TextView whereToGoLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereToGoLayout == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. rootAddress is passed twice, once as the root
      // and once for the rootAddress field, so both hold one object.
      return new FragmentAddressBinding(rootAddress, addressPicker, addressTypeTitle, addresses,
          addressesRecycler, back, bottomSheet, chooseFromMap, chooseFromMapTitle, clearFromText,
          clearToText, coordinatorLayout, dateText, dialog, expand, expandView, expandableLayout,
          fromLayout, fromText, fromToLayout, locationFromIcon, locationToIcon, myLocation, nextImg,
          pickerText, pickerTextLayout, redScheduled, rootAddress, shadow, shortRecycler, timeLayout,
          timeToArriveLayout, timeToArriveTitle, timeToArriveValue, toLayout, toText, whereToGo,
          whereToGoLayout);
    }
    // id holds the value of the lookup that failed. A null for R.id.whereToGoLayout, for example,
    // yields a resource name in the package:id/entry form ending in id/whereToGoLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare nothing, but a layout that lacks any listed view
    // fails at runtime on this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
