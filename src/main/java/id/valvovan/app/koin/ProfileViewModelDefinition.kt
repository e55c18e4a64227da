/*
 * Defines Koin creation of ProfileViewModel; the object keeps no state, and invoke disregards its
 * arguments while returning a fresh instance.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.profile.ProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileViewModelDefinition: Function2<Scope, DefinitionParameters, ProfileViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileViewModel {
        return ProfileViewModel()
    }
}
