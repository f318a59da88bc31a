/*
 * Runs when a map camera animation finishes: it refreshes marker screen positions, then, only
 * while a category or car is being selected, places both info windows and allows them to move.
 */
package com.syleZa.LT.taxi1424.ui.fragment.map

import com.syleZa.LT.taxi1424.databinding.FragmentMapBinding
import com.syleZa.LT.taxi1424.ui.navigation.MapState
import com.google.android.gms.maps.GoogleMap

class ZoomMapCallback(private val mapFragment: MapFragment, private val binding: FragmentMapBinding) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        mapFragment.updateMarkerScreenPositions()
        if(mapFragment.currentMapState == MapState.SELECTING_CATEGORY.value || mapFragment.currentMapState == MapState.SELECTING_CAR.value) {
            // Both views are asserted non-null, so a null view throws a NullPointerException here;
            // the from window is passed true and the to window false.
            mapFragment.setTextViewPosition(binding.infoWindowFromLayout!!, true)
            mapFragment.setTextViewPosition(binding.infoWindowTo!!, false)
            mapFragment.canMoveInfoWindows = true
        }
    }

    /**
     * Cancelling leaves the markers, info windows and move flag unchanged.
     */
    override fun onCancel() {

    }

}
