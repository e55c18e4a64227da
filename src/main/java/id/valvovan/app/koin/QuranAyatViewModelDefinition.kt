/*
 * Supplies QuranAyatViewModel through a Koin-shaped Function2 object; since the constructor is
 * argument-free, invoke ignores the scope and parameters it receives.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.quran.ayat.QuranAyatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuranAyatViewModelDefinition: Function2<Scope, DefinitionParameters, QuranAyatViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuranAyatViewModel {
        return QuranAyatViewModel()
    }
}
