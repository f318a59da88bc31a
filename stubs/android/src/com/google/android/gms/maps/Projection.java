// Stand-in for Google Maps' Projection, because a map renderer can't run here: maps a LatLng to
// view pixels with a Web-Mercator projection of 256 * 2^zoom pixels per world width, the camera
// target at the centre of the (padded) view; tilt and bearing are ignored.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final double centerX;
    private final double centerY;

    Projection(CameraPosition camera, int width, int height, int left, int top, int right, int bottom) {
        this.camera = camera;
        centerX = left + (width - left - right) / 2.0;
        centerY = top + (height - top - bottom) / 2.0;
    }

    public Point toScreenLocation(LatLng location) {
        double worldWidth = 256.0 * Math.pow(2, camera.zoom);
        double dx = (location.longitude - camera.target.longitude) / 360.0 * worldWidth;
        if (dx > worldWidth / 2) dx -= worldWidth;
        if (dx < -worldWidth / 2) dx += worldWidth;
        double dy = (mercatorY(camera.target.latitude) - mercatorY(location.latitude)) / (2 * Math.PI) * worldWidth;
        return new Point((int) Math.round(centerX + dx), (int) Math.round(centerY + dy));
    }

    /** ln(tan(pi/4 + lat/2)), with the latitude limited to the Web-Mercator range. */
    static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }
}
