/*
 * Holds typed references to the views of the fragment_add_card layout, among them the Stripe SDK
 * card number, expiry date and CVC input widgets. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor. bind looks up each id below the root and stops at
 * the first one it cannot find, throwing a NullPointerException that names it. The root must be a
 * ConstraintLayout, and that one object backs both getRoot and mainLayout. The two included
 * layouts are exposed as nested bindings rather than as plain views.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;

public final class FragmentAddCardBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind derives it and mainLayout from the same cast, so both
   * refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText cardName;

  @NonNull
  public final View cardNameDivider;

  @NonNull
  public final TextView cardNameTitle;

  /**
   * bind casts whatever view carries this id to the Stripe type, so the layout must declare this
   * class or a ClassCastException follows.
   */
  @NonNull
  public final CardNumberEditText cardNumber;

  @NonNull
  public final View cardNumberDivider;

  @NonNull
  public final TextView cardNumberTitle;

  @NonNull
  public final ExpiryDateEditText cardValid;

  @NonNull
  public final View cardValidDivider;

  @NonNull
  public final TextView cardValidTitle;

  @NonNull
  public final ImageView clearCardName;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final View loadingView;

  /**
   * No id lookup fills this field: bind casts the root itself into it, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FrameLayout response;

  /**
   * Holds a binding built from the included view with id responseDialog, not that view itself;
   * callers reach the included layout's children through it.
   */
  @NonNull
  public final ItemResponseDialogBinding responseDialog;

  /**
   * Holds a nested binding around the view with id save, built the same way as responseDialog.
   */
  @NonNull
  public final ItemSaveButtonBinding save;

  @NonNull
  public final FrameLayout saveButtonFrame;

  @NonNull
  public final CvcEditText securityCode;

  @NonNull
  public final View securityCodeDivider;

  @NonNull
  public final ImageView securityCodeInfo;

  @NonNull
  public final TextView securityCodeTitle;

  @NonNull
  public final ImageView takeCardNumberPhoto;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found every view. It stores references and
   * does no checks of its own.
   */
  private FragmentAddCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EditText cardName, @NonNull View cardNameDivider, @NonNull TextView cardNameTitle,
      @NonNull CardNumberEditText cardNumber, @NonNull View cardNumberDivider,
      @NonNull TextView cardNumberTitle, @NonNull ExpiryDateEditText cardValid,
      @NonNull View cardValidDivider, @NonNull TextView cardValidTitle,
      @NonNull ImageView clearCardName, @NonNull View divider, @NonNull FrameLayout header,
      @NonNull View loadingView, @NonNull ConstraintLayout mainLayout, @NonNull FrameLayout response,
      @NonNull ItemResponseDialogBinding responseDialog, @NonNull ItemSaveButtonBinding save,
      @NonNull FrameLayout saveButtonFrame, @NonNull CvcEditText securityCode,
      @NonNull View securityCodeDivider, @NonNull ImageView securityCodeInfo,
      @NonNull TextView securityCodeTitle, @NonNull ImageView takeCardNumberPhoto,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.cardName = cardName;
    this.cardNameDivider = cardNameDivider;
    this.cardNameTitle = cardNameTitle;
    this.cardNumber = cardNumber;
    this.cardNumberDivider = cardNumberDivider;
    this.cardNumberTitle = cardNumberTitle;
    this.cardValid = cardValid;
    this.cardValidDivider = cardValidDivider;
    this.cardValidTitle = cardValidTitle;
    this.clearCardName = clearCardName;
    this.divider = divider;
    this.header = header;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.response = response;
    this.responseDialog = responseDialog;
    this.save = save;
    this.saveButtonFrame = saveButtonFrame;
    this.securityCode = securityCode;
    this.securityCodeDivider = securityCodeDivider;
    this.securityCodeInfo = securityCodeInfo;
    this.securityCodeTitle = securityCodeTitle;
    this.takeCardNumberPhoto = takeCardNumberPhoto;
    this.title = title;
  }

  /**
   * Returns the cast root typed as ConstraintLayout, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // the add itself happens below. Because addView is called directly on parent, attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a missing id is still reported after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, naming the last looked-up id.
    int id;
    missingId: {
      // Lookups run in field order. If both cardName and cardValid are missing, the cardName
      // lookup fails first, the message names cardName, and cardValid is never checked.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardName;
      EditText cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardNameDivider;
      View cardNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardNameDivider == null) {
        break missingId;
      }

      id = R.id.cardNameTitle;
      TextView cardNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTitle == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      CardNumberEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberDivider;
      View cardNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberDivider == null) {
        break missingId;
      }

      id = R.id.cardNumberTitle;
      TextView cardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTitle == null) {
        break missingId;
      }

      id = R.id.cardValid;
      ExpiryDateEditText cardValid = ViewBindings.findChildViewById(rootView, id);
      if (cardValid == null) {
        break missingId;
      }

      id = R.id.cardValidDivider;
      View cardValidDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardValidDivider == null) {
        break missingId;
      }

      id = R.id.cardValidTitle;
      TextView cardValidTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardValidTitle == null) {
        break missingId;
      }

      id = R.id.clearCardName;
      ImageView clearCardName = ViewBindings.findChildViewById(rootView, id);
      if (clearCardName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and does not match the root itself, so the root
      // is taken by a cast. A root that is not a ConstraintLayout throws ClassCastException here,
      // and only once every earlier lookup has passed.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.response;
      FrameLayout response = ViewBindings.findChildViewById(rootView, id);
      if (response == null) {
        break missingId;
      }

      id = R.id.responseDialog;
      View responseDialog = ViewBindings.findChildViewById(rootView, id);
      if (responseDialog == null) {
        break missingId;
      }
      // The included layout's root view is wrapped in its own binding class, and only that wrapper
      // reaches the constructor and the public field.
      ItemResponseDialogBinding bindingResponseDialog = ItemResponseDialogBinding.bind(responseDialog);

      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      // Wrapped the same way as responseDialog. A missing save view never reaches this call,
      // because the check above breaks out first.
      ItemSaveButtonBinding bindingSave = ItemSaveButtonBinding.bind(save);

      id = R.id.saveButtonFrame;
      FrameLayout saveButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonFrame == null) {
        break missingId;
      }

      id = R.id.securityCode;
      CvcEditText securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.securityCodeDivider;
      View securityCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeDivider == null) {
        break missingId;
      }

      id = R.id.securityCodeInfo;
      ImageView securityCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeInfo == null) {
        break missingId;
      }

      id = R.id.securityCodeTitle;
      TextView securityCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeTitle == null) {
        break missingId;
      }

      id = R.id.takeCardNumberPhoto;
      ImageView takeCardNumberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (takeCardNumberPhoto == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here and is the same
      // object passed as mainLayout.
      return new FragmentAddCardBinding((ConstraintLayout) rootView, back, cardName, cardNameDivider,
          cardNameTitle, cardNumber, cardNumberDivider, cardNumberTitle, cardValid, cardValidDivider,
          cardValidTitle, clearCardName, divider, header, loadingView, mainLayout, response,
          bindingResponseDialog, bindingSave, saveButtonFrame, securityCode, securityCodeDivider,
          securityCodeInfo, securityCodeTitle, takeCardNumberPhoto, title);
    }
    // id still holds the value set just before the failed lookup. For example, a null result for
    // R.id.cardName gives a resource name in the package:id/entry form that ends in id/cardName.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no throws clause, but a layout
    // that lacks a view fails at runtime here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
