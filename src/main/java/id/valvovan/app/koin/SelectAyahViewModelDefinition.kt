/*
 * A Koin definition that builds a SelectAyahViewModel, taking its LocalRepository from the scope
 * it is invoked with.
 */
package id.valvovan.app.koin

import id.valvovan.app.domain.repository.LocalRepository
import id.valvovan.app.presentation.quran.dialog.selectayah.SelectAyahViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectAyahViewModelDefinition: (Scope, DefinitionParameters) -> SelectAyahViewModel {
    /**
     * Koin throws at resolution if no LocalRepository is registered for this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SelectAyahViewModel(
        localRepository = scope.get<LocalRepository>()
    )
}
