/*
 * Produces PartnerViewModel for Koin via a singleton Function2; each call ignores its arguments
 * and yields a fresh view model.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.partner.PartnerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PartnerViewModelDefinition: Function2<Scope, DefinitionParameters, PartnerViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PartnerViewModel {
        return PartnerViewModel()
    }
}
