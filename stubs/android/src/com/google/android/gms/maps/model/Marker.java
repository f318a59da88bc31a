// Stand-in for Google Maps' Marker, because a map renderer can't run here: a marker the map keeps
// in its list (position and rotation can be changed; remove() drops it from the map).
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Marker> owner;
    private LatLng position;
    private float rotation;

    /** Made by GoogleMap.addMarker, which passes the list the marker lives in. */
    public Marker(MarkerOptions options, Collection<Marker> owner) {
        if (options.getPosition() == null) throw new IllegalArgumentException("a position is required");
        this.owner = owner;
        position = options.getPosition();
        rotation = options.getRotation();
        owner.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void remove() {
        owner.remove(this);
    }
}
