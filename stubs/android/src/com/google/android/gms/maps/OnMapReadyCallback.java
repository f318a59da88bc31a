// Stand-in for Google Maps' OnMapReadyCallback, because a map renderer can't run here: told the
// GoogleMap once SupportMapFragment has its view.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
