/*
 * Creates DonationViewModel for Koin as a Function2 singleton; neither argument is used, because
 * the constructor needs no injected values.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.donation.DonationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DonationViewModelDefinition: Function2<Scope, DefinitionParameters, DonationViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DonationViewModel {
        return DonationViewModel()
    }
}
