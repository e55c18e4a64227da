/*
 * Provides TafsirBookmarkViewModel as a Koin definition singleton; invoke takes no values from the
 * scope or parameters and returns a new instance per call.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.tafsir.bookmark.TafsirBookmarkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TafsirBookmarkViewModelDefinition: Function2<Scope, DefinitionParameters, TafsirBookmarkViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TafsirBookmarkViewModel {
        return TafsirBookmarkViewModel()
    }
}
