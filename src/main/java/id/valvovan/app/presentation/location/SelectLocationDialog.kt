/*
 * Bottom sheet where the user picks a province and then a city, each in a LocationChooserDialog
 * opened over it. The chooser reports back through the LocationListener callbacks, which store the
 * choice in selectedProvince or selectedCity and show its name in title case. Picking a province
 * reopens the chooser at once, with that province's id under provinceIdKey, so the city list comes
 * next. The host activity must implement LocationEntityListener, and the sheet closes when
 * SettingsViewModel reports the location as saved.
 */
package id.valvovan.app.presentation.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogSelectLocationBinding
import id.valvovan.app.domain.base.BaseBottomSheetDialogFragment
import id.valvovan.app.domain.router.showDialogOf
import id.valvovan.app.presentation.settings.SettingsViewModel
import id.valvovan.data.local.model.CityEntity
import id.valvovan.data.local.model.LocationEntity
import id.valvovan.data.local.model.ProvinceEntity
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showToast
import id.valvovan.external.extensions.toTitleCase
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectLocationDialog : BaseBottomSheetDialogFragment
<DialogSelectLocationBinding, LocationViewModel>(
    DialogSelectLocationBinding::inflate,
    LocationViewModel::class
), LocationListener {

    private var listener: LocationEntityListener? = null

    // Both stay null until chosen; the city picker opens only after a province is set.
    private var selectedCity: CityEntity? = null
    private var selectedProvince: ProvinceEntity? = null
    private val settingsViewModel: SettingsViewModel by viewModel()

    interface LocationEntityListener {
        fun onLocationSelected(location: LocationEntity)
    }

    //this callback will run first than onCreate(). we mark context into communicator listener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws ClassCastException when the host does not implement
            // LocationEntityListener, and that is rethrown as a RuntimeException, so the sheet
            // fails at attach time.
            listener = context as LocationEntityListener?
        } catch (e: ClassCastException) {
            // Throw an exception if  the parent activity does not implement the listener.
            throw RuntimeException("$context must implement EnableLocationListener")
        }
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        binding.apply {
            // Opens the chooser with an empty bundle, without the provinceIdKey that the city
            // picker below passes.
            tvProvinsi.onClick {
                showDialogOf(
                    this@SelectLocationDialog, LocationChooserDialog(), bundleOf()
                )
            }
            tvKota.onClick {
                // A city list needs a province id, so without one the user is only told to pick a
                // province first.
                if (selectedProvince != null) {
                    showDialogOf(
                        this@SelectLocationDialog, LocationChooserDialog(),
                        bundleOf("provinceIdKey" to selectedProvince?.id)
                    )
                } else {
                    requireContext().showToast(R.string.msg_pilih_provinsi)
                }
            }
            btnAktifkan.onClick {
                // Both parts must be chosen; if either is null, a toast asks for a location first.
                if (selectedProvince == null || selectedCity == null) {
                    requireContext().showToast(R.string.msg_pilih_lokasi_terlebih_dahulu)
                } else {
                    selectedProvince?.let {
                        selectedCity
                    }
                }
            }
        }
    }

    override fun onInitData() {
        // Save results from SettingsViewModel decide, in onLocationSaved, between a success toast
        // with dismissal and an error toast.
        observe(settingsViewModel.isLocationSaved, ::onLocationSaved)
    }

    private fun onLocationSaved(isSaved: Boolean) {
        if (isSaved) {
            requireActivity().showToast(R.string.msg_lokasi_tersimpan)
            dismissDialog()
        } else requireActivity().showToast(R.string.msg_something_error)
    }

    @SuppressLint("SetTextI18n")
    private fun onSelectedLocationReceived(selectedLocation: LocationEntity) {
        listener?.onLocationSelected(selectedLocation)
        selectedProvince = selectedLocation.province
        selectedCity = selectedLocation.city

        binding.also {
            it.tvProvinsi.text = if (selectedLocation.province == null) getString(R.string.title_pilih_provinsi)
            else selectedLocation.province?.name?.toTitleCase()
            it.tvKota.text = if (selectedLocation.city == null) getString(R.string.title_pilih_kota)
            else selectedLocation.city?.name?.toTitleCase()
        }
    }

    override fun onProvinceSelected(province: ProvinceEntity) {
        selectedProvince = province
        binding.tvProvinsi.text = province.name.toTitleCase()
        // Reopening the chooser with this province's id moves straight on to choosing a city; for
        // example, province id 12 gives a bundle with provinceIdKey = 12.
        showDialogOf(
            this@SelectLocationDialog,
            LocationChooserDialog(),
            bundleOf("provinceIdKey" to province.id)
        )
    }

    override fun onCitySelected(city: CityEntity) {
        // Only the city changes here; the province chosen earlier is kept, and the enable button
        // needs both.
        selectedCity = city
        binding.tvKota.text = city.name.toTitleCase()
    }
}
