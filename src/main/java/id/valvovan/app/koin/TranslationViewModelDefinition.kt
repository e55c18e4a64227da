/*
 * Defines how Koin builds TranslationViewModel: a singleton Function2 whose invoke disregards
 * scope and parameters and returns a newly constructed instance each time.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.quran.page.dialog.translation.TranslationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TranslationViewModelDefinition: Function2<Scope, DefinitionParameters, TranslationViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TranslationViewModel {
        return TranslationViewModel()
    }
}
