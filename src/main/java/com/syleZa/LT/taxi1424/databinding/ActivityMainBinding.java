/*
 * Turns the activity_main layout into typed view references. inflate reads the layout and hands
 * its root to bind, bind finds each child by ID in a fixed order and passes them all to the
 * private constructor, and getRoot returns the drawer that the activity shows. All fields are
 * final and set once, so the holder keeps the views found at bind time even if the tree changes
 * later. Since bind throws rather than return a partial holder, every field can be used without
 * null checks.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syleZa.LT.taxi1424.R;

/**
 * Holds the views of the activity_main layout, whose root must be a DrawerLayout. Instances come
 * only from bind(), which returns one only when all eight child views are found.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView and getRoot, since the layout's root is itself the drawer rather
   * than a child of it.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout secondaryContainer;

  @NonNull
  public final FrameLayout sideNavContainer;

  @NonNull
  public final LottieAnimationView splashAnimation;

  @NonNull
  public final FrameLayout splashAnimationLayout;

  @NonNull
  public final View statusBarBackground;

  /**
   * Stores the views exactly as bind passes them, with no checks of its own.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout loader, @NonNull ImageView logo, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout secondaryContainer, @NonNull FrameLayout sideNavContainer,
      @NonNull LottieAnimationView splashAnimation, @NonNull FrameLayout splashAnimationLayout,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.loader = loader;
    this.logo = logo;
    this.mainContainer = mainContainer;
    this.secondaryContainer = secondaryContainer;
    this.sideNavContainer = sideNavContainer;
    this.splashAnimation = splashAnimation;
    this.splashAnimationLayout = splashAnimationLayout;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached; the activity passes it to setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, as addView is called on it directly.
   * Passing parent while inflating with attachToRoot false lets LayoutInflater build the root's
   * layout params from it without adding the root yet.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to DrawerLayout comes before any lookup, so a root of another type fails with
   * ClassCastException before any missing-ID error can be reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so the error below names the first missing view.
    missingId: {
      // drawer is the root itself; findChildViewById never checks the view it is given.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // findChildViewById returns null when no view with the ID is found. Its generic result is
      // cast to FrameLayout on assignment, so a view of another type with this ID throws
      // ClassCastException instead of breaking out.
      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.secondaryContainer;
      FrameLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = R.id.sideNavContainer;
      FrameLayout sideNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideNavContainer == null) {
        break missingId;
      }

      id = R.id.splashAnimation;
      LottieAnimationView splashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimation == null) {
        break missingId;
      }

      id = R.id.splashAnimationLayout;
      FrameLayout splashAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimationLayout == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawer, loader, logo, mainContainer,
          secondaryContainer, sideNavContainer, splashAnimation, splashAnimationLayout,
          statusBarBackground);
    }
    // Reached only by a break; getResourceName turns the ID into its package-qualified resource
    // name, so the NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
