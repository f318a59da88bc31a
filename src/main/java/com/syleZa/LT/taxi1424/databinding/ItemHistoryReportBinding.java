/*
 * Wraps item_history_report, a layout whose ConstraintLayout root is the only view this binding
 * exposes, as getRoot() and as historyReport. No child lookups happen, so bind cannot fail on a
 * missing view. It throws only on a null root or on a root of another class.
 */
package com.syleZa.LT.taxi1424.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syleZa.LT.taxi1424.R;

/** Typed view holder for R.layout.item_history_report. */
public final class ItemHistoryReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout historyReport;

    private ItemHistoryReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout historyReport) {
        this.rootView = rootView;
        this.historyReport = historyReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater itself. With attachToParent true it is added
        // through addView, otherwise parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_history_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryReportBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Casting the root a second time gives the same object as historyReport; it throws
        // ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout historyReport = (ConstraintLayout) rootView;
        return new ItemHistoryReportBinding((ConstraintLayout) rootView, historyReport);
    }
}
