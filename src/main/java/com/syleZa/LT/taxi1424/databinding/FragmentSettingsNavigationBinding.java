/*
 * Binds the settings navigation layout and hands out typed references to its two FrameLayout
 * containers. Callers get an instance through inflate or bind. bind checks the dialog frame first
 * and then the screen frame, so when both ids are absent the error names the dialog frame.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syleZa.LT.taxi1424.R;

/**
 * Binding for fragment_settings_navigation. Its root is a FrameLayout holding the screen frame and
 * the dialog frame above it.
 */
public final class FragmentSettingsNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout settingsDialogFrame;

  @NonNull
  public final FrameLayout settingsFrame;

  private FragmentSettingsNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout settingsDialogFrame, @NonNull FrameLayout settingsFrame) {
    this.rootView = rootView;
    this.settingsDialogFrame = settingsDialogFrame;
    this.settingsFrame = settingsFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentSettingsNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the inflater from attaching it, while
    // still letting parent shape the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsNavigationBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it is the one that was not found.
    int id;
    missingId: {
      id = R.id.settingsDialogFrame;
      FrameLayout settingsDialogFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingsDialogFrame == null) {
        break missingId;
      }

      id = R.id.settingsFrame;
      FrameLayout settingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingsFrame == null) {
        break missingId;
      }

      return new FragmentSettingsNavigationBinding((FrameLayout) rootView, settingsDialogFrame,
          settingsFrame);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. A
    // NullPointerException is thrown here instead of returning a partly built holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
