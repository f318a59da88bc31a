/*
 * Lets the user pick an address by moving a map under a fixed picker, with the result shown in a
 * bottom sheet. When the child SupportMapFragment delivers the map, the fragment styles it, limits
 * zoom, jumps to a start point and lays out the picker, map padding and location button around the
 * measured bottom sheet. Every camera stop after the first asks the view model to turn the camera
 * target into an address, and an observer writes the result into the sheet. Pinch and double-tap
 * zooms are handled by custom detectors that switch off the map's own gestures and turn them back
 * on through a shared handler after 500 ms. Confirming posts the address with its selection type
 * to the view model and leaves through the parent fragment.
 */
package com.syleZa.LT.taxi1424.ui.fragment.addressFromMap

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.syleZa.LT.taxi1424.databinding.FragmentAddressFromMapBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.math.min

/**
 * Acts as its own camera idle listener, registered in the map-ready callback; that listener is
 * what drives address lookups.
 */
class AddressFromMapFragment() : BaseFragment<FragmentAddressFromMapBinding>(),
    GoogleMap.OnCameraIdleListener {
    val viewModel: AddressFromMapViewModel by viewModel()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var map: GoogleMap? = null
    /**
     * True until the first onCameraIdle, which follows the initial camera setup, so that call
     * shows the already known address instead of looking one up.
     */
    private var isFirstTime = true
    /**
     * Set from the start of a pinch until its delayed re-enable runs; double taps are ignored
     * meanwhile so they do not stack a second zoom on the pinch.
     */
    private var isScaling = false
    /**
     * One main-thread handler shared by both detectors; clearing it with
     * removeCallbacksAndMessages(null) cancels any pending re-enable, so gestures cannot come back
     * on in the middle of a new zoom.
     */
    private val scaleHandler = Handler(Looper.getMainLooper())

    // Restores the map gestures once a custom zoom gesture has finished
    private val scaleRunnable = Runnable {
        map?.let { manageAllowGestures(it) }
        isScaling = false
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentAddressFromMapBinding.inflate(inflater, container, false)

    override fun layoutRes(): Int = R.layout.fragment_address_from_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if the binding is gone; the sheet is kept non-hideable because its
        // measured height sets all the offsets below.
        bottomSheetBehavior = BottomSheetBehavior.from(binding?.bottomSheet ?: return)
        bottomSheetBehavior.isHideable = false

        ViewCompat.setOnApplyWindowInsetsListener(binding?.root ?: return) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top padding comes from the system bars, but bottom padding only from tappable
            // elements.
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.tappableElement())
            v.updatePadding(top = systemBarsInsets.top, bottom = navigationBarsInsets.bottom)
            insets
        }

        val mapFragment = SupportMapFragment.newInstance()
        // commitAllowingStateLoss lets the transaction go through even if the fragment state has
        // already been saved.
        childFragmentManager.beginTransaction().replace(binding!!.mapLayout.id, mapFragment)
            .commitAllowingStateLoss()

        val scaleGestureDetector = ScaleGestureDetector(
            requireContext(),
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                // Turns the pinch factor into zoom levels: at zoom 15, a factor of 1.2 gives 15 +
                // 1.5 × 0.2 = 15.3, and 0.8 gives 14.7.
                private val SCALE: Float = 1.5f
                private var scaleFactor = 1f
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    isScaling = true
                    scaleHandler.removeCallbacksAndMessages(null)
                    // The map's own gestures are switched off so only this detector zooms;
                    // scaleRunnable restores them.
                    map?.uiSettings?.setAllGesturesEnabled(false)
                    return true
                }

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    map?.let { map ->
                        val currentZoom = map.cameraPosition.zoom
                        scaleFactor = detector.scaleFactor
                        val newZoom = currentZoom + SCALE * (scaleFactor - 1)
                        // moveCamera rather than animateCamera, since onScale fires for each
                        // pointer step and each call builds on the current zoom.
                        map.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                map.cameraPosition.target,
                                newZoom
                            )
                        )
                    }

                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    scaleHandler.removeCallbacksAndMessages(null)
                    // Gestures come back 500 ms after the pinch ends; a new pinch or double tap in
                    // that window cancels and restarts the wait.
                    scaleHandler.postDelayed(scaleRunnable, 500)
                    super.onScaleEnd(detector)
                }
            })
        val doubleTapDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    if (!isScaling) {
                        map?.let { map ->
                            map.uiSettings.setAllGesturesEnabled(false)
                            // Capped at the map's max zoom: at 17.8 with a max of 18 the target is
                            // 18, not 18.3.
                            val newZoom = min(
                                map.maxZoomLevel,
                                map.cameraPosition.zoom + 0.5f
                            )  // Increase zoom by 0.5 levels

                            map.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    map.cameraPosition.target,
                                    newZoom
                                ),
                                100,
                                null
                            )
                            // Same 500 ms re-enable as after a pinch, which also outlasts the 100
                            // ms animation.
                            scaleHandler.removeCallbacksAndMessages(null)
                            scaleHandler.postDelayed(scaleRunnable, 500)
                        }
                    }
                    return true
                }
            }
        )
        binding!!.mapLayout.scaleDetector = scaleGestureDetector
        binding!!.mapLayout.setGestureDetector(doubleTapDetector)
        mapFragment.getMapAsync {
            // Stored before enableBlueDot and the posted layout work, which read this field rather
            // than the callback argument.
            map = it
            it.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.style_json
                )
            )
            // Sets the normal gesture set once here; the detectors above only override it for the
            // length of a zoom.
            manageAllowGestures(it)
            it.setMinZoomPreference(7.0f)
            it.setMaxZoomPreference(18.0f)
            enableBlueDot()
            it.uiSettings.isCompassEnabled = false
            it.uiSettings.isMapToolbarEnabled = false
            it.uiSettings.isMyLocationButtonEnabled = false
            // Fixed start position; centerMap later moves to the selection's own location, and the
            // first camera idle goes to the isFirstTime branch.
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(54.6873439, 25.2770559), 15f))
            it.setOnCameraIdleListener(this)
            // Posted so the bottom sheet has been laid out; before that its measuredHeight may
            // still be 0.
            view.post {
                val bottomSheetHeight = (binding?.bottomSheet?.measuredHeight ?: return@post)
                (binding?.addressPicker?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // A bottom margin of the sheet height keeps the picker above the sheet; the
                    // top margin is half the status bar height.
                    setMargins(
                        0,
                        getStatusBarHeight() / 2,
                        0,
                        bottomSheetHeight
                    )
                    binding?.addressPicker?.layoutParams = this
                }
                map?.apply {
                    // Bottom padding of the sheet height makes camera moves center their target in
                    // the visible map above the sheet, in line with the picker.
                    setPadding(
                        0,
                        0,
                        0,
                        bottomSheetHeight
                    )
                }
                // Runs after the padding so the first centering already uses the reduced visible
                // area.
                centerMap()
                (binding?.myLocation?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Places the location button 12 dp from the right edge and 12 dp above the
                    // sheet.
                    setMargins(
                        0,
                        0,
                        dpToPx(12f).toInt(),
                        bottomSheetHeight + dpToPx(12f).toInt()
                    )
                    binding?.myLocation?.layoutParams = this
                }
            }
        }

        setOnClickListeners()
        trackAddressFromCoordinates()

        binding!!.confirmLayout.confirm.text = translation.getTranslation(R.string.confirm)
        binding!!.address.text = translation.getTranslation(R.string.move_map)
        binding!!.confirmLayout.confirmIcon.visibility = View.GONE
    }

    private fun trackAddressFromCoordinates() {
        // Null values are skipped; onBackClick resets the value to null when leaving.
        viewModel.addressFromCoordinatesResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.apply {
                    address.text = it.description
                    // New address text can change the sheet height, so the location button is
                    // placed again after the next layout pass.
                    view?.post {
                        val bottomSheetHeight = bottomSheet.measuredHeight
                        (myLocation.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(
                                0,
                                0,
                                dpToPx(12f).toInt(),
                                bottomSheetHeight + dpToPx(12f).toInt()
                            )
                            myLocation.layoutParams = this
                        }
                    }
                }
            }
        }
    }

    private fun setOnClickListeners() {
        binding?.apply {
            confirmLayout.confirm.setOnClickListener { onConfirmClick() }
            search.setOnClickListener { onSearchClick() }
            back.setOnClickListener { onBackClick() }
            myLocation.setOnClickListener { onMyLocationClicked() }
        }
    }

    fun onConfirmClick() {
        // Does nothing, not even leave, while no address has been resolved.
        viewModel.addressFromCoordinatesResponse.value?.let {
            // When there is no selection or its type is null, the address is posted as TO.
            viewModel.startAddressInMapSelection.value?.first.let { first ->
                if (first != null) {
                    viewModel.addressFromMap.postValue(Pair(first, it))
                }
                else viewModel.addressFromMap.postValue(Pair(TO, it))
            }
            onBackClick()
        }
    }

    fun onSearchClick() {
        // Search leaves the same way the back button does.
        onBackClick()
    }

    fun onBackClick() {
        // Cleared before leaving, so the observer and onConfirmClick see no address until a new
        // lookup answers.
        viewModel.addressFromCoordinatesResponse.value = null
        (this@AddressFromMapFragment.parentFragment as NoOrderFragment).onBackPressed()
    }

    fun onMyLocationClicked() {
        centerMap(
            buttonClick = true
        )
    }

    private fun manageAllowGestures(map: GoogleMap) {
        // Order matters: setAllGesturesEnabled(true) also turns rotate and tilt on, so they are
        // turned off after it.
        map.uiSettings.setAllGesturesEnabled(true)
        map.uiSettings.isRotateGesturesEnabled = false
        map.uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false
    }

    override fun onCameraIdle() {
        binding?.apply {
            // Each later idle looks up the camera target and shows the location button only when
            // the target is at least 30 from the last known device location; with no known
            // location the button stays hidden.
            if (isFirstTime.not()) {
                map?.apply {
                    val newLocation =
                        Location1424(cameraPosition.target.latitude, cameraPosition.target.longitude)
                    viewModel.getAddressFromCoordinates(newLocation)
                    viewModel.locationController.lastLocation.value?.let { lastLocation ->
                        if (newLocation.location.distanceTo(lastLocation) < 30) {
                            myLocation.visibility = View.GONE
                        } else {
                            myLocation.visibility = View.VISIBLE
                        }
                    } ?: run { myLocation.visibility = View.GONE }
                }
            }
            else {
                // First idle shows the starting address's description, if there is one, without a
                // lookup.
                viewModel.startAddressInMapSelection.value?.let {
                    address.text = it.second?.description
                }
            }
            isFirstTime = false
        }
    }

    /**
     * Sets the my-location layer only when both fine and coarse location permissions are granted;
     * with a null context or a missing permission the call does nothing. No caller here passes
     * false.
     */
    private fun enableBlueDot(enable: Boolean = true) {
        if (context?.let {
                ActivityCompat.checkSelfPermission(
                    it,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            } == PackageManager.PERMISSION_GRANTED && context?.let {
                ActivityCompat.checkSelfPermission(
                    it,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } == PackageManager.PERMISSION_GRANTED
        ) {
            map?.isMyLocationEnabled = enable
        }
    }

    /**
     * Sets the sheet title and icon for the selection type, then animates over 100 ms to the last
     * device location on a button click or to the selection's start location otherwise, keeping
     * the current zoom when none is given. A null target leaves the camera where it is.
     */
    private fun centerMap(
        zoom: Float? = null,
        buttonClick: Boolean = false
    ) {
        (binding ?: return).apply {
            viewModel.startAddressInMapSelection.value?.let {
                // Only FROM gets the passenger title and icon; any other type, or no selection at
                // all, gets the destination ones.
                if(it.first != FROM)
                    setSelectionDestination()
                else {
                    addressTitle.text = translation.getTranslation(R.string.address_type_title_from)
                    addressIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.passenger_location_shadow
                        )
                    )
                }
            } ?: setSelectionDestination()

        }
        val latLng =
            if (buttonClick) viewModel.locationController.lastLocationLatLng else viewModel.startAddressInMapSelection.value?.second?.getLatLng()
        map?.apply {
            latLng?.let {
                animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        it,
                        zoom ?: cameraPosition.zoom
                    ),
                    100,
                    null
                )
            }
        }
    }

    private fun setSelectionDestination() {
        binding?.apply {
            addressTitle.text = translation.getTranslation(R.string.address_type_title_to)
            addressIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.destination_location_shadow
                )
            )
        }
    }

    companion object {
        /**
         * Selection types read from the first part of startAddressInMapSelection and sent back in
         * addressFromMap.
         */
        const val FROM = "from"
        const val TO = "to"
    }


}
