/*
 * Serves as Koin's factory function for PaymentViewModel; invoke constructs a new instance each
 * time and ignores both arguments.
 */
package id.valvovan.app.koin

import id.valvovan.app.presentation.payment.PaymentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentViewModelDefinition: Function2<Scope, DefinitionParameters, PaymentViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentViewModel {
        return PaymentViewModel()
    }
}
