// Stand-in for Google Maps' Dot, because a map renderer can't run here: the dot element of a
// line's stroke pattern.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() {}
}
