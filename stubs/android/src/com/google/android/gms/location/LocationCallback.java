// Stand-in for Play services location's LocationCallback, because a device's fused location
// service can't run here: told each fix the LocationManager reports, and provider availability.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}

    public void onLocationAvailability(LocationAvailability availability) {}
}
