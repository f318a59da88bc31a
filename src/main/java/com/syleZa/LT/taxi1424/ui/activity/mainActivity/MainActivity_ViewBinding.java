/*
 * Binds MainActivity's drawer, status-bar background, splash animation, splash container and logo
 * from a layout root onto the activity's fields, after the base binding has bound the shared
 * loader. No click handlers are attached. As a result, unbind only nulls these fields and then
 * delegates to the base.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseActivity_ViewBinding;

public final class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's content must already be set; otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.statusBarBackground = Utils.findRequiredView(source, R.id.statusBarBackground, "field 'statusBarBackground'");
    target.splashAnimation = Utils.findRequiredViewAsType(source, R.id.splashAnimation, "field 'splashAnimation'", LottieAnimationView.class);
    target.splashAnimationLayout = Utils.findRequiredViewAsType(source, R.id.splashAnimationLayout, "field 'splashAnimationLayout'", FrameLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here instead of repeating, so each binding instance can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.statusBarBackground = null;
    target.splashAnimation = null;
    target.splashAnimationLayout = null;
    target.logo = null;

    super.unbind();
  }
}
