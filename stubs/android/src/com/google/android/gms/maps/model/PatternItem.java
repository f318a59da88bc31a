// Stand-in for Google Maps' PatternItem, because a map renderer can't run here: one element (dot,
// gap) of a line's stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    PatternItem() {}
}
