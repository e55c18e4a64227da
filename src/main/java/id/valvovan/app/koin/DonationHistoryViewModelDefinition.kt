/*
 * Supplies DonationHistoryViewModel to Koin; the object holds no state, and each invoke call
 * builds a separate instance without reading the scope or parameters.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.donation.history.DonationHistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DonationHistoryViewModelDefinition: Function2<Scope, DefinitionParameters, DonationHistoryViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DonationHistoryViewModel {
        return DonationHistoryViewModel()
    }
}
