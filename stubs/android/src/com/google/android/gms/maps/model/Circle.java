// Stand-in for Google Maps' Circle, because a map renderer can't run here: a circle the map keeps
// in its list (remove() drops it from the map).
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Circle {
    private final Collection<Circle> owner;

    /** Made by GoogleMap.addCircle, which passes the list the circle lives in. */
    public Circle(CircleOptions options, Collection<Circle> owner) {
        this.owner = owner;
        owner.add(this);
    }

    public void remove() {
        owner.remove(this);
    }
}
