package com.syleZa.LT.taxi1424.component

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.syleZa.LT.taxi1424.data.repository.model.Location1424

/**
 * Shared holder of the device's last location and of whether location services are on.
 */
class LocationController {
    val lastLocation: MutableLiveData<Location?> = MutableLiveData(null)
    val isGpsOn: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * (0, 0) while no location is known.
     */
    val lastLocationLatLng: LatLng
        get() = LatLng(lastLocation.value?.latitude ?: 0.0, lastLocation.value?.longitude ?: 0.0)

    val lastLocationItem: Location1424
        get() = Location1424(lastLocationLatLng.latitude, lastLocationLatLng.longitude)
}
