/*
 * Lets the user pick a point on a Google Map and returns it to the caller. Once the map is ready,
 * the screen centers on the coordinate stored by the view model, or else on the device location.
 * Each time the camera stops moving, its target goes through processLocation, which records it in
 * lastLatLng and fills the title and address text from a background lookup. Saving is enabled only
 * while the title text is non-empty, and it persists lastLatLng through the view model before
 * returning it as "lat" and "lng" extras. Location permission and location-settings results feed
 * back into the same processLocation path.
 */
package id.valvovan.app.presentation.location

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.valvovan.app.R
import id.valvovan.app.databinding.ActivityChangeLocationBinding
import id.valvovan.app.domain.base.BaseActivity
import id.valvovan.app.domain.router.showLocationConfirmationDialog
import id.valvovan.app.domain.router.toApplicationSettings
import id.valvovan.app.presentation.custom.QBIDialogListener
import id.valvovan.app.presentation.settings.SettingsViewModel
import id.valvovan.external.extensions.LOCATION_PERMISSION_CODE
import id.valvovan.external.extensions.askLocationPermission
import id.valvovan.external.extensions.getAddressLine
import id.valvovan.external.extensions.getCityName
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.getLocalityName
import id.valvovan.external.extensions.getMyLocation
import id.valvovan.external.extensions.initToolbar
import id.valvovan.external.extensions.isLocationPermissionGranted
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.onPermissionLocationGrantedHandler
import id.valvovan.external.extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ChangeLocationActivity : BaseActivity<ActivityChangeLocationBinding,
        SettingsViewModel>(ActivityChangeLocationBinding::inflate, SettingsViewModel::class),
    OnMapReadyCallback, GoogleMap.OnMarkerDragListener, QBIDialogListener {

    /**
     * True exactly when the title text is non-empty, as set by the title's TextWatcher, so it
     * decides whether the save button is enabled.
     */
    private var isInternetActive = false
    /**
     * Current selection: processLocation skips a point equal to it, and saveLocation returns it.
     * It stays null until the first point arrives, and saving does nothing while it is null.
     */
    private var lastLatLng: LatLng? = null

    /**
     * Assigned in onMapReady. The zoom buttons check isInitialized, but animated processLocation
     * calls and onMarkerDragEnd use it directly, so those must run after the map is ready.
     */
    private lateinit var mMap: GoogleMap
    private var mapFragment: SupportMapFragment? = null

    /**
     * Registered as a field so registration happens before the activity starts, as the result API
     * requires. It is passed to onPermissionLocationGrantedHandler, and any result other than
     * RESULT_OK is ignored.
     */
    private val locationResult: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK){
            getMyLocation { latitude, longitude ->
                processLocation(latitude, longitude)
            }
        }
    }
    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupMap(savedInstanceState)
        setupMapButtons()
        setupInfo()

        binding.btnSimpan.onClick { saveLocation() }
        binding.tvTitle.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Runs on every title change, including the ones made by setAddressDescription. An
            // empty or null title disables the button and tints it grey_500, and a filled-in city
            // enables it and tints it teal_300.
            override fun afterTextChanged(text: Editable?) {
                this@ChangeLocationActivity.isInternetActive = text.isNullOrEmpty().not()
                binding.btnSimpan.isEnabled = isInternetActive
                binding.btnSimpan.backgroundTintList = ColorStateList.valueOf(
                    getColorCompat(
                        if (this@ChangeLocationActivity.isInternetActive)
                            R.color.teal_300
                        else R.color.grey_500))
            }
        })

    }

    private fun setupMapButtons() {
        binding.btnMyLocation.onClick {
            setMyLocation()
        }
        binding.btnZoomIn.onClick {
            // Taps before onMapReady do nothing because the map arrives asynchronously. Each zoom
            // step animates over 800 ms.
            if (::mMap.isInitialized) mMap.animateCamera(CameraUpdateFactory.zoomIn(),800,null)
        }
        binding.btnZoomOut.onClick {
            if (::mMap.isInitialized) mMap.animateCamera(CameraUpdateFactory.zoomOut(),800,null)
        }
    }

    override fun onInitData() {}

    /**
     * Nothing happens if no point has been picked yet. Otherwise the activity returns the point
     * under the "lat" and "lng" extras and finishes once the save completes.
     */
    private fun saveLocation() {
        lastLatLng?.let { location ->
            lifecycleScope.launch {
                // join waits for the save call to finish before the toast, result and finish run,
                // so the caller gets the point only after the view model has handled it.
                async {
                    viewModel.saveLocationDetail(
                        location.latitude,
                        location.longitude)
                }.join()
                showToast(R.string.msg_lokasi_berhasil_diaktifkan)
                val intent = Intent()
                intent.putExtra("lat", location.latitude)
                intent.putExtra("lng", location.longitude)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun setupMap(savedInstanceState: Bundle?) {
        // The cast throws if R.id.mapView is not a SupportMapFragment. After onCreate here, the
        // overrides below forward onStart, onPause, onResume and onDestroy to the fragment.
        mapFragment = supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment?.onCreate(savedInstanceState)
        mapFragment?.getMapAsync(this)
    }

    private fun setupInfo() {
        val image = ImageSpan(this, R.drawable.ic_marker_small)
        val str = SpannableStringBuilder(getString(R.string.marker_info))
        // The marker icon replaces the character at index 15 of the info text
        str.setSpan(image, 15, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.info.tvMessage.setText(str)
    }

    private fun setAddressDescription(city: String?, alamat: String?){
        // Posted to the UI thread because processLocation and onMarkerDragEnd call it from
        // Dispatchers.IO coroutines.
        runOnUiThread {
            binding.tvTitle.text = city
            binding.tvAddress.text = alamat
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Whenever the camera settles, whether after a pan, a zoom button or an animation, its
        // target becomes the candidate selection.
        googleMap.setOnCameraIdleListener {
            mMap.cameraPosition.target.let {
                processLocation(it.latitude, it.longitude)
            }
        }
        // Runs only after mMap is assigned, because the animated processLocation call it may make
        // needs the map.
        setSavedLocation()
    }

    private fun setMyLocation() {
        // Without permission, only the request is made, and the location arrives later through
        // onRequestPermissionsResult.
        if (isLocationPermissionGranted()) {
            onPermissionLocationGrantedHandler(locationResult){
                getMyLocation { latitude, longitude ->
                    processLocation(latitude, longitude, true)
                }
            }
        } else {
            askLocationPermission()
        }
    }

    /**
     * For example, a stored coordinate is shown at zoom 15 with an 800 ms animation. With none
     * stored, the device-location path of setMyLocation is used instead.
     */
    private fun setSavedLocation() {
        val currentLatLng = viewModel.getCoordinate()
        if (currentLatLng != null) {
            processLocation(currentLatLng.latitude, currentLatLng.longitude, true)
        } else {
            setMyLocation()
        }
    }

    /**
     * If the camera settles on exactly the point already in lastLatLng, the method returns early
     * and no second lookup starts. Otherwise the city name goes to the title and the locality name
     * to the address line.
     */
    private fun processLocation(latitude: Double, longitude: Double, isAnimate: Boolean = false) {
        LatLng(latitude, longitude).let { latLng ->
            if (latLng == lastLatLng) return
            lastLatLng = latLng
            // Geocoding runs off the main thread, and setAddressDescription posts the results back
            // to the views.
            lifecycleScope.launch(Dispatchers.IO) {
                setAddressDescription(getCityName(latitude,longitude),getLocalityName(latitude,longitude))
            }
            if (isAnimate){
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(latLng,15f)),800,null)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 101 is the location permission request code
        if (requestCode == LOCATION_PERMISSION_CODE && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            onPermissionLocationGrantedHandler(locationResult){
                getMyLocation{ latitude, longitude ->
                    processLocation(latitude,longitude)
                }
            }
        } else {
            showLocationConfirmationDialog()
        }
    }

    override fun onMarkerDragStart(marker: Marker) {}

    override fun onMarkerDrag(marker: Marker) {}

    /**
     * Clears both texts first, so the title's watcher disables saving until the locality lookup
     * refills the title. lastLatLng is assigned directly, bypassing processLocation's duplicate
     * check.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        mMap.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        setAddressDescription("","")
        lifecycleScope.launch(Dispatchers.IO) {
            setAddressDescription(getLocalityName(marker.position.latitude, marker.position.longitude),
                getAddressLine(marker.position.latitude, marker.position.longitude))
        }
        lastLatLng = marker.position
    }

    private fun setupToolbar() {
        binding.appBarLayout.apply {
            initToolbar(toolbar)
            toolbarTitle.text = getString(R.string.action_pilih_lokasi)
        }
    }

    override fun onStart() {
        super.onStart()
        mapFragment?.onStart()
    }

    override fun onPause() {
        super.onPause()
        mapFragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapFragment?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapFragment?.onDestroy()
        // Releases the launcher that was registered as a field.
        locationResult.unregister()
    }

    override fun onPositiveClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        // Only dataType 5 opens the application settings, and any other value does nothing here.
        when(dataType){
            5 -> toApplicationSettings()
        }
    }

    override fun onNegativeClicked(dialogFragment: BottomSheetDialogFragment, dataType: Int) {
        // Dismisses the dialog whatever the dataType.
        dialogFragment.dismiss()
    }
}
