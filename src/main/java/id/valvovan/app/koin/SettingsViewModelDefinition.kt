/*
 * Creates SettingsViewModel for Koin, the only view model in these definitions whose construction
 * draws a dependency, a LocationHelper, from the supplied scope.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.settings.SettingsViewModel
import id.valvovan.external.utilities.LocationHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsViewModelDefinition: Function2<Scope, DefinitionParameters, SettingsViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsViewModel {
        // Resolution uses Koin's scope lookup, so a LocationHelper must be declared and reachable
        // from this scope; otherwise Koin throws during creation, and the definition parameters
        // are never read.
        return SettingsViewModel(scope.get<LocationHelper>())
    }
}
