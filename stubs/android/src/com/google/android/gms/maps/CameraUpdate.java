// Stand-in for Google Maps' CameraUpdate, because a map renderer can't run here: a camera change
// that GoogleMap applies at once to its kept CameraPosition.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int boundsPadding;

    CameraUpdate(CameraPosition position, LatLng target, float zoom, LatLngBounds bounds, int boundsPadding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.boundsPadding = boundsPadding;
    }

    /** The camera after this update, for a viewport of width x height pixels (0 when not laid out). */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (position != null) return position;
        if (target != null) return new CameraPosition(target, zoom, current.tilt, current.bearing);
        LatLng center = bounds.getCenter();
        float newZoom = current.zoom;
        int w = width - 2 * boundsPadding;
        int h = height - 2 * boundsPadding;
        // When the viewport less padding has no positive size, the zoom stays as it was; Google
        // Maps instead throws IllegalStateException for a bounds update made before the map has
        // been laid out.
        if (w > 0 && h > 0) {
            double east = bounds.northeast.longitude;
            double west = bounds.southwest.longitude;
            double lngFraction = (east >= west ? east - west : east - west + 360.0) / 360.0;
            double latFraction = (Projection.mercatorY(bounds.northeast.latitude)
                    - Projection.mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
            double zoomX = lngFraction > 0 ? log2(w / (256.0 * lngFraction)) : Double.POSITIVE_INFINITY;
            double zoomY = latFraction > 0 ? log2(h / (256.0 * latFraction)) : Double.POSITIVE_INFINITY;
            double fit = Math.min(zoomX, zoomY);
            newZoom = Double.isInfinite(fit) ? GoogleMap.MAX_ZOOM_LEVEL : (float) fit;
        }
        return new CameraPosition(center, newZoom, 0f, 0f);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
