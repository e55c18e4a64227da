/*
 * Acts as the Koin definition for NotificationViewModel; because the constructor takes no
 * arguments, invoke leaves Scope and DefinitionParameters untouched and returns a new object.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.notification.NotificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationViewModelDefinition: Function2<Scope, DefinitionParameters, NotificationViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationViewModel {
        return NotificationViewModel()
    }
}
