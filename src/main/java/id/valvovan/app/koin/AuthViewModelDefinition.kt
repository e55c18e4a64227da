/*
 * Builds AuthViewModel for Koin through a singleton object typed as a Function2 of Scope and
 * DefinitionParameters; every call constructs a fresh instance.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.auth.AuthViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthViewModelDefinition: Function2<Scope, DefinitionParameters, AuthViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthViewModel {
        return AuthViewModel()
    }
}
