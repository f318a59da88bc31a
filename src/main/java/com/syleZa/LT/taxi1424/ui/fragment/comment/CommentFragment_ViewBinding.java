/*
 * Binds a CommentFragment's comment editor, example texts, title and save button from its layout,
 * and routes clicks on the save view to the fragment's onSaveClick. The view that carries the
 * click listener is kept so unbind can detach the listener. Unbind also nulls every bound field
 * and then hands off to the base binding.
 */
package com.syleZa.LT.taxi1424.ui.fragment.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syleZa.LT.taxi1424.R;
import com.syleZa.LT.taxi1424.ui.base.BaseFragment_ViewBinding;

public final class CommentFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CommentFragment target;

    /**
     * The save view as found, kept apart from target.save so its listener can still be removed
     * after the target reference is cleared.
     */
    private View view7f080376;

    @UiThread
    public CommentFragment_ViewBinding(final CommentFragment target, View source) {
        super(target, source);
        this.target = target;

        target.rootComment = Utils.findRequiredViewAsType(source, R.id.rootComment, "field 'rootComment'", ConstraintLayout.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
        target.exampleComment = Utils.findRequiredViewAsType(source, R.id.exampleComment, "field 'exampleComment'", TextView.class);
        target.exampleComment2 = Utils.findRequiredViewAsType(source, R.id.exampleComment2, "field 'exampleComment2'", TextView.class);
        target.commentTitle = Utils.findRequiredViewAsType(source, R.id.commentTitle, "field 'commentTitle'", TextView.class);
        // Found once as a plain View and then cast, so the same instance receives both the field
        // value and the listener.
        View view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        view7f080376 = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled, so a rapid double tap calls onSaveClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        CommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootComment = null;
        target.comment = null;
        target.exampleComment = null;
        target.exampleComment2 = null;
        target.commentTitle = null;
        target.save = null;

        // Removing the listener releases the anonymous listener's hold on the fragment, which it
        // captured as the final target parameter.
        view7f080376.setOnClickListener(null);
        view7f080376 = null;

        super.unbind();
    }
}
