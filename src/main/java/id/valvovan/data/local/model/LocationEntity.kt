package id.valvovan.data.local.model

/**
 * A province and city picked from the lists; either is null until chosen.
 */
data class LocationEntity(
    var province: ProvinceEntity? = null,
    var city: CityEntity? = null
)
