// Stand-in for Play services location's FusedLocationProviderClient, because a device's fused
// location service can't run here: hands on what Android's LocationManager reports, preferring
// GPS_PROVIDER, then NETWORK_PROVIDER, then PASSIVE_PROVIDER.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
    };

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The first last-known fix of GPS, network, passive; null when none has one. */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            Location found = null;
            // Reads each platform provider's last fix in turn, whereas the Play services client
            // returns the fused provider's own cached location.
            for (String provider : existingProviders()) {
                found = locationManager.getLastKnownLocation(provider);
                if (found != null) break;
            }
            source.setResult(found);
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /**
     * Listens to GPS and network (passive when neither exists) and hands each fix to the
     * callback on the looper, plus availability at the start and whenever a provider is enabled
     * or disabled.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        removeListener(callback);
        List<String> providers = existingProviders();
        if (providers.size() > 1) providers.remove(LocationManager.PASSIVE_PROVIDER);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(anyEnabled(providers)));
            }
        };
        Looper target = looper != null ? looper : Looper.myLooper();
        try {
            for (String provider : providers) {
                // Only the request's interval is passed on, with a minimum distance of zero. Its
                // priority and other settings are ignored here, whereas the Play services client
                // uses them to decide how fixes are made.
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
            }
            listeners.put(callback, listener);
            boolean available = anyEnabled(providers);
            new Handler(target).post(() -> {
                if (listeners.get(callback) == listener) callback.onLocationAvailability(new LocationAvailability(available));
            });
            source.setResult(null);
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListener(callback);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    private void removeListener(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
    }

    private List<String> existingProviders() {
        List<String> all = locationManager.getAllProviders();
        List<String> found = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (all.contains(provider)) found.add(provider);
        }
        return found;
    }

    private boolean anyEnabled(List<String> providers) {
        for (String provider : providers) {
            if (locationManager.isProviderEnabled(provider)) return true;
        }
        return false;
    }
}
