/*
 * Binds a NoOrderFragment to three nested FrameLayout containers, a dialog frame, a header title
 * and three ImageView buttons for menu, close and back. Each button forwards its click to a
 * fragment method. The constructor resolves every view from source, throws on a missing id or
 * wrong class, and keeps the button views in its own fields. unbind nulls all eight fragment
 * fields, detaches the three listeners and then calls the base unbind, throwing if repeated.
 */
package com.syleZa.LT.taxi1424.ui.fragment.noOrder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class NoOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
    private NoOrderFragment target;
    private View menuView;
    private View closeView;
    private View backView;

    @UiThread
    public NoOrderFragment_ViewBinding(NoOrderFragment target, View source) {
        super(target, source);
        this.target = target;

        target.noOrderChildFrame = Utils.findRequiredViewAsType(source, R.id.noOrderChildFrame, "field 'noOrderChildFrame'", FrameLayout.class);
        target.noOrderSecondaryChildFrame = Utils.findRequiredViewAsType(source, R.id.noOrderSecondaryChildFrame, "field 'noOrderSecondaryChildFrame'", FrameLayout.class);
        target.noOrderThirdChildFrame = Utils.findRequiredViewAsType(source, R.id.noOrderThirdChildFrame, "field 'noOrderThirdChildFrame'", FrameLayout.class);
        // The button view is looked up once and then cast, so the ImageView field and the listener
        // use the same instance; the description names both the field and the method for the error
        // message.
        View menuButton = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onMenuButtonClick'");
        target.menu = Utils.castView(menuButton, R.id.menu, "field 'menu'", ImageView.class);
        menuView = menuButton;
        // Each listener holds the constructor's fragment argument directly, so clicks keep
        // reaching onMenuButtonClick until unbind removes the listener.
        menuButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMenuButtonClick();
            }
        });
        // dialogView and headerTitle get no listener, so unbind only nulls them.
        target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialogView, "field 'dialogView'", FrameLayout.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        View closeButton = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
        target.close = Utils.castView(closeButton, R.id.close, "field 'close'", ImageView.class);
        closeView = closeButton;
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClick();
            }
        });
        View backButton = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
        target.back = Utils.castView(backButton, R.id.back, "field 'back'", ImageView.class);
        backView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        NoOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.noOrderChildFrame = null;
        target.noOrderSecondaryChildFrame = null;
        target.noOrderThirdChildFrame = null;
        target.menu = null;
        target.dialogView = null;
        target.headerTitle = null;
        target.close = null;
        target.back = null;

        // Listeners are removed after the fragment fields are cleared; the binding's own view
        // fields make that possible, and nulling them drops the binding's hold on the views.
        menuView.setOnClickListener(null);
        menuView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
