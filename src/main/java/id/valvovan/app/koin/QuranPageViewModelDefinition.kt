/*
 * Builds QuranPageViewModel for Koin with a stateless singleton function; each call constructs a
 * separate instance, leaving both Scope and DefinitionParameters unused.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.quran.page.QuranPageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuranPageViewModelDefinition: Function2<Scope, DefinitionParameters, QuranPageViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuranPageViewModel {
        return QuranPageViewModel()
    }
}
