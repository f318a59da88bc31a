// Stand-in for Google Maps' Gap, because a map renderer can't run here: the gap element (its
// length in pixels) of a line's stroke pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        this.length = length;
    }
}
