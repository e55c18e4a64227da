/*
 * A full-screen dialog for picking a province, or a city within a province, chosen by whether a
 * nonzero province id arrived in its arguments. onInitData observes the view model's province and
 * city lists and requests only the one for the current mode. Each received list is copied locally,
 * given to the matching adapter, and then the loading shimmer is hidden. Search text filters the
 * local copy and shows an empty view when nothing matches. A tapped item is reported to the parent
 * fragment through LocationListener, and the dialog closes.
 */
package id.valvovan.app.presentation.location

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import id.valvovan.app.R
import id.valvovan.app.databinding.DialogChooserLocationBinding
import id.valvovan.app.domain.base.BaseDialogFragmentVM
import id.valvovan.data.local.model.CityEntity
import id.valvovan.data.local.model.ProvinceEntity
import id.valvovan.external.extensions.gone
import id.valvovan.external.extensions.observe
import id.valvovan.external.extensions.setupRecyclerViewList
import id.valvovan.external.extensions.showIf

class LocationChooserDialog : BaseDialogFragmentVM<DialogChooserLocationBinding, LocationViewModel>(
    viewBinder = DialogChooserLocationBinding::inflate,
    kClass = LocationViewModel::class) {
    companion object {
        const val PROVINCE_ID_KEY = "provinceIdKey"
    }

    /**
     * Zero selects province mode; any other value is the province whose cities are listed. When
     * dataReceived is null the fallback gives 0, so the dialog opens in province mode.
     */
    private val provinceId: Int by lazy { dataReceived?.getInt(PROVINCE_ID_KEY) ?: 0 }
    private val provinceAdapter by lazy { ProvinceAdapter() }
    private val cityAdapter by lazy { CityAdapter() }
    /**
     * These are the full lists, so every search filters the complete set rather than the adapter's
     * current, already filtered contents.
     */
    private val mCityList = arrayListOf<CityEntity>()
    private val mProvinceList = arrayListOf<ProvinceEntity>()
    private var listener: LocationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The listener must be the parent fragment, not the host activity, and the dialog
            // fails to attach when the parent does not implement LocationListener.
            listener = parentFragment as LocationListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$context must implement LocationListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the item callbacks set in init still dismiss the dialog but no longer
        // report the selection.
        listener = null
    }

    override fun onInitUI(savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() = binding.rvContent.run {
        requireContext().setupRecyclerViewList(this)
        adapter = if (provinceId == 0) {
            provinceAdapter
        } else cityAdapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                // no-op
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The query is lowercased here and each name is lowercased in the find functions,
                // so matching ignores case; for example, "jaw" matches "Jawa Barat".
                val text = s.toString().lowercase()
                if (provinceId == 0) {
                    findProvince(text)
                } else {
                    findCity(text)
                }
            }
        })
    }

    private fun findCity(text: String) {
        // An empty query matches every name, because every string contains "", so clearing the
        // field restores the full list.
        val searchResult = mCityList.filter {
            it.name.lowercase().contains(text)
        }
        cityAdapter.filterList(searchResult)
        val isEmpty = searchResult.isEmpty()
        binding.run {
            emptyView.showIf(isEmpty)
            // The message is set on every keystroke, even when the empty view stays hidden.
            tvMessageNotFound.text = getString(R.string.msg_city_not_found)
        }
    }

    private fun findProvince(text: String) {
        val searchResult = mProvinceList.filter {
            it.name.lowercase().contains(text)
        }
        provinceAdapter.filterList(searchResult)
        val isEmpty = searchResult.isEmpty()
        binding.run {
            emptyView.showIf(isEmpty)
            tvMessageNotFound.text = getString(R.string.msg_province_not_found)
        }
    }

    private fun setupToolbar() = binding.run {
        if (provinceId == 0) {
            tvTitle.text = getString(R.string.title_pilih_provinsi)
            etSearch.hint = getString(R.string.msg_hint_cari_provinsi)
        } else {
            tvTitle.text = getString(R.string.title_pilih_kota)
            etSearch.hint = getString(R.string.msg_hint_cari_kota)
        }
        etSearch.requestFocus()
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    override fun onInitData() {
        // Both observers are registered, but only one load is requested, so only the callback for
        // the current mode receives data.
        observe(viewModel.provinces, ::onProvincesReceived)
        observe(viewModel.cities, ::onCitiesReceived)
        if (provinceId == 0) {
            viewModel.getProvinces()
        } else {
            viewModel.getCities(provinceId)
        }
    }

    private fun onProvincesReceived(provinces: List<ProvinceEntity>) {
        // Each emission is appended, so a repeated emission adds its items again.
        mProvinceList.addAll(provinces)
        provinceAdapter.addAll(provinces)
        hideShimmer()
    }

    private fun onCitiesReceived(cities: List<CityEntity>) {
        mCityList.addAll(cities)
        cityAdapter.addAll(cities)
        hideShimmer()
    }

    private fun hideShimmer() {
        binding.shimmer.gone()
    }

    override fun getTheme(): Int {
        return R.style.DialogFullScreen
    }

    /**
     * The callbacks are set at construction, before onAttach, and read listener only when an item
     * is tapped.
     */
    init {
        provinceAdapter.run {
            setItemCallback { data ->
                listener?.onProvinceSelected(data)
                dismissDialog()
            }
        }
        cityAdapter.run {
            setItemCallback { data ->
                listener?.onCitySelected(data)
                dismissDialog()
            }
        }
    }
}
