/*
 * Supplies TafsirViewModel to Koin through a stateless Function2; every invocation constructs a
 * fresh view model, ignoring both arguments.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.tafsir.TafsirViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TafsirViewModelDefinition: Function2<Scope, DefinitionParameters, TafsirViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TafsirViewModel {
        return TafsirViewModel()
    }
}
