/*
 * Holds typed references to the fragment_scheduled_order_time layout: a title, a
 * scheduledOrderInfo text with its divider, a date row and a time row, and a confirm area bound
 * through ItemConfirmButtonBinding. The date and time rows each group a layout, an icon, a text, a
 * next image and a divider, and each part is a separate field. inflate creates the view tree and
 * then delegates to bind. bind looks up every id under the root, builds the nested confirm
 * binding, and only then calls the private constructor. A returned binding therefore has every
 * field set, and any absent id ends in an exception that carries its resource name.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

public final class FragmentScheduledOrderTimeBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot is the only way out of this
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The confirm id marks an included layout, so the field holds that layout's own binding object
   * rather than the view itself.
   */
  @NonNull
  public final ItemConfirmButtonBinding confirm;

  @NonNull
  public final View confirmDivider;

  @NonNull
  public final FrameLayout confirmLayout;

  @NonNull
  public final View dateDivider;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final ImageView dateNext;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View dialogLayout;

  @NonNull
  public final TextView scheduledOrderInfo;

  @NonNull
  public final View scheduledOrderInfoDivider;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final ImageView timeNext;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  /**
   * Arguments are matched by position. Most of them are View, ImageView or TextView, so an
   * out-of-order call still compiles but mixes up the date and time fields without any error.
   */
  private FragmentScheduledOrderTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemConfirmButtonBinding confirm, @NonNull View confirmDivider,
      @NonNull FrameLayout confirmLayout, @NonNull View dateDivider, @NonNull ImageView dateIcon,
      @NonNull ConstraintLayout dateLayout, @NonNull ImageView dateNext, @NonNull TextView dateText,
      @NonNull View dialogLayout, @NonNull TextView scheduledOrderInfo,
      @NonNull View scheduledOrderInfoDivider, @NonNull View timeDivider,
      @NonNull ImageView timeIcon, @NonNull ConstraintLayout timeLayout,
      @NonNull ImageView timeNext, @NonNull TextView timeText, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmDivider = confirmDivider;
    this.confirmLayout = confirmLayout;
    this.dateDivider = dateDivider;
    this.dateIcon = dateIcon;
    this.dateLayout = dateLayout;
    this.dateNext = dateNext;
    this.dateText = dateText;
    this.dialogLayout = dialogLayout;
    this.scheduledOrderInfo = scheduledOrderInfo;
    this.scheduledOrderInfoDivider = scheduledOrderInfoDivider;
    this.timeDivider = timeDivider;
    this.timeIcon = timeIcon;
    this.timeLayout = timeLayout;
    this.timeNext = timeNext;
    this.timeText = timeText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduledOrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment. Callers that need either
    // use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduledOrderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's top view, which bind expects,
    // rather than the parent. The parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.fragment_scheduled_order_time, parent, false);
    // Attaching with a null parent throws NullPointerException from addView, so a true flag needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduledOrderTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Leaving this block through break skips the return inside it, and id then holds the lookup
    // that failed. If dateNext is missing, for example, dateText and every later id are never
    // searched, and the error names dateNext.
    missingId: {
      id = R.id.confirm;
      // confirm comes first in the lookup order, so its nested bind runs before any date or time
      // view is checked.
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }
      // The nested binding is built from the found view straight away, before the next lookups.
      ItemConfirmButtonBinding binding_confirm = ItemConfirmButtonBinding.bind(confirm);

      id = R.id.confirmDivider;
      View confirmDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmDivider == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      FrameLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.dateDivider;
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.dateIcon;
      // The generic lookup is cast to ImageView on assignment, so a view with this id but of
      // another class throws ClassCastException instead of the missing-view exception.
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateNext;
      ImageView dateNext = ViewBindings.findChildViewById(rootView, id);
      if (dateNext == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Typed as plain View, so any class of view with this id is accepted and no cast can fail.
      id = R.id.dialogLayout;
      View dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.scheduledOrderInfo;
      TextView scheduledOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOrderInfo == null) {
        break missingId;
      }

      id = R.id.scheduledOrderInfoDivider;
      View scheduledOrderInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOrderInfoDivider == null) {
        break missingId;
      }

      id = R.id.timeDivider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeNext;
      ImageView timeNext = ViewBindings.findChildViewById(rootView, id);
      if (timeNext == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens here, after all lookups, so a root of the wrong class
      // is reported only when every child was found.
      return new FragmentScheduledOrderTimeBinding((ConstraintLayout) rootView, binding_confirm,
          confirmDivider, confirmLayout, dateDivider, dateIcon, dateLayout, dateNext, dateText,
          dialogLayout, scheduledOrderInfo, scheduledOrderInfoDivider, timeDivider, timeIcon,
          timeLayout, timeNext, timeText, title);
    }
    // The numeric id becomes its full package:type/entry name for the message. The failure is
    // always thrown as NullPointerException, whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
