/*
 * Keeps the shared LocationController in step with the device's location. startLocationUpdates
 * first posts the fused client's cached fix, then subscribes a callback for high-accuracy updates
 * every 500 ms on the main looper. Each batch stores the newest coordinates in the encrypted
 * preferences as floats, posts that fix to the controller's lastLocation LiveData and refreshes
 * isGpsOn from the system location setting. Updates stop through stopLocationUpdates or when the
 * ViewModel is cleared.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings

import com.syleZa.LT.taxi1424.component.LocationController
import com.syleZa.LT.taxi1424.data.local.EncryptedPreferences
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationViewModel(
    val context: Context,
    val location: LocationController,
    private val prefs: EncryptedPreferences
    ) : BaseViewModel() {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
    /**
     * One request object, filled in by startLocationUpdates before every subscription, so repeated
     * calls reapply the same values.
     */
    private val locationRequest = LocationRequest()

    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult.locations.isNotEmpty()) {
                // A null lastLocation stores 0.0F for that coordinate.
                prefs.lastKnownLatitude = locationResult.lastLocation?.latitude?.toFloat() ?: 0.0F
                prefs.lastKnownLongitude = locationResult.lastLocation?.longitude?.toFloat() ?: 0.0F

                location.lastLocation.postValue(locationResult.lastLocation)
                setIsLocationEnabled()
            }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)
            // Availability changes refresh isGpsOn only after at least one fix has been posted.
            if(location.lastLocation.value != null)
                setIsLocationEnabled()
        }
    }

    override fun onCleared() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onCleared()
    }

    fun startLocationUpdates() {
            // Runs first so observers learn the setting's state before any fix arrives.
            setIsLocationEnabled()

            locationRequest.interval = 500
            locationRequest.fastestInterval = 500
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

            // The cached fix can be null, and it is posted as is, so lastLocation observers may
            // receive null.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    this.location.lastLocation.postValue(
                        location
                    )
                }

            fusedLocationClient.requestLocationUpdates(
                locationRequest, locationCallback, Looper.getMainLooper()
            )
    }

    fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun setIsLocationEnabled(){
        location.isGpsOn.postValue(isLocationEnabled(context))
    }

    private fun isLocationEnabled(context : Context) : Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            // Before API 28, LOCATION_MODE 0 (off) or a missing setting counts as disabled; any
            // other mode counts as enabled.
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, 0) != 0
        }
    }
}
