// Stand-in for Google Maps' MarkerOptions, because a map renderer can't run here: the settings a
// Marker is made from, kept as plain values.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private float rotation;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private float zIndex;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getRotation() {
        return rotation;
    }

}
