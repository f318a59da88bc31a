/*
 * Gives typed access to the order history details layout. It holds the from and to address texts
 * and icons and a divider. It also holds five sections, each exposed as its own nested binding.
 * inflate creates the layout, attaches it only when asked, and then hands the root to bind. bind
 * finds each child by id in a fixed order. It calls the nested bind method right after each
 * section is found, so an error inside a section is raised before later children are checked. The
 * root must be a ScrollView.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentOrderHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressFrom;

  @NonNull
  public final TextView addressFromText;

  @NonNull
  public final TextView addressTo;

  @NonNull
  public final TextView addressToText;

  /**
   * A nested ItemSettingsBinding built from the callDriver view, not the view itself.
   */
  @NonNull
  public final ItemSettingsBinding callDriver;

  /**
   * distance, price and ratingItem all use ItemHistoryDetailsBinding. Each wraps a different
   * child, so they share a type but not views.
   */
  @NonNull
  public final ItemHistoryDetailsBinding distance;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageFrom;

  @NonNull
  public final ImageView imageTo;

  /**
   * A nested ItemHistoryReportBinding built from the openReport view.
   */
  @NonNull
  public final ItemHistoryReportBinding openReport;

  @NonNull
  public final ItemHistoryDetailsBinding price;

  @NonNull
  public final ItemHistoryDetailsBinding ratingItem;

  /**
   * Takes nested bindings where the layout has sections, so callers reach the inner views through
   * these fields, for example price's own views.
   */
  private FragmentOrderHistoryDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView addressFrom, @NonNull TextView addressFromText,
      @NonNull TextView addressTo, @NonNull TextView addressToText,
      @NonNull ItemSettingsBinding callDriver, @NonNull ItemHistoryDetailsBinding distance,
      @NonNull View divider, @NonNull ImageView imageFrom, @NonNull ImageView imageTo,
      @NonNull ItemHistoryReportBinding openReport, @NonNull ItemHistoryDetailsBinding price,
      @NonNull ItemHistoryDetailsBinding ratingItem) {
    this.rootView = rootView;
    this.addressFrom = addressFrom;
    this.addressFromText = addressFromText;
    this.addressTo = addressTo;
    this.addressToText = addressToText;
    this.callDriver = callDriver;
    this.distance = distance;
    this.divider = divider;
    this.imageFrom = imageFrom;
    this.imageTo = imageTo;
    this.openReport = openReport;
    this.price = price;
    this.ratingItem = ratingItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params. Attaching is done by
    // hand below, and only when the flag is true.
    View root = inflater.inflate(R.layout.fragment_order_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named after the block.
    int id;
    // Success returns from inside this labeled block. Any break drops to the error code below,
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.addressFrom;
      TextView addressFrom = ViewBindings.findChildViewById(rootView, id);
      if (addressFrom == null) {
        break missingId;
      }

      id = R.id.addressFromText;
      TextView addressFromText = ViewBindings.findChildViewById(rootView, id);
      if (addressFromText == null) {
        break missingId;
      }

      id = R.id.addressTo;
      TextView addressTo = ViewBindings.findChildViewById(rootView, id);
      if (addressTo == null) {
        break missingId;
      }

      id = R.id.addressToText;
      TextView addressToText = ViewBindings.findChildViewById(rootView, id);
      if (addressToText == null) {
        break missingId;
      }

      id = R.id.callDriver;
      // Found as a plain View, because it only feeds ItemSettingsBinding.bind. That call looks up
      // its own children and may throw its own missing-view error.
      View callDriver = ViewBindings.findChildViewById(rootView, id);
      if (callDriver == null) {
        break missingId;
      }
      ItemSettingsBinding binding_callDriver = ItemSettingsBinding.bind(callDriver);

      id = R.id.distance;
      View distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }
      // Each of the three ItemHistoryDetailsBinding sections is bound separately from its own root
      // view. They are created in the order distance, price, ratingItem.
      ItemHistoryDetailsBinding binding_distance = ItemHistoryDetailsBinding.bind(distance);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageFrom;
      ImageView imageFrom = ViewBindings.findChildViewById(rootView, id);
      if (imageFrom == null) {
        break missingId;
      }

      id = R.id.imageTo;
      ImageView imageTo = ViewBindings.findChildViewById(rootView, id);
      if (imageTo == null) {
        break missingId;
      }

      id = R.id.openReport;
      View openReport = ViewBindings.findChildViewById(rootView, id);
      if (openReport == null) {
        break missingId;
      }
      // Same pattern for the report section: find the view, then build its nested binding before
      // moving on.
      ItemHistoryReportBinding binding_openReport = ItemHistoryReportBinding.bind(openReport);

      id = R.id.price;
      View price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      ItemHistoryDetailsBinding binding_price = ItemHistoryDetailsBinding.bind(price);

      id = R.id.ratingItem;
      View ratingItem = ViewBindings.findChildViewById(rootView, id);
      if (ratingItem == null) {
        break missingId;
      }
      ItemHistoryDetailsBinding binding_ratingItem = ItemHistoryDetailsBinding.bind(ratingItem);

      // Reached only after all twelve lookups and four nested bind calls succeed. The cast throws
      // ClassCastException if the root is not a ScrollView.
      return new FragmentOrderHistoryDetailsBinding((ScrollView) rootView, addressFrom,
          addressFromText, addressTo, addressToText, binding_callDriver, binding_distance, divider,
          imageFrom, imageTo, binding_openReport, binding_price, binding_ratingItem);
    }
    // Because id is set before each lookup, getResourceName here names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
