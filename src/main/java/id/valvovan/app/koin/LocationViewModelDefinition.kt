/*
 * Defines how Koin obtains LocationViewModel: a stateless Function2 whose invoke returns a newly
 * constructed instance and disregards its scope and parameters.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.location.LocationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocationViewModelDefinition: Function2<Scope, DefinitionParameters, LocationViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationViewModel {
        return LocationViewModel()
    }
}
