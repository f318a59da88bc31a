// Stand-in for Google Maps' BitmapDescriptor, because a map renderer can't run here: holds the
// bitmap a marker would be drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
