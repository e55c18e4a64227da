/*
 * Wraps creation of DetailOrganizationViewModel in a stateless singleton matching Koin's
 * definition shape of Scope plus DefinitionParameters, returning a new view model per invocation.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.campaign.DetailOrganizationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DetailOrganizationViewModelDefinition: Function2<Scope, DefinitionParameters, DetailOrganizationViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DetailOrganizationViewModel {
        return DetailOrganizationViewModel()
    }
}
