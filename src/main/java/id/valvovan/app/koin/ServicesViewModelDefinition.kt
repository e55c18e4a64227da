/*
 * Acts as the Koin definition for ServicesViewModel; invoke ignores its arguments and returns a
 * newly created view model each call.
 */
package id.valvovan.app.koin

import id.valvovan.app.services.ServicesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServicesViewModelDefinition: Function2<Scope, DefinitionParameters, ServicesViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ServicesViewModel {
        return ServicesViewModel()
    }
}
