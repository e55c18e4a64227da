/*
 * Provides PlayerViewModel to Koin as a singleton Function2; every invocation returns a newly
 * built view model without consulting scope or parameters.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.player.PlayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlayerViewModelDefinition: Function2<Scope, DefinitionParameters, PlayerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerViewModel {
        return PlayerViewModel()
    }
}
