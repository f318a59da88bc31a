// Stand-in for Google Maps' SupportMapFragment, because a map renderer can't run here: a real
// androidx Fragment whose view is an empty FrameLayout; getMapAsync hands out one GoogleMap per
// fragment, posted on the main looper once the fragment's view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {}

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        map.setView(view);
        mainHandler.post(this::deliverMap);
    }

    @Override
    public void onDestroyView() {
        map.setView(null);
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) throw new NullPointerException("callback must not be null.");
        pendingCallbacks.add(callback);
        if (getView() != null) mainHandler.post(this::deliverMap);
    }

    private void deliverMap() {
        if (getView() == null || pendingCallbacks.isEmpty()) return;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) callback.onMapReady(map);
        map.handedOut();
    }
}
