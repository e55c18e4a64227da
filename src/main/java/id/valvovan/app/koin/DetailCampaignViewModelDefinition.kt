/*
 * Provides DetailCampaignViewModel as a Koin definition function; invoke ignores both the scope
 * and the passed parameters, so the view model takes no dependencies.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.campaign.DetailCampaignViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DetailCampaignViewModelDefinition: Function2<Scope, DefinitionParameters, DetailCampaignViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DetailCampaignViewModel {
        return DetailCampaignViewModel()
    }
}
