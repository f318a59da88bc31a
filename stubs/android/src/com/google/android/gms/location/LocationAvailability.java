// Stand-in for Play services location's LocationAvailability, because a device's fused location
// service can't run here: whether a LocationManager provider in use is enabled.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
