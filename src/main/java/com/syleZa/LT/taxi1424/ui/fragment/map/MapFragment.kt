/*
 * Draws the taxi ordering flow on a Google map and moves its camera, markers, route line and
 * address labels to match the current screen state. A child SupportMapFragment is created in
 * onViewCreated, and the map is set up once getMapAsync returns it. LiveData observers then react
 * to view model changes: trackScreen switches state-specific drawing, the direction list redraws
 * the route, and order, driver and location updates move markers. Camera listeners send camera
 * moves back to the view model as reverse-geocode requests and my-location button visibility. The
 * markers, polyline and screen coordinates kept in fields are shared by these paths, so every
 * helper reads currentMapState and the same markerList.
 */
package com.syleZa.LT.taxi1424.ui.fragment.map

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.syleZa.LT.taxi1424.data.repository.model.order.Order
import com.syleZa.LT.taxi1424.databinding.FragmentMapBinding
import com.syleZa.LT.taxi1424.ui.activity.mainActivity.MainActivity
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderSecondaryScreen
import com.syleZa.LT.taxi1424.ui.navigation.MapState
import com.syleZa.LT.taxi1424.util.MapsUtils
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

import kotlin.math.abs

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Map screen for every order state. It takes camera callbacks directly, and onViewCreated must run
 * first because it creates the map, the gesture detectors and all LiveData observers.
 */
class MapFragment :
    BaseFragment<FragmentMapBinding>(),
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnMapLoadedCallback,
    OnMapReadyCallback {

    private val viewModel: MapViewModel by viewModel()

    /**
     * True until about one second after the first bottom-padding update in SELECTING_ADDRESS.
     * While it is set, centerMap and that update force zoom 15 instead of keeping the current
     * zoom.
     */
    private var isFirstLaunch = true
    /**
     * Screen pixel position of the START marker, filled by updateMarkerScreenPositions and read by
     * setTextViewPosition to place the "from" label.
     */
    private var startPointX = 0
    private var startPointY = 0
    /**
     * Screen pixel position of the END marker, used the same way for the "to" label.
     */
    private var endPointX = 0
    private var endPointY = 0
    /**
     * Half of the small marker drawable's minimum height in pixels, used as the vertical gap
     * between a marker's point and its label.
     */
    private var markerHeight = 0
    /**
     * Set when a selected "from" location makes the camera move by code, so the next onCameraIdle
     * skips reverse geocoding once and then clears it.
     */
    private var isSelectedAddressChange = false

    /**
     * When true, onCameraMove keeps repositioning the address labels as the camera moves. It is
     * set after a fitted camera animation ends or a user gesture moves the camera, and cleared on
     * several state changes.
     */
    internal var canMoveInfoWindows = false
    /**
     * Integer value of the current MapState. It is written only by the screen observer, and most
     * handlers branch on it.
     */
    internal var currentMapState = MapState.SELECTING_ADDRESS.value

    /**
     * Scales the placeholder background between 1x and 2x while the map tiles load. It is
     * configured in onMapReady and cancelled in onMapLoaded.
     */
    private val zoomInAnimator = ValueAnimator.ofFloat(
        1.0f,
        2.0f
    )

    /**
     * Set in the getMapAsync callback and cleared in onDestroyView. Every use is null-safe or
     * guarded, except the forced unwrap right after it is assigned.
     */
    private var map: GoogleMap? = null
    /**
     * Circles drawn by drawCircle, kept so clearCircle can remove each one from the map.
     */
    private val circleList = mutableListOf<Circle>()

    /**
     * Fixed slots for the map's single-instance markers, keyed by the companion constants. A null
     * value means the slot has no marker, so placeMarker creates a new one; otherwise it moves the
     * existing one.
     */
    private var markerList: MutableMap<Int, Marker?> = mutableMapOf(START to null, END to null, DRIVER to null, DESTINATION to null, PREV_ORDER to null)
    /**
     * Markers of nearby drivers keyed by driverId, so later list updates can animate the same
     * marker instead of adding a duplicate.
     */
    private var nearestDriverMarkers: MutableMap<String, Marker?> = mutableMapOf()
    /**
     * When non-null, zoomMapWithPosition includes this point in the camera bounds and uses the
     * larger padding.
     */
    private var circleCenter: LatLng? = null
    /**
     * Route currently on the map. Each redraw adds the new polyline before removing this one, and
     * clearRoute removes it and sets it to null.
     */
    private var currentPolyline: Polyline? = null
    /**
     * Destination the driver route was last requested for. A new route is requested once the next
     * target is more than tolerance metres away from it.
     */
    private var currentDestination: Location? = null
    /**
     * Only cancelled before drawing or trimming a route.
     */
    private var polylineAnimator: ValueAnimator? = null

    /**
     * Handles double taps on the map container; the listener is set in onViewCreated and detached
     * while searching for a driver.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Handles pinch zoom on the map container; the map's own gestures are turned off while a pinch
     * is in progress.
     */
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * True from the start of a pinch until scaleRunnable runs, so a double tap during a pinch does
     * not zoom as well.
     */
    private var isScaling = false

    /**
     * Delays re-enabling map gestures after a pinch or double tap. It is cleared before each new
     * post so only one pending restore exists.
     */
    private val scaleHandler = Handler(Looper.getMainLooper())
    /**
     * Restores the allowed gesture set and ends the pinch flag; it runs 500 ms after the last
     * pinch end or double tap.
     */
    private val scaleRunnable = Runnable {
        map?.run { manageAllowGestures(this) }
        isScaling = false
    }

    /**
     * Runs the delayed category-screen road drawing. Clearing it in drawRoad, drawDottedRoad,
     * SELECTING_ADDRESS, FINISHED and during route trimming cancels a pending draw that would be
     * out of date.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Alternating dot and 8-pixel gap used for the dotted route on the address confirmation
     * screen.
     */
    private val dot = Dot()
    private val gap = Gap(8F)
    private val pattern = listOf(dot, gap)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapBinding =
        FragmentMapBinding.inflate(inflater, container, false)

    override fun layoutRes(): Int = R.layout.fragment_map

    /**
     * Order matters here: the map fragment and detectors exist before the observers are
     * registered, and the observers handle a null map until getMapAsync calls back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        setOnClickListeners()

        // The SupportMapFragment is placed into mapLayout through the activity's fragment manager,
        // and commitAllowingStateLoss lets the transaction run even after state has been saved.
        val fragmentManager = activity?.supportFragmentManager
        val mapFragment = SupportMapFragment.newInstance()
        fragmentManager
            ?.beginTransaction()
            ?.replace(binding.mapLayout!!.id, mapFragment)
            ?.commitAllowingStateLoss()

        // Runs once the map exists. It applies style, gestures, zoom limits and UI settings, and
        // moves the camera before it registers the camera listeners.
        mapFragment.getMapAsync {
            map = it
            map?.setOnMapLoadedCallback(this)
            // The raw style resource needs a context, so it is loaded only while the fragment is
            // attached.
            if (isAdded) map?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.style_json
                )
            )
            manageAllowGestures(map!!)
            map?.isBuildingsEnabled = false

            // Every camera update is limited to zoom 7..20, the same range that animateToMyLoc
            // enforces on its saved zoom.
            map?.setMinZoomPreference(7f)
            map?.setMaxZoomPreference(20f)

            // Turns on the my-location layer only when both location permissions are granted;
            // otherwise the call does nothing.
            enableBlueDot(true)

            map?.uiSettings?.isCompassEnabled = false
            map?.uiSettings?.isMapToolbarEnabled = false
            map?.uiSettings?.isMyLocationButtonEnabled = false

            // The first camera move runs before the idle listener is registered, so it does not
            // trigger a reverse geocode by itself.
            animateToMyLoc()

            map?.setOnCameraIdleListener(this)
            map?.setOnCameraMoveStartedListener(this)
            map?.setOnCameraMoveListener(this)

            // Returning true consumes marker taps, so the map shows no info window and does not
            // move the camera to the tapped marker.
            map?.setOnMarkerClickListener { true }
        }

        // Custom pinch zoom. The map's gestures are switched off at the start, the camera is moved
        // on each scale event, and gestures come back 500 ms after the pinch ends.
        scaleDetector = ScaleGestureDetector(requireContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            private val SCALE = 1.5f
            private var scaleFactor = 1.0f

            // Cancels any pending gesture restore so gestures stay off for the whole pinch.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                scaleHandler.removeCallbacksAndMessages(null)
                isScaling = true
                map?.uiSettings?.setAllGesturesEnabled(false)
                return true
            }

            // Zoom changes by (scaleFactor - 1) * 1.5 on each event, around the current target.
            // For example, zoom 15 with a scale factor of 1.2 becomes 15.3. Each step counts as a
            // user camera move.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                map?.run {
                    val zoom = this.cameraPosition.zoom
                    scaleFactor = detector.scaleFactor
                    val newZoom = zoom + (scaleFactor - 1) * SCALE
                    this.moveCamera(CameraUpdateFactory.newLatLngZoom(this.cameraPosition.target, newZoom))
                    this@MapFragment.cameraMoved()
                }
                return true
            }

            // The 500 ms delay keeps gestures off until the fingers settle, so the map does not
            // pick up a scroll from the ending pinch.
            override fun onScaleEnd(detector: ScaleGestureDetector) {
                scaleHandler.removeCallbacksAndMessages(null)
                scaleHandler.postDelayed(scaleRunnable, 500)
                super.onScaleEnd(detector)
            }
        })

        // A double tap zooms in by half a level with a 100 ms animation. It is ignored while a
        // pinch is active.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(event: MotionEvent): Boolean {
                if (!this@MapFragment.isScaling) map?.run {
                    this.uiSettings?.setAllGesturesEnabled(false)
                    // The step is capped at the map's max zoom. For example, 19.8 with a maximum
                    // of 20 goes to 20, not 20.3.
                    val newZoom = if (this.maxZoomLevel < this.cameraPosition.zoom + .5f) this.maxZoomLevel else this.cameraPosition.zoom + .5f
                    this.animateCamera(CameraUpdateFactory.newLatLngZoom(this.cameraPosition.target, newZoom), 100, null)
                    scaleHandler.removeCallbacksAndMessages(null)
                    scaleHandler.postDelayed(scaleRunnable, 500)
                    this@MapFragment.cameraMoved()
                }
                return true
            }
        })

        // mapLayout receives both detectors; trackScreen later clears and restores them depending
        // on the state.
        binding.mapLayout?.scaleDetector = scaleDetector
        binding.mapLayout?.setGestureDetector(gestureDetector)

        // The arrival time title comes from the translation lookup, not directly from the string
        // resource.
        binding.timeToArriveTitle?.text = translation.getTranslation(R.string.time_value)

        // The observers are independent, but several of them read fields that trackScreen sets,
        // such as currentMapState.
        trackScreen()
        trackDirectionsList()
        trackLocationChanged()
        trackMapBottomPadding()
        trackSelectedLocationFrom()
        trackSelectedLocationTo()
        trackArrivalTime()
        trackAnimateToMyLocation()
        trackActiveNearestDriversList()
        trackSelectedNearestDriver()
        trackOrder()
        trackEnableBlueDot()
    }

    /**
     * Drops references to the map objects so a later view starts from empty slots. The marker keys
     * stay, with null values, so placeMarker recreates the markers.
     */
    override fun onDestroyView() {
        map = null
        markerList.forEach { markerList[it.key] = null }
        nearestDriverMarkers.clear()
        currentPolyline = null
        super.onDestroyView()
    }

    private fun setOnClickListeners() {
        val binding = binding ?: return
        binding.infoWindowFromLayout?.setOnClickListener { infoWindowFromClicked() }
        binding.infoWindowTo?.setOnClickListener { infoWindowToClicked() }
    }

    /**
     * The "from" label is clickable only on the category and car screens. It opens address
     * selection with the destination field unfocused.
     */
    private fun infoWindowFromClicked() {
        if (currentMapState == MapState.SELECTING_CATEGORY.value || currentMapState == MapState.SELECTING_CAR.value) {
            viewModel.addressFromMapDestinationFocus.postValue(false)
            viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.ADDRESS_SELECTION)
        }
    }

    /**
     * Same as the "from" label, but it opens address selection with the destination field focused.
     */
    private fun infoWindowToClicked() {
        if (currentMapState == MapState.SELECTING_CATEGORY.value || currentMapState == MapState.SELECTING_CAR.value) {
            viewModel.addressFromMapDestinationFocus.postValue(true)
            viewModel.noOrderSecondaryScreen.postValue(NoOrderSecondaryScreen.ADDRESS_SELECTION)
        }
    }

    /**
     * Chooses the first camera target. It uses the live location when one with a nonzero latitude
     * exists, then the saved last position and zoom, then the reverse-geocoded address, and
     * finally 0,0.
     */
    private fun animateToMyLoc() {
        var lastLoc: LatLng? = null
        var zoom = 15f

        // A null location also passes this check (null != 0.0). The run below then yields null,
        // and the saved prefs position is used.
        if (viewModel.locationController.lastLocation.value?.latitude != 0.0) {
            viewModel.locationController.lastLocation.value?.run {
                lastLoc = LatLng(
                    viewModel.locationController.lastLocation.value?.latitude!!,
                    viewModel.locationController.lastLocation.value?.longitude!!
                )
            } ?: run {
                // The saved zoom comes with the saved position; the live location keeps the
                // default zoom of 15.
                zoom = viewModel.prefs.lastKnownZoom
                lastLoc = LatLng(viewModel.prefs.lastKnownLatitude.toDouble(), viewModel.prefs.lastKnownLongitude.toDouble())
            }
        } else {
            if (viewModel.prefs.lastKnownLatitude != 0.0f) {
                zoom = viewModel.prefs.lastKnownZoom
                lastLoc = LatLng(
                    viewModel.prefs.lastKnownLatitude.toDouble(),
                    viewModel.prefs.lastKnownLongitude.toDouble()
                )
            } else {
                // With neither a location nor a saved latitude, the address from coordinates is
                // used, and missing parts fall back to 0.0.
                lastLoc = LatLng(
                    viewModel.addressFromCoordinates.value?.getLocationItem()?.location?.latitude ?: 0.0,
                    viewModel.addressFromCoordinates.value?.getLocationItem()?.location?.longitude ?: 0.0
                )
            }
        }
        // Clamps to the map's zoom preferences. For example, a saved 3.5 becomes 7 and 22 becomes
        // 20, and the clamped value is saved back.
        if (zoom < 7.0f) zoom = 7.0f
        if (zoom > 20.0f) zoom = 20.0f
        viewModel.prefs.lastKnownZoom = zoom
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLoc!!, zoom), 500, null)
    }

    /**
     * Applies each MapState transition to the map: it clears or places markers, redraws or removes
     * the route, toggles the blue dot and labels, and moves the camera.
     */
    private fun trackScreen() {
        viewModel.screenTracker().observe(viewLifecycleOwner) { screen ->
            screen ?: return@observe
            val binding = binding ?: return@observe
            // Detectors are set to null in the driver-search states. Any later state except
            // SEARCHING_DRIVER reattaches them and restores the normal gesture set.
            if (binding.mapLayout?.scaleDetector == null && screen != MapState.SEARCHING_DRIVER.value) {
                map?.run {
                    this@MapFragment.manageAllowGestures(this)
                    binding.mapLayout?.scaleDetector = scaleDetector
                    binding.mapLayout?.setGestureDetector(gestureDetector)
                }
            }

            // Updated before the when block, so helpers called below, such as centerMap, already
            // see the new state.
            currentMapState = screen
            when (screen) {
                // NONE removes the route, the slot markers and the nearby driver markers from the
                // map.
                MapState.NONE.value -> {
                    clearRoute()
                    cleanMarkers()
                    cleanNearestDriverMarkers()
                }
                // Back to address picking: the pending category draw is cancelled, and the route,
                // markers and labels are hidden so only the camera-centre pin flow remains.
                MapState.SELECTING_ADDRESS.value -> {
                    handler.removeCallbacksAndMessages(null)
                    clearRoute()
                    enableBlueDot(true)
                    canMoveInfoWindows = false
                    binding.infoWindowFromLayout?.visibility = View.INVISIBLE
                    binding.infoWindowTo?.visibility = View.INVISIBLE
                    map?.run {
                        manageAllowGestures(this)
                        cleanMarkers()
                    }
                }
                // The route is drawn one second later through the shared handler, so leaving this
                // state cancels it.
                MapState.SELECTING_CATEGORY.value -> {
                    enableBlueDot(false)
                    handler.postDelayed({ drawRoadOnCategoriesScreen() }, 1000)
                    cleanNearestDriverMarkers()
                    viewModel.showMyLocationButton.postValue(false)
                }
                MapState.SELECTING_CAR.value -> {
                    cleanNearestDriverMarkers()
                    viewModel.showMyLocationButton.postValue(false)
                }
                // Address confirmation clears everything and centres at zoom 17 on a target chosen
                // by centerMap's else branch.
                MapState.CONFIRMING_ADDRESS.value -> {
                    clearRoute()
                    cleanNearestDriverMarkers()
                    cleanMarkers()
                    binding.infoWindowFromLayout?.visibility = View.INVISIBLE
                    binding.infoWindowTo?.visibility = View.INVISIBLE
                    centerMap(17f)
                }
                // Waiting for confirmation works like driver search: it clears the map and arrival
                // data, then moves the camera to the pickup.
                MapState.WAITING_FOR_CONFIRM.value -> {
                    cleanMarkers()
                    enableBlueDot(false)
                    cleanNearestDriverMarkers()
                    clearRoute()
                    binding.infoWindowFromLayout?.visibility = View.INVISIBLE
                    binding.infoWindowTo?.visibility = View.INVISIBLE
                    viewModel.arrivalTime.postValue(null)
                    viewModel.selectedNearestDriver.postValue(null)

                    // The camera centre is compared with the pickup point. A missing map gives
                    // 0,0, which is far from most pickups.
                    val cameraLoc = Location("")
                    cameraLoc.latitude = map?.cameraPosition?.target?.latitude ?: 0.0
                    cameraLoc.longitude = map?.cameraPosition?.target?.longitude ?: 0.0

                    // If the camera is more than 50 m from the pickup, centerMap runs with a zoom
                    // that shrinks over time; otherwise the slower animateSearchingDriver runs. A
                    // missing order or pickup also falls back to it.
                    viewModel.orderRepo.orderInProgress.value?.run {
                        get(0).locationFrom.location?.run {
                            if (cameraLoc.distanceTo(this) > 50) viewModel.orderRepo.orderInProgress.value?.run {
                                // Zoom is 18 minus the seconds since orderStarted divided by 30,
                                // unless the map is already at zoom 7 or below. For example, 60 s
                                // gives 16, and after 330 s it reaches 7, the map's minimum.
                                val zoom = if (map?.cameraPosition?.zoom!! > 7) 18 - (System.currentTimeMillis() / 1000 - this[0].orderStarted).toFloat() / 30 else 7f
                                centerMap(zoom)
                            } ?: animateSearchingDriver()
                            else animateSearchingDriver()
                        } ?: animateSearchingDriver()
                    } ?: animateSearchingDriver()

                    // Locks the map while waiting: gestures are turned off and both detectors are
                    // detached. The next state other than SEARCHING_DRIVER reattaches them in the
                    // check above.
                    if (binding.mapLayout?.scaleDetector != null) {
                        map?.uiSettings?.setAllGesturesEnabled(false)
                        binding.mapLayout?.scaleDetector = null
                        binding.mapLayout?.setGestureDetector(null)
                    }
                }
                // Driver search uses the same camera logic and gesture lock as
                // WAITING_FOR_CONFIRM. It also cancels the route animator first.
                MapState.SEARCHING_DRIVER.value -> {
                    polylineAnimator?.cancel()
                    cleanMarkers()
                    enableBlueDot(false)
                    binding.infoWindowFromLayout?.visibility = View.INVISIBLE
                    binding.infoWindowTo?.visibility = View.INVISIBLE
                    clearRoute()
                    cleanNearestDriverMarkers()
                    viewModel.arrivalTime.postValue(null)
                    viewModel.selectedNearestDriver.postValue(null)

                    val cameraLoc = Location("")
                    cameraLoc.latitude = map?.cameraPosition?.target?.latitude ?: 0.0
                    cameraLoc.longitude = map?.cameraPosition?.target?.longitude ?: 0.0

                    viewModel.orderRepo.orderInProgress.value?.run {
                        get(0).locationFrom.location?.run {
                            if (cameraLoc.distanceTo(this) > 50) viewModel.orderRepo.orderInProgress.value?.run {
                                val zoom = if (map?.cameraPosition?.zoom!! > 7) 18 - (System.currentTimeMillis() / 1000 - this[0].orderStarted).toFloat() / 30 else 7f
                                centerMap(zoom)
                            } ?: animateSearchingDriver()
                            else animateSearchingDriver()
                        } ?: animateSearchingDriver()
                    } ?: animateSearchingDriver()

                    if (binding.mapLayout?.scaleDetector != null) {
                        map?.uiSettings?.setAllGesturesEnabled(false)
                        binding.mapLayout?.scaleDetector = null
                        binding.mapLayout?.setGestureDetector(null)
                    }
                }
                // Driver on the way to the pickup: it keeps the driver marker, shows the car at
                // the pickup, and checks whether the route needs reloading or trimming.
                MapState.DRIVER_ARRIVES.value -> {
                    binding.infoWindowFromLayout?.visibility = View.INVISIBLE
                    binding.infoWindowTo?.visibility = View.INVISIBLE
                    canMoveInfoWindows = false
                    cleanMarkers(withoutDriverMarker = true)
                    enableBlueDot(true)

                    // Requires a non-empty order list with a driver location; the forced unwraps
                    // throw otherwise.
                    val currentOrder = viewModel.orderRepo.orderInProgress.value?.get(0)!!
                    placeMarker(
                        DRIVER,
                        currentOrder.driverData?.driverLocation?.latLng!!,
                        R.drawable.driver_car,
                        dpToPx(20.58f).toInt(),
                        dpToPx(41.94f).toInt(),
                        getBearing(currentOrder)
                    )
                    // DESTINATION marks the pickup point in this state, since the driver is
                    // heading there.
                    placeMarker(DESTINATION, currentOrder.locationFrom.latLng)

                    // Depending on the driver's position, this either requests a new route or
                    // trims the passed part of the current one.
                    redrawRoadIfNeeded(currentOrder, screen)
                    cleanNearestDriverMarkers()
                }
                // Driver at the pickup: the route is removed, and only the driver and pickup
                // markers remain.
                MapState.DRIVER_WAITS.value -> {
                    clearRoute()
                    binding.infoWindowFromLayout?.visibility = View.INVISIBLE
                    binding.infoWindowTo?.visibility = View.INVISIBLE
                    canMoveInfoWindows = false
                    cleanMarkers(withoutDriverMarker = true)
                    enableBlueDot(true)

                    val currentOrder = viewModel.orderRepo.orderInProgress.value?.get(0)!!
                    placeMarker(
                        DRIVER,
                        currentOrder.driverData?.driverLocation?.latLng!!,
                        R.drawable.driver_car,
                        dpToPx(20.58f).toInt(),
                        dpToPx(41.94f).toInt(),
                        getBearing(currentOrder)
                    )
                    placeMarker(DESTINATION, currentOrder.locationFrom.latLng)
                    cleanNearestDriverMarkers()

                    // If the my-location button is hidden, meaning the user has not moved the
                    // camera, an automatic recentre on the driver is requested.
                    if (viewModel.showMyLocationButton.value == false) viewModel.animateToMyLocation.postValue(true)
                }
                // Trip in progress: the driver marker is updated, and DESTINATION moves to the
                // drop-off if there is one.
                MapState.GOING.value -> {
                    binding.infoWindowFromLayout?.visibility = View.INVISIBLE
                    binding.infoWindowTo?.visibility = View.INVISIBLE
                    canMoveInfoWindows = false

                    enableBlueDot(false)

                    val currentOrder = viewModel.orderRepo.orderInProgress.value?.get(0)!!
                    placeMarker(
                        DRIVER,
                        currentOrder.driverData?.driverLocation?.latLng!!,
                        R.drawable.driver_car,
                        dpToPx(20.58f).toInt(),
                        dpToPx(41.94f).toInt(),
                        getBearing(currentOrder)
                    )
                    // DESTINATION is updated only when the order has a drop-off point.
                    currentOrder.locationTo?.run { placeMarker(DESTINATION, this.latLng) }
                    cleanNearestDriverMarkers()

                    redrawRoadIfNeeded(currentOrder, screen)
                }
                // After the trip, pending draws are cancelled, all overlays removed and the camera
                // centred on the drop-off at zoom 15.
                MapState.FINISHED.value -> {
                    handler.removeCallbacksAndMessages(null)
                    clearRoute()
                    binding.infoWindowFromLayout?.visibility = View.INVISIBLE
                    binding.infoWindowTo?.visibility = View.INVISIBLE
                    canMoveInfoWindows = false
                    enableBlueDot(true)
                    map?.run {
                        manageAllowGestures(this)
                        cleanMarkers()
                        centerMap(15f)
                    }
                    cleanNearestDriverMarkers()
                }
            }
        }
    }

    /**
     * Follows the user's location only while the address is being picked and the user has not
     * moved the camera.
     */
    private fun trackLocationChanged() {
        viewModel.locationController.lastLocation.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (viewModel.isCameraMoved.value == false &&
                currentMapState == MapState.SELECTING_ADDRESS.value
            ) centerMap()
        }
    }

    /**
     * One-shot request: after enabling the blue dot, the value is reset to null so it is not
     * applied again.
     */
    private fun trackEnableBlueDot() {
        viewModel.appSettingsRepo.enableBlueDot.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it == true) {
                enableBlueDot(true)
                viewModel.appSettingsRepo.enableBlueDot.postValue(null)
            }
        }
    }

    /**
     * Shows only the chosen nearby driver. Other driver markers are removed, and the camera fits
     * the route plus this driver.
     */
    private fun trackSelectedNearestDriver() {
        viewModel.selectedNearestDriver.observe(viewLifecycleOwner) { driver ->
            driver ?: return@observe

            cleanNearestDriverMarkers()
            animateToMyLocationWithSelectedCar()
            val marker = map?.addMarker(
                MarkerOptions().position(driver.latLng)
                    .rotation(driver.bearing)
                    .anchor(0.5f, 0.5f)
                    .zIndex(2f)
                    .icon(
                        bitmapDescriptorFromVector(
                            requireContext(),
                            R.drawable.driver_car,
                            dpToPx(20.58f).toInt(),
                            dpToPx(41.94f).toInt()
                        )
                    )
            )
            // Stored under its driverId, so a later list update animates this marker instead of
            // adding a second one.
            nearestDriverMarkers[driver.driverId] = marker
        }
    }

    /**
     * Keeps the previous-order marker in step with the order. It is shown only while the order
     * state is "ARRIVES" and the driver has a second order search location.
     */
    private fun trackOrder() {
        viewModel.orderRepo.orderInProgress.observe(viewLifecycleOwner) {
            it ?: return@observe
            // An empty list means there is no active order, so the driver marker, the
            // previous-order marker and the circles are removed.
            if (it.isEmpty()) {
                circleCenter = null
                markerList[DRIVER]?.remove()
                markerList[PREV_ORDER]?.remove()
                markerList[PREV_ORDER] = null
                clearCircle()
                return@observe
            }

            // A second order search location exists only while the driver is still finishing
            // another trip, and it is drawn as a PREV_ORDER marker.
            if (it[0].orderState == "ARRIVES") {
                if (it[0].driverData?.secondOrderSearchLocation != null) placeMarker(PREV_ORDER, it[0].driverData?.secondOrderSearchLocation?.latLng!!)
                else {
                    circleCenter = null
                    markerList[PREV_ORDER]?.remove()
                    markerList[PREV_ORDER] = null
                    clearCircle()
                }
            } else {
                circleCenter = null
                markerList[PREV_ORDER]?.remove()
                markerList[PREV_ORDER] = null
                clearCircle()
            }
        }
    }

    /**
     * Syncs nearby driver markers with the list. Known drivers are animated to their new position,
     * new ones get a marker, and drivers missing from the list lose theirs. A null list clears all
     * of them.
     */
    private fun trackActiveNearestDriversList() {
        viewModel.activeNearestDriversList.observe(viewLifecycleOwner) { list ->
            list ?: return@observe cleanNearestDriverMarkers()

            for (driver in list.filterNotNull()) {
                // Lookup is by driverId. A driver whose earlier addMarker returned null still has
                // its key, so the animation call gets a null marker and does nothing.
                if (nearestDriverMarkers.containsKey(driver.driverId)) animateMarker(driver.latLng, nearestDriverMarkers[driver.driverId], driver.bearing)
                else nearestDriverMarkers[driver.driverId] = map?.addMarker(
                    MarkerOptions().position(driver.latLng)
                        .rotation(driver.bearing)
                        .anchor(0.5f, 0.5f)
                        .zIndex(2f)
                        .icon(
                            bitmapDescriptorFromVector(
                                requireContext(),
                                R.drawable.driver_car,
                                dpToPx(20.58f).toInt(),
                                dpToPx(41.94f).toInt()
                            )
                        )
                )
            }
            // drop markers of drivers that are no longer in the list
            LinkedHashMap<String, Marker?>(nearestDriverMarkers).also { markers ->
                nearestDriverMarkers.also { allNearestDriverMarkers ->
                    allNearestDriverMarkers.entries.forEach { entry ->
                        list.find { driver -> driver?.driverId == entry.key }?.run {
                            // Entries are checked against the previous map and written into a
                            // copy, so the map being iterated is not changed during the loop.
                            markers[entry.key] = allNearestDriverMarkers[entry.key]
                        } ?: run { allNearestDriverMarkers[entry.key]?.remove().also { markers.remove(entry.key) } }
                    }
                }
                // The copy becomes the new map, holding only drivers that are still in the list.
                nearestDriverMarkers = markers
            }

            // On the category screen, each driver update also refreshes the arrival time for the
            // pickup.
            if (currentMapState == MapState.SELECTING_CATEGORY.value)
                viewModel.selectedLocationFrom.value?.run { viewModel.getArrivalTime(getLocationItem()) }
        }
    }

    /**
     * Runs when the my-location button is tapped or a recentre is requested. It moves the camera
     * for the current state and resets the value to null so a new observer does not repeat the
     * move.
     */
    private fun trackAnimateToMyLocation() {
        viewModel.animateToMyLocation.observe(viewLifecycleOwner) {
            it?.run {
                if (it) {
                    viewModel.isCameraMoved.postValue(false)
                    when (currentMapState) {
                        MapState.SELECTING_ADDRESS.value -> centerMap()
                        MapState.SELECTING_CATEGORY.value, MapState.DRIVER_ARRIVES.value, MapState.GOING.value -> {
                            // With a non-empty route the camera fits all route points and markers.
                            // Without a route list it uses centerMap; an empty list does nothing.
                            viewModel.directionsList.value?.run { if (this.isNotEmpty()) zoomMapWithPosition(this) } ?: centerMap()
                        }
                        MapState.SELECTING_CAR.value -> animateToMyLocationWithSelectedCar()
                        // These states recentre on the driver's location at the current zoom. They
                        // require an active order with driver data.
                        MapState.WAITING_FOR_CONFIRM.value, MapState.DRIVER_WAITS.value -> {
                            val currentOrder = viewModel.orderRepo.orderInProgress.value?.get(0)!!
                            map?.run {
                                this.animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        currentOrder.driverData?.driverLocation?.latLng!!,
                                        this.cameraPosition.zoom
                                    ),
                                    500,
                                    null
                                )
                            }
                        }
                    }
                    // The value is set directly, not posted, so it is already null before any
                    // later observer reads it.
                    viewModel.animateToMyLocation.value = null
                }
            }
        }
    }

    /**
     * Fits the camera to the route points plus the selected nearby driver, if there is one; it
     * does nothing without a route.
     */
    private fun animateToMyLocationWithSelectedCar() {
        viewModel.directionsList.value?.run {
            val list = mutableListOf<LatLng>().also { it.addAll(this) }
            viewModel.selectedNearestDriver.value?.run { list.add(this.latLng) }
            zoomMapWithPosition(list)
        }
    }

    /**
     * Slowly (over 4 s) animates to the pickup, with the same time-based zoom as the search states
     * and bearing and tilt reset to 0.
     */
    private fun animateSearchingDriver() {
        if (viewModel.orderRepo.orderInProgress.value == null) return
        map?.run {
            val loc = viewModel.orderRepo.orderInProgress.value?.get(0)?.locationFrom?.latLng!!
            // For example, 90 s after orderStarted the zoom is 18 - 3 = 15. If the camera is at or
            // below zoom 7, it stays at 7.
            val zoom = if (map?.cameraPosition?.zoom!! > 7) 18 - (System.currentTimeMillis() / 1000 - viewModel.orderRepo.orderInProgress.value?.get(0)!!.orderStarted).toFloat() / 30 else 7f
            this.animateCamera(
                CameraUpdateFactory.newCameraPosition(CameraPosition(loc, zoom, 0f, 0f)),
                4000,
                null
            )
        }
    }

    /**
     * Animates to a state-specific target, at the given zoom or the current one, with bearing and
     * tilt reset. It does nothing when the map or the target is missing.
     */
    private fun centerMap(zoom: Float? = null) {
        map ?: return
        // With no zoom argument, the current camera zoom is kept.
        var zoomLevel = zoom ?: map?.cameraPosition?.zoom!!
        val loc: LatLng?
        when (currentMapState) {
            MapState.SEARCHING_DRIVER.value -> {
                loc = viewModel.orderRepo.orderInProgress.value?.run {
                    if (!viewModel.orderRepo.orderInProgress.value.isNullOrEmpty()) viewModel.orderRepo.orderInProgress.value?.get(0)?.locationFrom?.latLng
                    else null
                }
            }
            MapState.SELECTING_CATEGORY.value -> loc = viewModel.selectedAddressFrom.value?.getLatLng()
            MapState.DRIVER_WAITS.value -> loc = viewModel.orderRepo.orderInProgress.value?.run {
                if (!viewModel.orderRepo.orderInProgress.value.isNullOrEmpty()) viewModel.orderRepo.orderInProgress.value?.get(0)?.driverData?.driverLocation?.latLng
                else null
            }
            MapState.FINISHED.value -> {
                loc = viewModel.orderRepo.orderInProgress.value?.run {
                    if (!viewModel.orderRepo.orderInProgress.value.isNullOrEmpty()) viewModel.orderRepo.orderInProgress.value?.get(0)?.locationTo?.latLng
                    else null
                }
            }
            MapState.SELECTING_ADDRESS.value -> {
                // On the first launch the address picker starts at zoom 15. The target is the live
                // location when its latitude is nonzero, otherwise the geocoded address or 0,0.
                if (isFirstLaunch) zoomLevel = 15f
                loc = if (viewModel.locationController.lastLocationLatLng.latitude != 0.0) viewModel.locationController.lastLocationLatLng
                else LatLng(
                    viewModel.addressFromCoordinates.value?.getLocationItem()?.location?.latitude ?: 0.0,
                    viewModel.addressFromCoordinates.value?.getLocationItem()?.location?.longitude ?: 0.0
                )
            }
            else -> {
                // Other states prefer a pending selected address and otherwise use the live
                // location, which is also forced to zoom 15 on first launch.
                loc = viewModel.selectedAddressFrom.value?.run { this.getLatLng() } ?: run {
                    if (isFirstLaunch) zoomLevel = 15f
                    viewModel.locationController.lastLocationLatLng
                }
            }
        }
        // Returns here when, for example, driver search has no order or the category screen has no
        // selected address.
        loc ?: return

        // The builder starts from the current camera, so only target, bearing, zoom and tilt
        // change.
        val cameraPositionBuilder = CameraPosition.Builder(map?.cameraPosition)
            .target(loc)
            .bearing(0f)
            .zoom(zoomLevel)
            .tilt(0f)

        map?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPositionBuilder.build()), 500, null)

        // selectedAddressFrom is a one-shot camera target and is cleared once used. Setting it
        // directly also notifies observers at once.
        if (viewModel.selectedAddressFrom.value != null) viewModel.selectedAddressFrom.value = null
    }

    /**
     * Handles a newly chosen pickup. On the category screen it redraws the route; elsewhere it
     * pans the camera. In both cases it loads nearby drivers and checks scheduled order rules for
     * the pickup.
     */
    private fun trackSelectedLocationFrom() {
        viewModel.selectedLocationFrom.observe(viewLifecycleOwner) { loc ->
            val binding = binding ?: return@observe
            loc ?: return@observe

            // Marks the coming camera move as code-driven, so onCameraIdle does not
            // reverse-geocode over the chosen address.
            isSelectedAddressChange = true

            // The flag is one-shot: it is reset before redrawing, so the matching "to" observer
            // does not redraw again.
            if (viewModel.addressChangedOnCategoriesScreen.value == true) {
                viewModel.addressChangedOnCategoriesScreen.value = false

                binding.infoWindowFromLayout?.visibility = View.INVISIBLE
                binding.infoWindowTo?.visibility = View.INVISIBLE

                placeMarker(START, loc.getLatLng())
                drawRoadOnCategoriesScreen()
            } else map?.run {
                animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        loc.getLatLng(),
                        this.cameraPosition.zoom
                    ),
                    100,
                    null
                )
            }

            // These run for every non-null pickup, whichever branch ran above.
            viewModel.findNearestDrivers(loc.getLocationItem())
            viewModel.checkScheduledOrderRestriction(loc.getLocationItem())
        }
    }

    /**
     * A new drop-off only redraws the route when the change came from the category screen, and it
     * resets the same one-shot flag.
     */
    private fun trackSelectedLocationTo() {
        viewModel.selectedLocationTo.observe(viewLifecycleOwner) { loc ->
            loc ?: return@observe
            val binding = binding ?: return@observe

            if (viewModel.addressChangedOnCategoriesScreen.value == true) {
                viewModel.addressChangedOnCategoriesScreen.value = false

                binding.infoWindowFromLayout?.visibility = View.INVISIBLE
                binding.infoWindowTo?.visibility = View.INVISIBLE

                placeMarker(END, loc.getLatLng())
                drawRoadOnCategoriesScreen()
            }
        }
    }

    /**
     * Each new direction list replaces the route. The confirmation screen uses the dotted style,
     * every other state the solid line, and null removes the route.
     */
    private fun trackDirectionsList() {
        viewModel.directionsList.observe(viewLifecycleOwner) { list ->
            list ?: return@observe clearRoute()

            if (currentMapState == MapState.CONFIRMING_ADDRESS.value) drawDottedRoad(list)
            else drawRoad(list)
        }
    }

    /**
     * Applies the bottom sheet height as map padding, with the status bar height at the top, so
     * the camera centre and fitted bounds stay in the visible area. It then recentres for the
     * state.
     */
    private fun trackMapBottomPadding() {
        viewModel.bottomMapPadding.observe(viewLifecycleOwner) { paddingBottom ->
            paddingBottom ?: return@observe
            // Padding shifts where the map places its centre. That is why every state below
            // recentres after the padding changes.
            map?.setPadding(0, getStatusBarHeight(), 0, paddingBottom)

            when (currentMapState) {
                MapState.SELECTING_ADDRESS.value -> {
                    centerMap(15f)
                    viewModel.selectedAddressFrom.value?.run {
                        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(getLatLng(), if (!isFirstLaunch) map?.cameraPosition?.zoom!! else 15f), 100, null)
                    } ?: run {
                        // Only the first launch, or a camera the user has not moved, is recentred.
                        // isFirstLaunch is cleared one second later so the camera animation can
                        // finish first.
                        if (isFirstLaunch || viewModel.isCameraMoved.value == false) {
                            animateToMyLoc()
                            Handler(Looper.getMainLooper()).postDelayed({ isFirstLaunch = false }, 1000)
                        }
                    }
                }
                // Uses the same time-based zoom as driver search, but only when the order list is
                // not empty.
                MapState.SEARCHING_DRIVER.value -> viewModel.orderRepo.orderInProgress.value?.run {
                    if (isNotEmpty()) {
                        val zoom = if (map?.cameraPosition?.zoom!! > 7) 18 - (System.currentTimeMillis() / 1000 - this[0].orderStarted).toFloat() / 30 else 7f
                        centerMap(zoom)
                    }
                }
                MapState.FINISHED.value -> centerMap(15f)
                // In the driver states, a camera the user has not moved is recentred through the
                // same path as the my-location button.
                MapState.DRIVER_ARRIVES.value, MapState.DRIVER_WAITS.value, MapState.GOING.value -> {
                    if (viewModel.isCameraMoved.value == false) viewModel.animateToMyLocation.postValue(true)
                }
            }
        }
    }

    /**
     * Shows the time block only when the response holds a time. A null arrival time, which some
     * states post, hides it.
     */
    private fun trackArrivalTime() {
        viewModel.arrivalTime.observe(viewLifecycleOwner) { arrivalTime ->
            val binding = binding ?: return@observe

            if (arrivalTime?.arrivalTimeResponse?.time == null) binding.timeToArriveLayout?.visibility = View.GONE
            else {
                binding.timeToArriveLayout?.visibility = View.VISIBLE
                binding.timeToArriveValue?.text = arrivalTime?.arrivalTimeResponse?.time.toString()
            }
        }
    }

    /**
     * Turns all gestures on, then turns off rotation, tilt, zoom buttons and panning during a zoom
     * or rotate. Scaling and double tap return to this set.
     */
    private fun manageAllowGestures(map: GoogleMap) = map.run {
        this.uiSettings?.setAllGesturesEnabled(true)
        this.uiSettings?.isRotateGesturesEnabled = false
        this.uiSettings?.isScrollGesturesEnabledDuringRotateOrZoom = false
        this.uiSettings?.isZoomControlsEnabled = false
        this.uiSettings?.isTiltGesturesEnabled = false
    }

    /**
     * In address picking, reverse-geocodes the camera centre and decides whether to show the
     * my-location button. On the confirm screen it always geocodes the centre.
     */
    override fun onCameraIdle() {
        map?.run {
            // This part is skipped once after a code-driven move to a selected pickup, because
            // isSelectedAddressChange is set.
            if (!isSelectedAddressChange && currentMapState == MapState.SELECTING_ADDRESS.value) {
                val location = viewModel.addressFromCoordinates.value?.getLocationItem()?.location
                var updateMarker = false
                // A latitude of exactly 0.0 is treated as no position. The last geocoded location
                // is then reused, and updateMarker forces an update.
                val markerLoc = if (this.cameraPosition.target.latitude != 0.0) {
                    Location1424(this.cameraPosition.target.latitude, this.cameraPosition.target.longitude)
                } else {
                    updateMarker = true
                    Location1424(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
                }

                // A new geocode is requested only when the centre moved more than 3 m from the
                // known address. Small settles do not trigger a request.
                if (updateMarker || location == null || location.distanceTo(markerLoc.location) > 3) {
                    viewModel.getAddressFromCoordinates(markerLoc)
                    viewModel.appSettingsRepo.markerLocation.postValue(markerLoc)
                }

                val lastLocationLatLng = viewModel.locationController.lastLocation.value
                lastLocationLatLng?.run {
                    // For example, a pin 25 m from the user hides the button and one 40 m away
                    // shows it. Without a known location the button stays hidden.
                    if (markerLoc.location.distanceTo(lastLocationLatLng) < 30)
                        viewModel.showMyLocationButton.postValue(false)
                    else viewModel.showMyLocationButton.postValue(true)
                } ?: viewModel.showMyLocationButton.postValue(false)
            } else if (currentMapState == MapState.CONFIRMING_ADDRESS.value) {
                // On the confirm screen every camera stop geocodes the centre, with no distance
                // check.
                viewModel.getAddressFromCoordinates(Location1424(this.cameraPosition.target.latitude, this.cameraPosition.target.longitude))
            }

            // Cleared after every idle, so only the one idle right after a selection is skipped.
            isSelectedAddressChange = false
        }
    }

    /**
     * Keeps the labels on their markers while the camera moves on the category and car screens.
     * Marker positions are projected again on each frame.
     */
    override fun onCameraMove() {
        if (currentMapState == MapState.SELECTING_CATEGORY.value || currentMapState == MapState.SELECTING_CAR.value) {
            if (canMoveInfoWindows) {
                val binding = binding ?: return
                updateMarkerScreenPositions()
                setTextViewPosition(binding.infoWindowFromLayout!!, true)
                setTextViewPosition(binding.infoWindowTo!!, false)
            }
        }
    }

    /**
     * Only user gestures count as camera moves; moves started by code, such as centerMap, do not
     * set isCameraMoved.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) cameraMoved()
    }

    /**
     * Tells the view model the user has moved the camera, which stops the automatic recentring. In
     * route and driver states it also shows the recentre button.
     */
    private fun cameraMoved() {
        viewModel.isCameraMoved.postValue(true)

        if (currentMapState == MapState.WAITING_FOR_CONFIRM.value || currentMapState == MapState.SELECTING_CATEGORY.value ||
            currentMapState == MapState.SELECTING_CAR.value || currentMapState == MapState.DRIVER_ARRIVES.value ||
            currentMapState == MapState.DRIVER_WAITS.value || currentMapState == MapState.GOING.value
        ) showMyLocationButton()
    }

    /**
     * Also lets the labels follow the markers from now on.
     */
    private fun showMyLocationButton() {
        canMoveInfoWindows = true
        viewModel.showMyLocationButton.postValue(true)
    }

    /**
     * Once the tiles are drawn, the background pulse is stopped and faded out, and the activity is
     * asked to check permissions.
     */
    override fun onMapLoaded() {
        val binding = binding ?: return
        TransitionManager.beginDelayedTransition(binding.rootMap)
        zoomInAnimator.cancel()
        binding.mapBackground?.visibility = View.GONE
        (activity as MainActivity).checkIsPermissionsEnabled()
    }

    /**
     * Pulses the placeholder background for up to 5 cycles of 5 s, scaling it between 1x and 2x
     * and back, until onMapLoaded cancels it.
     */
    override fun onMapReady(p0: GoogleMap) {
        val binding = binding ?: return
        p0.isBuildingsEnabled = false // disable 3D buildings
        zoomInAnimator.duration = 5000
        zoomInAnimator.addUpdateListener {
            binding.mapBackground?.scaleX = it.animatedValue as Float
            binding.mapBackground?.scaleY = it.animatedValue as Float
        }
        // With REVERSE mode each repeat runs backwards, so the scale goes 1→2→1 and does not jump
        // back to 1.
        zoomInAnimator.repeatCount = 5
        zoomInAnimator.repeatMode = ValueAnimator.REVERSE
        zoomInAnimator.start()
    }

    /**
     * Fits the camera to the given points plus all slot markers and any previous-order point,
     * after a 250 ms delay. On the category and car screens it then pins the labels to the
     * markers.
     */
    private fun zoomMapWithPosition(locationsList: List<LatLng>) {
        val binding = binding ?: return

        val latLngBuilder = LatLngBounds.Builder()
        try {
            // Every marker still in a slot is included, so stale START or END markers also widen
            // the bounds.
            markerList.forEach { markerList[it.key]?.position?.run { latLngBuilder.include(this) } }
            locationsList.forEach { latLngBuilder.include(it) }

            // Padding is 175 px when an extra centre point is included and 100 px otherwise.
            var padding = 175
            var centerPoint: LatLng? = null

            val currentDriverData = viewModel.orderRepo.orderInProgress.value?.run {
                if (!viewModel.orderRepo.orderInProgress.value.isNullOrEmpty()) viewModel.orderRepo.orderInProgress.value?.get(0)!!.driverData
                else null
            }

            // circleCenter wins over the driver's second order search location; with neither,
            // padding drops to 100.
            circleCenter?.run { centerPoint = this; latLngBuilder.include(centerPoint!!) }
                ?: currentDriverData?.secondOrderSearchLocation?.run {
                    centerPoint = this.latLng
                    latLngBuilder.include(centerPoint!!)
                } ?: run { padding = 100 }

            // An empty builder (no markers and no points) throws in build(). The catch below then
            // ends the call without moving the camera.
            val bounds = latLngBuilder.build()
            val animation: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            val handler = Handler(Looper.getMainLooper())

            map?.run {
                // The 250 ms delay lets padding or layout changes apply before the bounds are
                // fitted.
                handler.postDelayed({
                    this.animateCamera(animation, object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            // Labels are placed only after the animation finishes, because the
                            // projection is correct only at the final camera position.
                            if (currentMapState == MapState.SELECTING_CATEGORY.value || currentMapState == MapState.SELECTING_CAR.value) {
                                this@MapFragment.updateMarkerScreenPositions()
                                this@MapFragment.setTextViewPosition(binding.infoWindowFromLayout!!, true)
                                this@MapFragment.setTextViewPosition(binding.infoWindowTo!!, false)
                                this@MapFragment.canMoveInfoWindows = true
                            }
                        }
                        override fun onCancel() {}
                    })
                }, 250)
            }
        } catch (e: Exception) { }
    }

    /**
     * Keeps the driver route current. A route is reloaded when there is none, the target changed
     * by more than tolerance metres, or MapsUtils does not report the driver on the current path;
     * otherwise the part already passed is cut off.
     */
    private fun redrawRoadIfNeeded(order: Order, mapState: Int) {
        order.driverData?.run {
            driverLocation?.run driver@{
                // Before pickup the target is the pickup point; during the trip it is the
                // drop-off. Other states give no target and never load a route.
                val nextLoc = when(mapState) {
                    MapState.DRIVER_ARRIVES.value, MapState.DRIVER_WAITS.value -> order.locationFrom
                    MapState.GOING.value -> order.locationTo
                    else -> null
                }

                val nextLocation = Location("")
                var needRecalculateRoute = false
                nextLoc?.run {
                    nextLocation.latitude = this.lat
                    nextLocation.longitude = this.latLng.longitude
                    // For example, a drop-off 100 m from the last requested destination (more than
                    // 40) forces a new route.
                    currentDestination?.run { if (this.distanceTo(nextLocation) > tolerance) needRecalculateRoute = true }
                }

                // With a driver who is still finishing another order ("ARRIVES"), the route passes
                // through that order's search location as a waypoint.
                if (currentPolyline == null || needRecalculateRoute || !MapsUtils.isLocationOnEdgeOrPath(latLng, currentPolyline?.points, tolerance).first) {
                    nextLoc?.run {
                        currentDestination = nextLocation
                        viewModel.loadRoute(
                            this@driver.latLng,
                            this.latLng,
                            if (order.orderState == "ARRIVES") order.driverData?.secondOrderSearchLocation?.latLng else null
                        )
                    }
                } else currentPolyline?.run polyline@{
                    // driver is still on the route: cut the passed part instead of loading a new route
                    handler.removeCallbacksAndMessages(null)
                    polylineAnimator?.cancel()

                    val driverLoc = latLng
                    val points = this.points
                    // Returns the index of the nearest path vertex and the nearest point found for
                    // the driver; the trim below needs both.
                    val nearestPair = MapsUtils.findNearestPointAndIndex(driverLoc, points)

                    nearestPair.first?.run {
                        if (nearestPair.second != null) {
                            // Chooses where the kept path starts. If the nearest point is farther
                            // from vertex i+1 than segment i..i+1 is long, plus 1 m, the path
                            // starts at vertex i; otherwise it starts at vertex i+1. For example,
                            // a 20 m segment with the point 5 m from vertex i+1 keeps it from i+1.
                            val index = if ((points[this] distance points[this + 1]) + 1f < nearestPair.second!! distance points[this + 1]) this
                            else this + 1
                            // The nearest point is placed first, so the line starts at the driver
                            // and not at an earlier vertex.
                            val pathForAnim: MutableList<LatLng> = points.subList(index, points.size)
                            pathForAnim.add(0, nearestPair.second!!)

                            val options = PolylineOptions().also { it.addAll(pathForAnim) }
                            var newPolyline: Polyline? = null
                            map?.run {
                                // Same style as drawRoad: a solid 3 dp black geodesic line above
                                // the markers.
                                newPolyline = this.addPolyline(
                                    options
                                        .width(convertDpToPx(3))
                                        .zIndex(3001f)
                                        .color(ContextCompat.getColor(requireContext(), R.color.black))
                                        .geodesic(true)
                                )
                            }

                            // The old line is removed only after the new one is added.
                            this@polyline.remove()
                            currentPolyline = newPolyline

                            // Updates the remaining trip time in proportion to the distance left.
                            calculateDurationRemainder(currentPolyline, nearestPair)
                        }
                    }

                    // The camera fits the route only while the recentre button is hidden, so a
                    // camera the user has moved is left alone.
                    viewModel.showMyLocationButton.value?.run { if (this == false) zoomMapWithPosition(points) }
                }
            }
        }
    }

    /**
     * Estimates the remaining duration by scaling the route's total duration by the share of its
     * distance still ahead. An empty or missing line posts 0.
     */
    private fun calculateDurationRemainder(polyline: Polyline?, nearestPointAndIndex: Pair<Int?, LatLng?>) {
        polyline ?: return@calculateDurationRemainder viewModel.lastRouteDuration.postValue(0)
        if (polyline.points.isEmpty()) return@calculateDurationRemainder viewModel.lastRouteDuration.postValue(0)

        try {
            nearestPointAndIndex.first?.run {
                if (nearestPointAndIndex.second != null) {
                    val points = polyline.points!!
                    // Remaining distance is from the nearest point to vertex i+1, plus each
                    // segment after that to the end.
                    var totalDistance = MapsUtils.getDistance(nearestPointAndIndex.second!!, points[this + 1])
                    for (i in this + 1 until points.size - 1) totalDistance += MapsUtils.getDistance(points[i], points[i + 1])

                    viewModel.directionsResponse.value?.run {
                        val duration = this.totalDuration.toFloat()
                        // For example, 2,500 m left of 10,000 m with a total duration of 1,200
                        // gives 300. The share is capped at 1, so a longer remainder never exceeds
                        // the full duration.
                        val totalPercentLeft = totalDistance / this.totalDistance.toFloat()
                        viewModel.lastRouteDuration.postValue((duration * if (totalPercentLeft > 1f) 1f else totalPercentLeft).toInt())
                    }
                }
            }
        } catch (e: IndexOutOfBoundsException) { e.printStackTrace() }
    }

    /**
     * Draws the route as an 8 dp dotted line (used on the confirm screen) in place of the current
     * one. Pending delayed draws are cancelled first.
     */
    private fun drawDottedRoad(coordinates: List<LatLng>) {
        handler.removeCallbacksAndMessages(null)
        polylineAnimator?.cancel()

        val options: PolylineOptions = PolylineOptions().also { it.addAll(coordinates) }
        var polyline: Polyline? = null
        map?.run {
            polyline = this.addPolyline(
                options
                    .width(convertDpToPx(8))
                    .zIndex(3001f)
                    .pattern(pattern)
                    .color(ContextCompat.getColor(requireContext(), R.color.black))
                    .geodesic(true)
            )
        }

        // The new line is added before the old one is removed.
        currentPolyline?.run { this.remove() }
        currentPolyline = polyline
    }

    /**
     * Draws the solid 3 dp route in place of the current one and, while the recentre button is
     * hidden, fits the camera to it.
     */
    private fun drawRoad(coordinates: List<LatLng>) {
        handler.removeCallbacksAndMessages(null)
        polylineAnimator?.cancel()

        val options: PolylineOptions = PolylineOptions().also { it.addAll(coordinates) }
        var polyline: Polyline? = null
        map?.run {
            polyline = this.addPolyline(
                options
                    .width(convertDpToPx(3))
                    .zIndex(3001f)
                    .color(ContextCompat.getColor(requireContext(), R.color.black))
                    .geodesic(true)
            )
        }

        currentPolyline?.run { this.remove() }
        currentPolyline = polyline

        // A null or true button value leaves the camera where it is.
        viewModel.showMyLocationButton.value?.run { if (this == false) zoomMapWithPosition(coordinates) }
    }

    /**
     * Refreshes the category screen. It sets the pickup label and marker and asks for the arrival
     * time, then either loads a route to the drop-off or just pans to the pickup.
     */
    private fun drawRoadOnCategoriesScreen() {
        val binding = binding ?: return

        viewModel.selectedLocationFrom.value?.run {
            // A named place shows its address; otherwise the description is shown.
            binding.infoWindowFrom?.text = if (this.name != null) this.address else this.description
            placeMarker(START, this.getLatLng())
            viewModel.getArrivalTime(this.getLocationItem())
        }

        viewModel.selectedLocationTo.value?.run {
            // With both ends known, only the route is requested and the method returns. The line
            // is drawn later when the direction list arrives.
            if (this@MapFragment.viewModel.selectedLocationFrom.value != null) {
                binding.infoWindowTo?.text = if (this.name != null) this.address else this.description
                placeMarker(END, this.getLatLng())
                viewModel.loadRoute(this@MapFragment.viewModel.selectedLocationFrom.value!!.getLatLng(), this.getLatLng(), null)
                return@drawRoadOnCategoriesScreen
            }
        }

        // Without a drop-off, the camera pans to the pickup, and only the "from" label is pinned
        // once the pan ends.
        map?.run googleMap@{
            viewModel.selectedLocationFrom.value?.run {
                map?.animateCamera(CameraUpdateFactory.newLatLngZoom(this.getLatLng(), this@googleMap.cameraPosition.zoom), object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        this@MapFragment.updateMarkerScreenPositions()
                        this@MapFragment.setTextViewPosition(binding.infoWindowFromLayout!!, true)
                        this@MapFragment.canMoveInfoWindows = true
                    }
                    override fun onCancel() {}
                })
            }
        }
    }

    /**
     * Converts the START and END marker positions to screen pixels for the labels. A missing
     * marker leaves its last coordinates unchanged.
     */
    internal fun updateMarkerScreenPositions() {
        map?.run {
            this.projection?.run projection@{
                markerList[START]?.run { this@projection.toScreenLocation(this@run.position).also {
                    startPointX = it.x
                    startPointY = it.y
                } }
                markerList[END]?.run { this@projection.toScreenLocation(this@run.position).also {
                    endPointX = it.x
                    endPointY = it.y
                } }
            }
        }
        // markerHeight is half of the small marker's minimum height, which matches a marker
        // anchored at its centre (0.5, 0.5).
        context?.let { markerHeight = (ContextCompat.getDrawable(it, R.drawable.ic_marker_small)?.minimumHeight ?: 0) / 2 }
    }

    /**
     * Places a label next to its marker in the RelativeLayout. It is anchored to the nearer side
     * of the screen and put above or below the marker, away from the other marker.
     */
    internal fun setTextViewPosition(view: View, startPoint: Boolean) {
        val pointX = if (startPoint) startPointX else endPointX
        val pointY = if (startPoint) startPointY else endPointY
        // Screen Y grows downward. The start label goes above when the end marker is lower, and
        // the end label goes above when the start marker is lower.
        val isUp = if (startPoint) endPointY > startPointY else startPointY > endPointY

        view.run {
            post {
                val params = RelativeLayout.LayoutParams(this.layoutParams)
                var positionLeft = pointX - (view.width / 2)
                val positionRight: Int
                // For example, with a width of 1080, a point at x=800 and a 200 px label: left 700
                // plus 100 is past 540. The label is aligned to the end with a right margin of
                // 1080-800-100=180.
                if (positionLeft + (view.width / 2) > this@MapFragment.width / 2) {
                    positionLeft = 0
                    positionRight = this@MapFragment.width - pointX - (view.width / 2)
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                } else {
                    positionRight = 0
                    params.addRule(RelativeLayout.ALIGN_PARENT_START)
                }

                // Off-screen points are partly clamped. A point on screen is kept inside the edge,
                // and one past the left edge is shifted by half the label width.
                if (positionLeft < 0) if (pointX >= 0) positionLeft = 0 else positionLeft += view.width / 2
                var fixedPositionRight = positionRight
                // The same check on the right margin, compared against the fragment width.
                if (fixedPositionRight < 0) if (this@MapFragment.width >= pointX) fixedPositionRight = 0 else fixedPositionRight += view.width / 2

                val margin = 5
                // Vertically the label sits markerHeight plus 5 px from the point. Above the
                // marker it is also raised by its own height.
                params.setMargins(
                    positionLeft,
                    if (isUp) pointY - this@MapFragment.markerHeight - margin - view.height else pointY + this@MapFragment.markerHeight + margin,
                    fixedPositionRight,
                    0
                )
                view.layoutParams = params

                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Interpolates between two coordinates for marker animation.
     */
    private interface LatLngInterpolator {
        fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

        class LinearFixed : LatLngInterpolator {
            override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
                val lat = (b.latitude - a.latitude) * fraction + a.latitude
                var lng = b.longitude - a.longitude

                // Longitude is taken the short way across the antimeridian. From 170 to -170 the
                // difference -340 becomes 20, so halfway is 180 and not 0.
                if (abs(lng) > 180) lng -= Math.signum(lng) * 360

                val newLng = lng * fraction + a.longitude
                return LatLng(lat, newLng)
            }
        }
    }

    /**
     * Straight-line distance in metres between two coordinates, computed with Location.distanceTo.
     */
    infix fun LatLng.distance(other: LatLng): Float {
        val myLoc = Location("")
        myLoc.latitude = this.latitude
        myLoc.longitude = this.longitude

        val otherLoc = Location("")
        otherLoc.latitude = other.latitude
        otherLoc.longitude = other.longitude

        return myLoc.distanceTo(otherLoc)
    }

    /**
     * Draws a soft ring of nine circles 150..158 m around the point, replacing the previous-order
     * marker. The options object is reused, so each later circle keeps the last set stroke colour
     * and width.
     */
    private fun drawCircle(point: LatLng) {
        markerList[PREV_ORDER]?.remove()
        markerList[PREV_ORDER] = null
        clearCircle()
        activity?.run {
            val circleOptions = CircleOptions()
            circleOptions.center(point)
            circleOptions.radius(150.0)
            circleOptions.strokeColor(ContextCompat.getColor(this, R.color.transparent_black_25))
            circleOptions.fillColor(Color.TRANSPARENT)
            circleOptions.strokeWidth(9f)
            // Each added circle is recorded so clearCircle can remove it.
            map?.run { this.addCircle(circleOptions)?.run { circleList.add(this) } }

            circleOptions.center(point)
            circleOptions.radius(151.0)
            circleOptions.strokeColor(ContextCompat.getColor(this, R.color.transparent_black_18))
            map?.run { this.addCircle(circleOptions)?.run { circleList.add(this) } }

            circleOptions.center(point)
            circleOptions.radius(152.0)
            circleOptions.strokeColor(ContextCompat.getColor(this, R.color.transparent_black_15))
            map?.run { this.addCircle(circleOptions)?.run { circleList.add(this) } }

            circleOptions.center(point)
            circleOptions.radius(153.0)
            circleOptions.strokeColor(ContextCompat.getColor(this, R.color.transparent_black_13))
            map?.run { this.addCircle(circleOptions)?.run { circleList.add(this) } }

            circleOptions.center(point)
            circleOptions.radius(154.0)
            circleOptions.strokeColor(ContextCompat.getColor(this, R.color.transparent_black_10))
            circleOptions.strokeWidth(12f)
            map?.run { this.addCircle(circleOptions)?.run { circleList.add(this) } }

            circleOptions.center(point)
            circleOptions.radius(155.0)
            circleOptions.strokeColor(ContextCompat.getColor(this, R.color.transparent_black_8))
            circleOptions.strokeWidth(14f)
            map?.run { this.addCircle(circleOptions)?.run { circleList.add(this) } }

            circleOptions.center(point)
            circleOptions.radius(156.0)
            circleOptions.strokeWidth(16f)
            map?.run { this.addCircle(circleOptions)?.run { circleList.add(this) } }

            circleOptions.center(point)
            circleOptions.radius(157.0)
            circleOptions.strokeWidth(16f)
            map?.run { this.addCircle(circleOptions)?.run { circleList.add(this) } }

            circleOptions.center(point)
            circleOptions.radius(158.0)
            circleOptions.strokeWidth(16f)
            map?.run { this.addCircle(circleOptions)?.run { circleList.add(this) } }
        }
    }

    /**
     * Removes all recorded circles from the map and forgets them.
     */
    private fun clearCircle() {
        for (c in circleList) c.remove()
        circleList.clear()
    }

    /**
     * Moves the marker in the given slot, or creates it while the fragment is attached. Defaults
     * are the small marker icon at its natural size and no rotation.
     */
    private fun placeMarker(
        markerIndex: Int,
        latLng: LatLng,
        vectorResId: Int = R.drawable.ic_marker_small,
        width: Int? = null,
        height: Int? = null,
        bearing: Int = 0
    ) {
        // Reusing the existing marker avoids duplicates and keeps its icon. A changed icon
        // argument therefore has no effect on a marker that already exists.
        markerList[markerIndex]?.run {
            this.position = latLng
            this.rotation = bearing.toFloat()
        } ?: run {
            // Creating a marker needs requireContext for the icon, so nothing is created while the
            // fragment is detached.
            if (!isAdded) return@run
            markerList[markerIndex] = map?.addMarker(
                MarkerOptions().position(latLng)
                    .rotation(bearing.toFloat())
                    .anchor(0.5f, 0.5f)
                    .zIndex(2f)
                    .icon(bitmapDescriptorFromVector(requireContext(), vectorResId, width, height))
            )
        }
    }

    /**
     * Requires both fine and coarse location permission; if either is missing, the layer is left
     * unchanged.
     */
    private fun enableBlueDot(enable: Boolean) {
        context?.run {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) return@run
            map?.isMyLocationEnabled = enable
        }
    }

    /**
     * Renders a drawable resource into an ARGB bitmap for a marker icon. Missing sizes fall back
     * to the drawable's intrinsic size, and a missing drawable throws.
     */
    private fun bitmapDescriptorFromVector(
        context: Context,
        vectorResId: Int,
        width: Int? = null,
        height: Int? = null
    ): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, vectorResId)
        val finalWidth = width ?: drawable!!.intrinsicWidth
        val finalHeight = height ?: drawable!!.intrinsicHeight
        drawable!!.setBounds(0, 0, finalWidth, finalHeight)
        val bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Removes the route from the map and clears the reference, so redrawRoadIfNeeded will request
     * a new route.
     */
    private fun clearRoute() {
        currentPolyline?.run { remove() }
        currentPolyline = null
    }

    /**
     * Removes and empties the slot markers. With withoutDriverMarker, DRIVER and PREV_ORDER are
     * kept, so the car does not flicker between states.
     */
    private fun cleanMarkers(withoutDriverMarker: Boolean = false) {
        if (withoutDriverMarker) {
            markerList[START]?.run { this.remove() }
            markerList[START] = null
            markerList[END]?.run { this.remove() }
            markerList[END] = null
            markerList[DESTINATION]?.run { this.remove() }
            markerList[DESTINATION] = null
        } else {
            markerList.forEach {
                markerList[it.key]?.run { this.remove() }
                markerList[it.key] = null
            }
        }
    }

    /**
     * Removes every nearby driver marker from the map and empties the map.
     */
    private fun cleanNearestDriverMarkers() {
        nearestDriverMarkers.forEach { marker -> marker.value?.remove() }
        nearestDriverMarkers.clear()
    }

    /**
     * Moves a marker to its new position and rotation over 500 ms with a linear animation.
     */
    private fun animateMarker(destination: LatLng, marker: Marker?, bearing: Float) {
        marker?.run {
            val startPosition: LatLng = this.position
            val endPosition = LatLng(destination.latitude, destination.longitude)
            val latLngInterpolator = LatLngInterpolator.LinearFixed()
            var endBearing = bearing
            // Rotation takes the shorter way. For example, from 10 to 350 the target becomes -10,
            // a turn of 20 degrees instead of 340.
            if (bearing - this.rotation > 180F) endBearing = -(360 - bearing)

            val valueAnimator = ValueAnimator.ofFloat(this.rotation, endBearing)
            valueAnimator.duration = 500
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addUpdateListener { valueAnimator ->
                try {
                    val v = valueAnimator.animatedFraction
                    // Position follows the animated fraction, while rotation uses the animated
                    // value between the start and end bearing.
                    val newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition)
                    this.position = newPosition

                    val newBearing = valueAnimator.animatedValue.toString().toFloat()
                    this.rotation = if (-newBearing > 180F) newBearing / 2 else newBearing
                } catch (ex: Exception) { }
            }
            valueAnimator.start()
        }
    }

    /**
     * Above a speed of 2.5 the reported bearing is used; otherwise the driver marker keeps its
     * current rotation. A null speed counts as 0.
     */
    private fun getBearing(order: Order) = if (order.driverData?.currentSpeed ?: 0 > 2.5) order.driverData?.driverLocation?.bearing ?: 0 else markerList[DRIVER]?.rotation?.toInt() ?: 0

    /**
     * The first five values are markerList slot keys.
     */
    companion object {
        const val START = 0
        const val END = 1
        const val DRIVER = 2
        const val DESTINATION = 3
        const val PREV_ORDER = 4
        /**
         * Distance in metres for route checks. It is the target change that forces a new route and
         * the tolerance passed to MapsUtils for on-path checks.
         */
        const val tolerance = 40.0
    }
}
