/*
 * The callbacks LocationChooserDialog uses to return the selected province or city.
 */
package id.valvovan.app.presentation.location

import id.valvovan.data.local.model.CityEntity
import id.valvovan.data.local.model.ProvinceEntity

interface LocationListener {
    fun onProvinceSelected(province: ProvinceEntity)
    fun onCitySelected(city: CityEntity)
}
